/*
 * Shows a cancelable dialog asking for a japa name and a mala size. It calls onSubmit with the
 * trimmed name and the size only when the name is not blank and the size parses to a positive int.
 */
package dev.bhakti.jap

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText

@SuppressLint("SetTextI18n")
fun CreateJapDialog(context: Context, onSubmit: (String, Int) -> Unit){

    val japCreateView = LayoutInflater.from(context).inflate(R.layout.dialog_add_jap, null)

    val japNameInputText: TextInputEditText = japCreateView.findViewById(R.id.inputField1)
    val malaSizeInputText: TextInputEditText = japCreateView.findViewById(R.id.inputField2)
    val submitButton: Button = japCreateView.findViewById(R.id.submitButton)
    val builder = AlertDialog.Builder(context)
        .setView(japCreateView)
        .setCancelable(true)

    val alertDialog: AlertDialog = builder.create()

    submitButton.setOnClickListener {
        val japNameInput = japNameInputText.text.toString()
        val malaSizeInput = malaSizeInputText.text.toString()
        // A refused input keeps the dialog open with its message.
        if (japNameInput.isBlank()) {
            Toast.makeText(context, R.string.please_enter_your_japa_name, Toast.LENGTH_SHORT).show()
        } else if ((malaSizeInput.toIntOrNull() ?: 0) <= 0) {
            Toast.makeText(context, R.string.please_enter_the_1_cycle_mala_size, Toast.LENGTH_SHORT).show()
        } else {
            onSubmit(japNameInput.trim(), malaSizeInput.toInt())
            alertDialog.dismiss()
        }
    }
    // The Close button used as the title dismisses the dialog without calling onSubmit.
    val customTitle = Button(context).apply {
        text = "Close"
        background = context.getDrawable(R.drawable.rounded_button_background)
        setOnClickListener {
            alertDialog.dismiss()
        }
    }
    // The title is set before show, which builds the dialog's content.
    alertDialog.setCustomTitle(customTitle)
    alertDialog.show()
}
