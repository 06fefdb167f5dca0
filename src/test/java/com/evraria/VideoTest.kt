/*
 * Robolectric tests of the video list screen and the player it starts. HomeSecActivity is built
 * with a title extra that chooses the list. The rows are laid out and read through their item
 * bindings; 建工注意事项 uses ItemHomeFirBinding, with a viewer count and a time. Tapping a row starts
 * NewBiliVideoPlayerActivity. Its intent is peeked so that openNext can still launch it, and the
 * player's WebView is checked for the page it loaded.
 */
package com.evraria

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.evraria.module_main.activity.HomeSecActivity
import com.evraria.module_main.databinding.ItemHomeFirBinding
import com.evraria.module_main.databinding.ItemThreeSecBinding
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private fun list(title: String) = Robolectric.buildActivity(
        HomeSecActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HomeSecActivity::class.java).putExtra("title", title)
    ).setup().get().binding

    /** Opens the player that the app started and returns the page it loaded. */
    private fun playerPage(): String {
        val player = openNext<NewBiliVideoPlayerActivity>().get()
        // The WebView is expected as the first child of the content frame, so this depends on the
        // player's layout.
        val webView = player.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The shadow records the last URL passed to the WebView.
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun eachTitleShowsItsList() {
        for ((title, count, first) in listOf(
            Triple("建工考核", 8, "13.总工必备技能之施工计算（手算、软件、实例）"),
            Triple("建工学习", 8, "工程造价与结算法律问题培训视频0619-工程造价与结算法律问题培训视频"),
            Triple("噪音与健康", 6, "控制噪音？我有办法！")
        )) {
            val screen = list(title)
            assertEquals(title, screen.homeTitle.text.toString())
            val rows = screen.homeSecAdapter.rows()
            assertEquals(count, rows.size)
            assertEquals(first, ItemThreeSecBinding.bind(rows[0]).tvName.text.toString())
        }
        val hot = list("建工注意事项")
        val rows = hot.homeSecAdapter.rows()
        assertEquals(7, rows.size)
        val first = ItemHomeFirBinding.bind(rows[0])
        assertEquals(listOf("071-建筑工地安全培训", "4325人观看", "2022-11-11 15:56:41"),
            listOf(first.title.text, first.itemPeople.text, first.itemTime.text).map { it.toString() })
    }

    @Test
    fun videoRowPlaysItsVideo() {
        list("建工学习").homeSecAdapter.rows()[1].performClick()
        // Peeking leaves the intent queued for openNext in playerPage.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals("BV1334y1Z7Ut", intent.getStringExtra("VIDEO_PLAY_URL"))
        assertEquals(0, intent.getIntExtra("VIDEO_PLAY_NUMBER", -1))
        // The page parameter is 1 while the extra VIDEO_PLAY_NUMBER is 0.
        assertTrue(playerPage().contains("bvid=BV1334y1Z7Ut&page=1"))
    }

    @Test
    fun hotRowOpensTheFullScreenPlayer() {
        list("建工注意事项").homeSecAdapter.rows()[0].performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        // Only the hot list's rows set VIDEO_FULL_SCREEN, which defaults to false here when it is
        // missing.
        assertTrue(intent.getBooleanExtra(NewBiliVideoPlayerActivity.VIDEO_FULL_SCREEN, false))
        assertTrue(playerPage().contains("bvid=BV1Hd4y1k7ZP&page=1"))
    }
}
