/*
 * Lets the user switch the app between English and Hindi. On open, the current
 * CommonVar.selectedLang value decides which button gets the light gray background and the visible
 * tick. A tap stores the new code through CommonPrefManager.setAppLanguage and restarts at
 * JapListCardActivity in a fresh task. The back image just finishes the screen.
 */
package dev.bhakti.jap

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import dev.bhakti.common.CommonVar

class ChangeLanguageActivity : BaseActivity() {
    private lateinit var englishBtn: Button
    private lateinit var hindiBtn: Button
    lateinit var imgTickEn: ImageView

    lateinit var imgTickHindi: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_language)
        englishBtn = findViewById(R.id.englishBtn)
        hindiBtn = findViewById(R.id.hindiBtn)
        imgTickHindi = findViewById(R.id.imgTickHindi)
        imgTickEn = findViewById(R.id.imgTickEn)
        // back is declared at the end of the class and must be assigned here, before its listener
        // is set, because reading an unset lateinit property throws.
        back = findViewById(R.id.backButton)
        back.setOnClickListener { view: View? -> finish() }
        // Only "en" counts as English; any other value, including an unset or unknown code, shows
        // Hindi as selected.
        if (CommonVar.selectedLang == "en") {
            englishBtn.setBackgroundColor(Color.LTGRAY)
            hindiBtn.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            imgTickHindi.visibility = View.INVISIBLE
            imgTickEn.visibility = View.VISIBLE
        } else {
            hindiBtn.setBackgroundColor(Color.LTGRAY)
            englishBtn.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            imgTickHindi.visibility = View.VISIBLE
            imgTickEn.visibility = View.INVISIBLE
        }
        englishBtn.setOnClickListener { view: View? ->
            englishBtn.setBackgroundColor(Color.LTGRAY)
            CommonPrefManager.setAppLanguage("en")
            val intent = Intent(this@ChangeLanguageActivity, JapListCardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so
            // JapListCardActivity becomes the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        hindiBtn.setOnClickListener { view: View? ->
            hindiBtn.setBackgroundColor(Color.LTGRAY)
            CommonPrefManager.setAppLanguage("hi")
            val intent = Intent(this@ChangeLanguageActivity, JapListCardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    lateinit var back: ImageView
}
