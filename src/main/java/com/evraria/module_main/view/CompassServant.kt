/*
 * Draws the noise gauge each time the view is invalidated: setPointerDecibel clamps and stores the
 * value and requests a redraw, and onDraw paints the grey arc, the red pointer and the text from
 * that single stored value.
 */
package com.evraria.module_main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The noise gauge: a dial from 0 to MAX_DECIBEL dB over a 240° arc, a pointer at the value given
 * to setPointerDecibel, and the value in the middle.
 */
class CompassServant(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var decibel = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 8f }
    private val dialBounds = RectF()

    fun setPointerDecibel(db: Int) {
        decibel = db.coerceIn(0, MAX_DECIBEL)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = min(cx, cy) * 0.85f
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        dialBounds.set(cx - r, cy - r, cx + r, cy + r)
        // Canvas angles run clockwise from the positive x axis, so the arc starts at 150° lower
        // left and ends at 30° lower right, passing over the top.
        canvas.drawArc(dialBounds, 150f, 240f, false, paint)
        // Each decibel is 2°: 0 dB points at 150°, 60 dB at 270° (straight up) and 120 dB at 390°,
        // the arc's end.
        val angle = Math.toRadians(150.0 + 240.0 * decibel / MAX_DECIBEL)
        paint.color = Color.parseColor("#d81e06")
        canvas.drawLine(cx, cy, cx + (r * 0.8f * cos(angle)).toFloat(), cy + (r * 0.8f * sin(angle)).toFloat(), paint)
        // The shared Paint is switched to FILL for the text, which is why onDraw sets STROKE again
        // at its start.
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        paint.textSize = r / 4
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("${decibel}dB", cx, cy + r / 2, paint)
    }

    private companion object {
        const val MAX_DECIBEL = 120
    }
}
