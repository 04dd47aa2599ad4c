/*
 * Fills its text once in onCreate from the launching intent's extras and closes on OK. A missing
 * message extra leaves the message empty rather than failing.
 */
package dev.bhakti.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dev.bhakti.jap.R
import dev.bhakti.jap.databinding.NotifyAlertMessageBinding

/**
 * Shows a reminder or push message as a dialog: the "title" extra (the app's name when absent)
 * and the "message" extra.
 */
class NotificationDialogAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NotifyAlertMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra("title") ?: getString(R.string.jap_counter)
        binding.txtMessage.text = intent.getStringExtra("message") ?: ""
        binding.btnAlertOk.setOnClickListener { finish() }
    }
}
