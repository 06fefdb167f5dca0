/*
 * Shows a live camera preview behind a protractor overlay and prints the angle the overlay
 * reports. The activity listens to the TextureView's surface events and to the protractor's angle
 * callback. When the surface first becomes available, it sets the transform and the buffer size
 * and opens the camera. onResume reopens the camera only when a surface already exists, and
 * onPause pauses and stops it. mPreviewSize feeds both the buffer size and the transform math.
 */
package com.evraria.function_fj_ruler.activity

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import android.view.TextureView

import com.hjq.permissions.XXPermissions
import com.evraria.function_fj_ruler.databinding.ActivityRulerProtractorBinding
import com.evraria.function_fj_ruler.utils.CameraUtil
import com.evraria.function_fj_ruler.view.ProtractorView
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity

class RulerProtractorActivity :
    BaseViewModelActivity<ActivityRulerProtractorBinding, BaseViewModel>(),
    TextureView.SurfaceTextureListener, ProtractorView.MoveAngleCallBack {

    private val mCameraUtil by lazy {
        CameraUtil(this@RulerProtractorActivity)
    } // 相机工具类

    /**
     * Lazy so that binding is read only on first use; it must not be touched before the binding
     * has been created.
     */
    private val mCameraPreview by lazy {
        binding.cameraPreview
    } // 相机预览

    /**
     * Used as the SurfaceTexture buffer size and, with width and height swapped, as the buffer
     * rectangle in configureTransform.
     */
    private val mPreviewSize = Size(2400, 1080) // 相机尺寸

    private val mCameraId = "0" // 相机id，默认后置摄像头

    private val mProtractorView by lazy {
        binding.protractorView
    } // 量角器

    private val mTvAngle by lazy {
        binding.tvAngle
    } // 角度

    private val ANGLE_STRING_FORMAT = "%.2f°" // 角度格式

    private val REQUEST_CAMERA_CODE: Int = 101 // 相机权限

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initFitsSystemWindows(): Boolean {
        return false
    }

    override fun createViewBinding(): ActivityRulerProtractorBinding {
        return ActivityRulerProtractorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mCameraPreview.surfaceTextureListener = this

        mProtractorView.setMoveAngleCallBack(this)

        binding.ivReturn.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mCameraUtil.setPause(false)
        // On first launch the surface may not exist yet, and then onSurfaceTextureAvailable opens
        // the camera instead.
        if (mCameraPreview.surfaceTexture != null) {
            mCameraUtil.openCamera(mCameraPreview.surfaceTexture, mCameraId)
        }
    }

    override fun onPause() {
        super.onPause()
        mCameraUtil.setPause(true)
        mCameraUtil.stopPreview()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        configureTransform(width, height)
        // Fixes the frame size to mPreviewSize so incoming frames match the dimensions
        // configureTransform computed with.
        surface.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height)
        if (XXPermissions.isGranted(this, listOf("android.permission.CAMERA"))) {
            mCameraUtil.openCamera(surface, mCameraId)
        } else {
            mCameraUtil.openCamera(mCameraPreview.surfaceTexture, mCameraId)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * 根据屏幕旋转调整相机预览变换
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat()
        )
        val bufferRect = RectF(
            0f,
            0f,
            mPreviewSize.height.toFloat(),
            mPreviewSize.width.toFloat()
        )
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        // In landscape, the buffer rectangle (preview size with its sides swapped) is centered on
        // the view and the view is mapped onto it. It is then scaled by the larger of the two
        // ratios, so the preview fills the view and crops rather than leaving bars; with a
        // 2400x1080 view both ratios are 1 and the scale is 1.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = (viewHeight.toFloat() / mPreviewSize.height).coerceAtLeast(viewWidth.toFloat() / mPreviewSize.width)
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 is 1 and ROTATION_270 is 3, so this rotates by -90 and +90 degrees
            // respectively.
            matrix.postRotate(90f * (rotation - 2), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            // Upside-down needs only a half turn; ROTATION_0 keeps the identity matrix.
            matrix.postRotate(180f, centerX, centerY)
        }
        mCameraPreview.setTransform(matrix)
    }

    /**
     * 量角器角度更新
     */
    override fun angleCallBack(angle: Float) {
        // With two decimals, an angle of 45.678 shows as 45.68°.
        mTvAngle.text = String.format(ANGLE_STRING_FORMAT, angle)
    }

}
