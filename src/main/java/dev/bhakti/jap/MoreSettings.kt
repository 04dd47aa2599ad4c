/*
 * Settings screen that loads saved preferences into its switches and radio buttons, then writes
 * each user change back to both the shared CommonVar fields and the persistent preference store.
 * In onCreate the layout is bound and all switch states are restored before any change listener is
 * attached, so restoring state never fires the listeners. The notification switches also subscribe
 * to or unsubscribe from Firebase Cloud Messaging topics. Turning on notifications may open an
 * alert that sends the user to the app's system settings, and a stored counter that grows on
 * Cancel limits how often that alert appears.
 */
package dev.bhakti.jap

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import dev.bhakti.common.CommanFunctions
import dev.bhakti.common.CommonVar
import dev.bhakti.jap.databinding.ActivityMoreSettingsBinding
import kotlinx.coroutines.launch

class MoreSettings : BaseActivity() {
    private lateinit var binding: ActivityMoreSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            // The transition is set before finish() so the closing animation applies to this exit.
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
            finish()
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so older
        // versions never show the prompt here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The counter defaults to 1 when it has never been stored, and only the dialog's
                // Cancel button changes it. Opening the screen prompts while the value is below 2,
                // but the Ram and Radha switches prompt while it is below 3, so the switches keep
                // prompting after screen entry has stopped.
                val prefValue = CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_notificationPermissionAlert, 1)
                if(prefValue < 2)
                    checkNotificationPermissionAndPrompt(this)
            }
        }

        // When isFirstTime is 0, the Ram and Radha topics are subscribed and flagged 1, so the
        // checks below show both switches on; the other topic is not subscribed automatically.
        if (CommonVar.isFirstTime == 0) {
            CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_ram_notification_subscribe, 1)
            FirebaseMessaging.getInstance().subscribeToTopic("lord_ram")

            CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_radha_notification_subscribe, 1)
            FirebaseMessaging.getInstance().subscribeToTopic("lord_radha")
        }

        if (CommonVar.isHapticMode == 1) {
            binding.swHapticFeedback.isChecked = true
            binding.vibrationLevelGroup.visibility = View.VISIBLE
            // A stored level that matches none of these strings leaves no radio button checked;
            // the group is shown only when haptic mode is on.
            when (CommonVar.vibrationLevel) {
                "high"  -> binding.highVibration.isChecked = true
                "low" -> binding.lowVibration.isChecked = true
                "medium" -> binding.mediumVibration.isChecked = true
            }
        }

        if (CommonVar.is_lockScreenMusicState == 1)
            binding.swLockScreenMusic.isChecked = true

        if (CommonVar.isVolumeButtonMode == 1)
            binding.swVolumeKey.isChecked = true

        if (CommonVar.is_bgMusicState == 1)
            binding.swOnOffMusic.isChecked = true

        // This flag belongs to the currently selected jap card, not to a global setting.
        if(CommonVar.selectedJapCard.isJapDailySoundOnTarget == 1)
            binding.swSoundAlert.isChecked = true

        if (CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_ram_notification_subscribe, 0) == 1)
            binding.swRam.isChecked = true

        if (CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_radha_notification_subscribe, 0) == 1)
            binding.swRadha.isChecked = true

        if (CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_other_notification_subscribe, 0) == 1)
            binding.swOther.isChecked = true

        // Any id other than high or low, including the medium button, maps to "medium".
        binding.vibrationLevelGroup.setOnCheckedChangeListener { _, checkedId ->
            val vibrationLevel = when (checkedId) {
                R.id.highVibration   -> "high"
                R.id.lowVibration -> "low"
                else  -> "medium"
            }

            CommonVar.vibrationLevel = vibrationLevel
            // The string preference write runs in a coroutine tied to this activity's lifecycle,
            // while the in-memory value above changes at once.
            lifecycleScope.launch {
                CommonPrefManager.setPrefDataString(CommonPrefManager.KEY_VIBRATION_LEVEL, vibrationLevel)
            }
        }

        // Each toggle below keeps two values in step, an in-memory CommonVar flag and its
        // persisted preference, so both must be updated whenever one of them changes.
        binding.swHapticFeedback.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                CommonVar.isHapticMode = 1
                binding.vibrationLevelGroup.visibility = View.VISIBLE
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_HapticFeedback, 1)
            } else {
                CommonVar.isHapticMode = 0
                binding.vibrationLevelGroup.visibility = View.GONE
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_HapticFeedback, 0)
            }
        }

        // The permission prompt does not block the rest of this branch, so the topic is subscribed
        // and flagged on even if notifications stay disabled.
        binding.swRam.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                val prefValue = CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_notificationPermissionAlert, 1)
                if(prefValue < 3)
                    checkNotificationPermissionAndPrompt(this)

                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_ram_notification_subscribe, 1)
                FirebaseMessaging.getInstance().subscribeToTopic("lord_ram")
            } else {
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_ram_notification_subscribe, 0)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("lord_ram")
            }
        }

        binding.swRadha.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                val prefValue = CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_notificationPermissionAlert, 1)
                if(prefValue < 3)
                    checkNotificationPermissionAndPrompt(this)

                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_radha_notification_subscribe, 1)
                FirebaseMessaging.getInstance().subscribeToTopic("lord_radha")
            } else {
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_radha_notification_subscribe, 0)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("lord_radha")
            }
        }

        // Unlike the Ram and Radha switches, this topic never triggers the permission prompt.
        binding.swOther.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_other_notification_subscribe, 1)
                FirebaseMessaging.getInstance().subscribeToTopic("lord_other")
            } else {
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_other_notification_subscribe, 0)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("lord_other")
            }
        }

        binding.swVolumeKey.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                CommonVar.isVolumeButtonMode = 1
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_isVolume_mode, 1)
            } else {
                CommonVar.isVolumeButtonMode = 0
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_isVolume_mode, 0)
            }
        }

        binding.swLockScreenMusic.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                CommonVar.is_lockScreenMusicState = 1
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_lockScreenMusicState, 1)
            } else {
                CommonVar.is_lockScreenMusicState = 0
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_lockScreenMusicState, 0)
            }
        }

        //music section state
        binding.swOnOffMusic.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                CommonVar.is_bgMusicState = 1
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_bgMusicState, 1)
            } else {
                CommonVar.is_bgMusicState = 0
                CommonPrefManager.setFlagBasedPrefState(this, CommonPrefManager.PREF_KEY_bgMusicState, 0)
            }
        }

        // The flag is written to the selected card's store, and the card is then pushed into the
        // stored JSON array.
        binding.swSoundAlert.setOnCheckedChangeListener {
                _, isChecked ->
            if (isChecked) {
                CommonVar.selectedJapCard.isJapDailySoundOnTarget = 1
                CardPrefManager.setJapCardDataInt(this, CommonPrefManager.PREF_KEY_isSoundAlert, 1)
            } else {
                CommonVar.selectedJapCard.isJapDailySoundOnTarget = 0
                CardPrefManager.setJapCardDataInt(this, CommonPrefManager.PREF_KEY_isSoundAlert, 0)
            }
            // This runs for both on and off, so the saved card list stays in step with the toggle
            // through an "EDIT" entry.
            CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, CommonVar.selectedJapCard, "EDIT")
        }

        binding.carPrivacy.setOnClickListener {
            if (CommonVar.appPrivacyPolicy.isNotEmpty()) {
                // appPrivacyPolicy only decides whether the link opens; the URL itself is built
                // from the connection address, the PHP path and a fixed page name.
                val prefPath = CommonVar.connectionIP + CommonVar.phpMainPath + "AppPrivacyPolicy.html"
                CommanFunctions.openCustomBrowserTab(this, prefPath)
            }
        }

        binding.carUsefulApps.setOnClickListener {
            // An empty page string makes the tap do nothing.
            if (CommonVar.other_useful_apps_page.isNotEmpty())
                CommanFunctions.openCustomBrowserTab(this, CommonVar.other_useful_apps_page)
        }
    }

    fun checkNotificationPermissionAndPrompt(context: Context) {
        // areNotificationsEnabled is false both when the permission is denied and when the user
        // has turned the app's notifications off, so the alert covers both cases.
        if (!isNotificationPermissionGranted(context))
            showNotificationPermissionAlert(context)
    }

    private fun openAppSettings(context: Context) {
        // The package URI opens this app's own system details page. No result comes back, so the
        // switches are not refreshed when the user returns.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    private fun showNotificationPermissionAlert(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.notification_permission_needed))
            .setMessage(getString(R.string.Permission_lbl))
            .setPositiveButton("Go to Settings") { _, _ ->
                openAppSettings(context)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                CommonPrefManager.setPrefDataIntIncremented(CommonPrefManager.PREF_KEY_notificationPermissionAlert, 1)
                // Only Cancel raises the counter; choosing Go to Settings leaves it unchanged, so
                // the alert can appear again later.
                dialog.dismiss()
            }
            .show()
    }

    private fun isNotificationPermissionGranted(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
