/*
 * Hands images to Glide, either tied to an ImageView or to a given Context.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a drawable resource, a URL or a file into imageView. */
fun glide(imageView: ImageView, res: Any?) {
    // The request lives with the view's lifecycle; res is any model Glide accepts, including null.
    Glide.with(imageView).load(res).into(imageView)
}

object ImageGlideUtils {
    fun glideLoad(context: Context, url: String?, imageView: ImageView) {
        // Tied to context's lifecycle rather than the view's.
        Glide.with(context).load(url).into(imageView)
    }
}
