/*
 * Takes the color picked in an AmbilWarna dialog and stores it in a shared IntRef so the caller
 * can read the choice. It paints the preview view's background with it when that background is a
 * GradientDrawable; cancelling changes nothing.
 */
package dev.bhakti.jap

import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.jvm.internal.Ref
import yuku.ambilwarna.AmbilWarnaDialog

internal class TextColorListener(
    private val selectedTextColor: Ref.IntRef,
    private val colorTextCircle: View
) :
    AmbilWarnaDialog.OnAmbilWarnaListener {
    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        selectedTextColor.element = color

        // mutate() gives this view its own drawable state, so the recolor does not spread to other
        // views sharing the resource.
        val bgShape = colorTextCircle.background.mutate()
        if (bgShape is GradientDrawable) {
            bgShape.setColor(selectedTextColor.element)
        }
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {
    }
}
