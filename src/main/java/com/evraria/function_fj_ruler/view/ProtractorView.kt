/*
 * Draws a protractor scale and a movable arm, and turns touches into an angle between 0 and 180
 * degrees. onTouchEvent measures the finger's direction from the view's centre, clamps it to the
 * upper half, stores it in angle, reports it and asks for a redraw. onDraw then paints the arc,
 * base line, marks, labels and the arm at that angle. Sizes come from the view's current width and
 * height on every draw, so the scale follows layout changes.
 */
package com.evraria.function_fj_ruler.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A protractor: a half circle with degree marks over a base line through the view's centre, and an
 * arm from the centre that follows the finger. The angle between the base line (0° to the right)
 * and the arm, 0 to 180, goes to the MoveAngleCallBack.
 */
class ProtractorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface MoveAngleCallBack {
        fun angleCallBack(angle: Float)
    }

    private var callBack: MoveAngleCallBack? = null
    /**
     * The arm's angle in degrees: 0 points right along the base line and 90 straight up.
     */
    private var angle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 3f
        textSize = 24f
        textAlign = Paint.Align.CENTER
    }
    private val arcBounds = RectF()
    private val armPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFC107")
        strokeWidth = 6f
    }

    fun setMoveAngleCallBack(callBack: MoveAngleCallBack) {
        this.callBack = callBack
    }

    /**
     * 85% of half the shorter side; a 1080 by 1920 view gives 1080 / 2 * 0.85 = 459 px.
     */
    private val radius get() = min(width, height) / 2f * 0.85f

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = radius
        paint.style = Paint.Style.STROKE
        arcBounds.set(cx - r, cy - r, cx + r, cy + r)
        // Starting at 180° and sweeping 180° clockwise in screen coordinates runs from the left
        // end over the top to the right end, which is the upper half circle.
        canvas.drawArc(arcBounds, 180f, 180f, false, paint)
        canvas.drawLine(cx - r, cy, cx + r, cy, paint)
        // One mark per degree, drawn inward from the arc: 10% of the radius at tens, 7% at other
        // fives, 4% otherwise.
        for (degree in 0..180) {
            val rad = Math.toRadians(degree.toDouble())
            val mark = when {
                degree % 10 == 0 -> r * 0.1f
                degree % 5 == 0 -> r * 0.07f
                else -> r * 0.04f
            }
            val c = cos(rad).toFloat()
            val s = sin(rad).toFloat()
            // y is subtracted because screen y grows downwards. Degree 90 gives c = 0 and s = 1, a
            // mark from (cx, cy - r) down to (cx, cy - 0.9r).
            canvas.drawLine(cx + r * c, cy - r * s, cx + (r - mark) * c, cy - (r - mark) * s, paint)
            // Labels at 0, 30, …, 180 sit at 80% of the radius, inside the marks. Text needs the
            // fill style, and the stroke style is restored for the next marks.
            if (degree % 30 == 0) {
                paint.style = Paint.Style.FILL
                canvas.drawText("$degree", cx + (r * 0.8f) * c, cy - (r * 0.8f) * s, paint)
                paint.style = Paint.Style.STROKE
            }
        }
        val rad = Math.toRadians(angle.toDouble())
        canvas.drawLine(cx, cy, cx + r * cos(rad).toFloat(), cy - r * sin(rad).toFloat(), armPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Screen y grows downwards, so the height above the base line is cy - y. A point
                // below the line is held at the nearer end, 0° or 180°.
                val degrees = Math.toDegrees(atan2((height / 2f - event.y).toDouble(), (event.x - width / 2f).toDouble()))
                // Example: a touch up and to the left at equal distances gives atan2(+d, -d) =
                // 135. Down and to the left gives -135, which is held at 180. Down and to the
                // right gives -45, which is held at 0.
                angle = when {
                    degrees >= 0 -> degrees.toFloat()
                    degrees < -90 -> 180f
                    else -> 0f
                }
                callBack?.angleCallBack(angle)
                invalidate()
                // Consuming ACTION_DOWN is what makes the following ACTION_MOVE events reach this
                // view.
                return true
            }
        }
        // Up, cancel and other actions fall through to the default View handling.
        return super.onTouchEvent(event)
    }
}
