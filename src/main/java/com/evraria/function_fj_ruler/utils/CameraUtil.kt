/*
 * Opens a camera2 device for an activity and streams its preview into a SurfaceTexture, closing
 * everything again on request. openCamera checks the texture, the pause flag and the CAMERA
 * permission, then opens the device. The open callback hands the device to startPreview, which
 * builds a preview request and a capture session over one Surface. The camera, session and surface
 * fields are the state that stopPreview tears down. The pause flag lets a pause that arrives while
 * a camera is still opening close it as soon as it opens.
 */
package com.evraria.function_fj_ruler.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Shows a camera's preview on a SurfaceTexture through camera2. */
class CameraUtil(private val activity: Activity) {

    /**
     * Read both before opening and again when the device arrives, so a pause set in between still
     * closes the camera.
     */
    private var paused = false
    /**
     * Set only in onOpened and cleared by stopPreview, disconnect or error; while non-null,
     * openCamera returns at once.
     */
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var surface: Surface? = null
    /**
     * Main-looper handler for the camera and session callbacks, so the field updates in them run
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only records the flag. It closes nothing by itself; it affects the next openCamera and any
     * onOpened still pending.
     */
    fun setPause(pause: Boolean) {
        paused = pause
    }

    /**
     * Opens camera cameraId with its preview on surfaceTexture. Asks for CAMERA first when it is not
     * granted; does nothing without a texture, while paused or while a camera is open.
     */
    @SuppressLint("MissingPermission")
    fun openCamera(surfaceTexture: SurfaceTexture?, cameraId: String) {
        if (surfaceTexture == null || paused || camera != null) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns after asking. Nothing here retries, so openCamera has to be called again
            // once the activity learns the result for request code 101.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_CODE)
            return
        }
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                // If a pause came while opening, stopPreview closes the device just stored in
                // camera. Otherwise the new Surface is kept in surface so stopPreview can release
                // it later.
                if (paused) stopPreview() else startPreview(device, Surface(surfaceTexture).also { surface = it })
            }

            override fun onDisconnected(device: CameraDevice) {
                // Closing and clearing camera lets a later openCamera pass its guard and open
                // again.
                device.close()
                camera = null
            }

            override fun onError(device: CameraDevice, error: Int) {
                device.close()
                camera = null
            }
        }, handler)
    }

    @Suppress("DEPRECATION")
    private fun startPreview(device: CameraDevice, surface: Surface) {
        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
        device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                // If the camera was closed or replaced before configuration finished, the session
                // belongs to a stale device and is closed instead of used.
                if (camera !== device) return captureSession.close()
                session = captureSession
                // Repeats the preview frame request until the session closes; no per-frame
                // callback is needed.
                captureSession.setRepeatingRequest(request.build(), null, handler)
            }

            override fun onConfigureFailed(captureSession: CameraCaptureSession) {
                captureSession.close()
            }
        }, handler)
    }

    /** Closes the preview session and the camera. */
    fun stopPreview() {
        // The session is closed before its camera, and the surface is released last, after neither
        // uses it.
        session?.close()
        session = null
        camera?.close()
        camera = null
        surface?.release()
        surface = null
    }

    private companion object {
        const val REQUEST_CAMERA_CODE = 101
    }
}
