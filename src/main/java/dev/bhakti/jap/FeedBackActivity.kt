/*
 * Shows a feedback screen. Its back icon closes the screen with a slide animation, and its row
 * opens an email composer with recipients, subject and a greeting already filled in. If no app can
 * take the email intent, a short toast appears instead.
 */
package dev.bhakti.jap

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

class FeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            // The transition is set before finish so the exit uses the right_in and left_out
            // animations.
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlt).setOnClickListener {
            openGmailForFeedback(this)
        }
    }


    fun openGmailForFeedback(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // Only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example","contact@feedback.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Feedback about the JapCounter Application")
            putExtra(Intent.EXTRA_TEXT, "Hi,")
        }

        // Check if an email app is installed
        if (intent.resolveActivity(context.packageManager) != null) {
            // Reached only when resolveActivity found a handler; calling startActivity without one
            // would throw ActivityNotFoundException.
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "No email app installed", Toast.LENGTH_SHORT).show()
        }
    }


}
