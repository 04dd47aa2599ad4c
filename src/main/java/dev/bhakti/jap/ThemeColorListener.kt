/*
 * Stores a picked theme color in the shared IntRef and fills the preview circle's GradientDrawable
 * background with it. Other drawable types are left as they are, and cancelling keeps the previous
 * value.
 */
package dev.bhakti.jap

import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.jvm.internal.Ref
import yuku.ambilwarna.AmbilWarnaDialog

internal class ThemeColorListener(
    private val selectedColor: Ref.IntRef,
    private val colorCircle: View
) : AmbilWarnaDialog.OnAmbilWarnaListener {

    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        selectedColor.element = color

        // Mutating first keeps the color change on this view's drawable rather than on every view
        // sharing that resource.
        val bgShape = colorCircle.background.mutate()
        if (bgShape is GradientDrawable) {
            bgShape.setColor(color)
        }
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {
    }

}
