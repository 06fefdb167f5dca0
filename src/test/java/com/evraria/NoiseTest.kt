/*
 * Robolectric tests of the noise meter screen with ShadowMicrophone in place. Time is driven
 * through the paused main looper with idleFor. The first test walks the permission flow from
 * refusal to grant, then follows threeFb, threeFbII and the 3-second reading threeFbI as the
 * shadowed level changes. The second test runs under a German locale and checks that readings stop
 * once the activity is destroyed.
 */
package com.evraria

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import com.evraria.module_main.activity.NoiseDetectionActivity
import com.evraria.stubdevice.ShadowMicrophone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMicrophone::class])
class NoiseTest {
    /**
     * Advances the paused looper's clock by millis and runs whatever falls due, so timed readings
     * happen without real waiting.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun measuresOnceRecordingIsAllowed() {
        val activity = Robolectric.buildActivity(NoiseDetectionActivity::class.java).setup().get()
        val screen = activity.binding
        // The expected texts match 20·log10 of the level: 500 gives 53.98, shown as 54; 5000 gives
        // 73.98, shown as 74; 600 gives 55.56, shown as 55.6.
        ShadowMicrophone.level = 500

        // Denied: the reasons are shown and the permission asked for; nothing starts yet.
        screen.start.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the dialog's click handling and the permission request that follows it.
        idleFor(0)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertEquals("开始测试", screen.start.text.toString())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The shadow delivers no permission result, so after granting, the test calls the callback
        // itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("停止测试", screen.start.text.toString())

        idleFor(100)
        assertEquals(listOf("54dB", "54dB"), listOf(screen.threeFb.text, screen.threeFbII.text).map { it.toString() })
        idleFor(3000)
        // The first 3-second value shows; every reading in it was 54 dB.
        assertEquals("54dB", screen.threeFbI.text.toString())
        assertEquals("室内谈话声", screen.titleFen.text.toString())

        ShadowMicrophone.level = 5000
        idleFor(100)
        assertEquals(listOf("74dB", "54dB"), listOf(screen.threeFb.text, screen.threeFbII.text).map { it.toString() })
        // The next average takes every reading of its 3 s: two at 54 dB, 28 at 74 dB.
        idleFor(2800)
        // (2 × 53.98 + 28 × 73.98) / 30 ≈ 72.65, which is shown as 72.6.
        assertEquals("72.6dB", screen.threeFbI.text.toString())

        screen.start.performClick()
        assertEquals("开始测试", screen.start.text.toString())
        assertEquals(0, activity.mRecorder!!.maxAmplitude)
    }

    @Test
    @Config(qualifiers = "de")
    fun readsInACommaLocaleAndStopsWithTheScreen() {
        // Granted before the activity starts, so tapping start begins measuring without the
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(NoiseDetectionActivity::class.java).setup()
        val screen = controller.get().binding
        ShadowMicrophone.level = 600
        screen.start.performClick()
        idleFor(100)
        assertEquals("55.6dB", screen.threeFb.text.toString())

        controller.destroy()
        ShadowMicrophone.level = 5000
        idleFor(3000)
        // The level rose after destroy, yet 3 s later the text is unchanged, so no reading ran
        // once the screen was gone.
        assertEquals("55.6dB", screen.threeFb.text.toString())
        assertEquals(0, controller.get().mRecorder!!.maxAmplitude)
    }
}
