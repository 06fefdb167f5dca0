/*
 * Robolectric tests of the protractor screen. A move event on the protractor view turns into the
 * angle text. Handing the activity a surface opens camera 0 through the shadowed CameraManager,
 * and pausing closes it. The back arrow finishes the activity.
 */
package com.evraria

import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraManager
import android.hardware.camera2.impl.CameraDeviceImpl
import android.os.SystemClock
import android.view.MotionEvent
import com.evraria.function_fj_ruler.activity.RulerProtractorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class ProtractorTest {
    @Test
    fun draggingTheArmShowsTheAngle() {
        val screen = Robolectric.buildActivity(RulerProtractorActivity::class.java).setup().get().binding
        val view = screen.protractorView
        // Positions are taken about the view's centre. Screen y grows downward, so dy = -100 is
        // above the centre.
        val cx = view.width / 2f
        val cy = view.height / 2f
        // 100 right and 100 up gives atan2(100, 100) = 45°; straight up gives atan2(100, 0) = 90°.
        for ((dx, dy, text) in listOf(Triple(100f, -100f, "45.00°"), Triple(0f, -100f, "90.00°"))) {
            val time = SystemClock.uptimeMillis()
            // A lone ACTION_MOVE with no ACTION_DOWN before it is enough for the text to update.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, cx + dx, cy + dy, 0))
            assertEquals(text, screen.tvAngle.text.toString())
        }
    }

    @Test
    fun previewRunsOnTheRearCameraWhileShown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // One camera with id 0 and default characteristics, the only one the activity can open.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val controller = Robolectric.buildActivity(RulerProtractorActivity::class.java).setup()
        // Robolectric builds no real preview surface, so the listener is called by hand with a
        // 1080 × 1920 size.
        controller.get().onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        idleUntil { true }
        // ShadowCameraManager keeps the opened devices in a private static set, and
        // CameraDeviceImpl records closing in its private mClosing flag. Both are read by
        // reflection, so they depend on those field names.
        val cameras = ReflectionHelpers.getStaticField<Set<CameraDeviceImpl>>(ShadowCameraManager::class.java, "createdCameras")
        fun states() = cameras.map { it.id to ReflectionHelpers.getField<AtomicBoolean>(it, "mClosing").get() }
        assertEquals(listOf("0" to false), states())
        // Pausing must close the device, which turns mClosing true.
        controller.pause()
        assertEquals(listOf("0" to true), states())
    }

    @Test
    fun backArrowCloses() {
        val activity = Robolectric.buildActivity(RulerProtractorActivity::class.java).setup().get()
        activity.binding.ivReturn.performClick()
        assertTrue(activity.isFinishing)
    }
}
