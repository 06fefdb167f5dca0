/*
 * Starts the player activity with its three extras filled: the given url as the video id, part 0
 * and full screen on. NewBiliVideoPlayerActivity reads these same keys in onCreate.
 */
package com.evraria.module_video.utils

import android.content.Context
import android.content.Intent
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity

object JumpVideoActivityUtils {

    /** Opens the player full screen on the first part of the video whose id is url. */
    fun jumpFullScreenVideo(context: Context, url: String) {
        context.startActivity(
            Intent(context, NewBiliVideoPlayerActivity::class.java)
                .putExtra(NewBiliVideoPlayerActivity.VIDEO_PLAY_URL, url)
                .putExtra(NewBiliVideoPlayerActivity.VIDEO_PLAY_NUMBER, 0)
                .putExtra(NewBiliVideoPlayerActivity.VIDEO_FULL_SCREEN, true)
        )
    }
}
