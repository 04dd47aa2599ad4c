/*
 * Draws a thin light-gray rule beneath every laid-out line of text, on top of the normal text
 * rendering, running from the start padding to the end padding.
 */
package dev.bhakti.jap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val underlinePaint: Paint = Paint().apply {
        color = android.graphics.Color.LTGRAY
        strokeWidth = 0.5f
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        // Calling super first lets the rules be drawn over the rendered text.
        super.onDraw(canvas)

        // Draw underline for each line
        for (i in 0 until lineCount) {
            // getLineBounds returns line i's baseline, and null skips filling a bounds rect, so
            // +0.5f sits the rule half a pixel below the baseline.
            val y = getLineBounds(i, null) + 0.5f
            canvas.drawLine(
                paddingStart.toFloat(),
                y,
                (width - paddingEnd).toFloat(),
                y,
                underlinePaint
            )
        }
    }
}
