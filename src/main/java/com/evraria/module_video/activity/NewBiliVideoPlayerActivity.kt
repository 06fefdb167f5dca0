/*
 * Builds its only view in code: onCreate applies the full-screen flag and orientation, configures
 * a WebView and loads the player page for the id and part from the intent, and onDestroy releases
 * that WebView.
 */
package com.evraria.module_video.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the video whose id comes in VIDEO_PLAY_URL, part VIDEO_PLAY_NUMBER (0 = the first), in a
 * WebView on the video host's embeddable player page. With VIDEO_FULL_SCREEN it fills the screen
 * in landscape.
 */
class NewBiliVideoPlayerActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(VIDEO_FULL_SCREEN, false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        webView = WebView(this).apply {
            setBackgroundColor(Color.BLACK)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets the autoplay=1 page start playing without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
        setContentView(webView)
        // A missing id becomes an empty string, so the page is still loaded, with an empty bvid.
        val bid = intent.getStringExtra(VIDEO_PLAY_URL).orEmpty()
        webView.loadUrl(playerUrl(bid, intent.getIntExtra(VIDEO_PLAY_NUMBER, 0)))
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, so the page and its playback end with the activity.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val VIDEO_PLAY_URL = "VIDEO_PLAY_URL"
        const val VIDEO_PLAY_NUMBER = "VIDEO_PLAY_NUMBER"
        const val VIDEO_FULL_SCREEN = "VIDEO_FULL_SCREEN"

        /** The embeddable player page of video bid, part number (0-based; the page counts from 1). */
        fun playerUrl(bid: String, number: Int) =
            "https://player.bilibili.com/player.html?bvid=$bid&page=${number + 1}&autoplay=1"
    }
}
