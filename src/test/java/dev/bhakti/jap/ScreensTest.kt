/*
 * Robolectric tests drive the summary, backup and restore, language, feedback and settings screens
 * through their views, then check what the app left in shared preferences, toasts, dialogs and
 * started intents. Each test first seeds state: the "RAM" preferences, the shadow notification
 * manager or the shadow package manager. It then builds the activity with setup(), clicks or
 * toggles views, and reads back the results. Date keys come from day(), so seeded counts always
 * fall on today and the days next to it. CacheDocuments serves cache files under a content Uri, so
 * the restore path that goes through a provider's display name can be reached.
 */
package dev.bhakti.jap

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import dev.bhakti.common.CommonVar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ScreensTest : HostedTest() {
    /**
     * Gives the date offset days from now in the dd-MM-yyyy form that the daily counts are keyed
     * by here, so day(-1) is yesterday and day(1) is tomorrow. A new Calendar on each call keeps
     * offsets from adding up.
     */
    private fun day(offset: Int): String {
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.time)
    }

    @Test
    fun summaryTotalsTheCountsOfTheChosenRange() {
        // Seeds today with 216, yesterday with 108 and a lifetime count of 540. The expected
        // figures below agree with 216 + 108 = 324, 324 / 108 = 3, 540 / 108 = 5, and 324 spread
        // over the chart's 8 entries, 40.5, shown as 40.
        context.getSharedPreferences("RAM", 0).edit().putInt(day(0), 216).putInt(day(-1), 108)
            .putInt("life_time_counter", 540).commit()
        val summary = Robolectric.buildActivity(SummaryActivity::class.java).setup().get()
        idle()
        // Position 2 of the range spinner is the choice these figures are checked against. The 324
        // total shows that this range covers both seeded days.
        summary.findViewById<Spinner>(R.id.dateRangeSpinner).setSelection(2)
        idle()
        assertEquals("324", summary.findViewById<TextView>(R.id.totalCount).text)
        assertEquals("3", summary.findViewById<TextView>(R.id.totalCountTarget).text)
        assertEquals("40", summary.findViewById<TextView>(R.id.avgCount).text)
        assertEquals("5", summary.findViewById<TextView>(R.id.txtLifeTimeCounterTarget).text)
        val chart = summary.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.yourBarChart)
        assertEquals(8, chart.data.entries.size)

        // From tomorrow to today runs backwards, so Retrieve is expected to answer with the toast
        // below.
        summary.findViewById<TextView>(R.id.fromDateEditText).text = day(1)
        summary.findViewById<TextView>(R.id.toDateEditText).text = day(0)
        summary.findViewById<android.view.View>(R.id.retrieveDataButton).performClick()
        assertEquals("To Date should be smaller than From date", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backupWritesThePreferencesAndRestoreBringsThemBack() {
        // Values whose text or type a plain "key=value, ..." text would lose.
        context.getSharedPreferences("RAM", 0).edit().putInt(day(0), 42).putString("note", "Sita, Ram=1").putString("jap_card_id", "108")
            .putLong("since", 5_000_000_000L).putFloat("speed", 1.5f).putStringSet("tags", setOf("a, b", "c")).commit()
        // HashMap keeps its own copy whatever getAll returns, so the clear() before the restore
        // can't empty it. The snapshot is taken before the card entry is added, so the restore
        // check expects exactly these seeded keys back in "RAM".
        val saved = HashMap(context.getSharedPreferences("RAM", 0).all)
        CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray, dev.bhakti.common.JapInfoModel(), "ADD")
        // Taps the button and gives back the picked document as the picker would; returns the picker's intent.
        fun pick(screen: BackupRestoreActivity, button: Int, picked: Uri): Intent {
            screen.findViewById<android.view.View>(button).performClick()
            // The click must have started an activity for result. receiveResult answers that same
            // request with RESULT_OK and the picked Uri as data, just as the picker would.
            val request = shadowOf(screen).nextStartedActivityForResult.intent
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
            return request
        }
        val screen = Robolectric.buildActivity(BackupRestoreActivity::class.java).setup().get()
        val file = File(context.cacheDir, "jap_counter.bk")
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick(screen, R.id.button_backup, Uri.fromFile(file)).action)
        // The written text must carry the preference file's name followed by the separator marker.
        assertTrue(file.readText().contains("RAM~#@@#~"))
        assertEquals("Backup saved successfully", ShadowToast.getTextOfLatestToast())
        // The folder "absent" doesn't exist under the cache, so opening the target fails and the
        // failure toast must show.
        pick(screen, R.id.button_backup, Uri.fromFile(File(context.cacheDir, "absent/jap_counter.bk")))
        assertEquals("Failed to save backup", ShadowToast.getTextOfLatestToast())

        // Clearing first means the equality below proves that restore alone brought back every
        // key, including the Long, the Float and the string set.
        context.getSharedPreferences("RAM", 0).edit().clear().commit()
        pick(screen, R.id.button_restore, Uri.fromFile(file))
        assertEquals(saved, context.getSharedPreferences("RAM", 0).all)
        assertEquals(JapListCardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(BackupRestoreActivity::class.java).setup().get()
        // A zero-length file must be refused with its own toast.
        val empty = File(context.cacheDir, "empty.bk").apply { writeText("") }
        pick(again, R.id.button_restore, Uri.fromFile(empty))
        assertEquals("Backup file is empty", ShadowToast.getTextOfLatestToast())

        // The picker hands back a content URI whose provider names the file.
        Robolectric.setupContentProvider(CacheDocuments::class.java, "docs")
        // notes.txt holds the same bytes as the good backup, so when restore refuses it, the only
        // thing that differs is the display name the provider reports.
        file.copyTo(File(context.cacheDir, "notes.txt"))
        // Cleared again so that a refused restore shows up as today's count staying at 0.
        context.getSharedPreferences("RAM", 0).edit().clear().commit()
        pick(again, R.id.button_restore, Uri.parse("content://docs/notes.txt"))
        assertEquals("Invalid File selection", ShadowToast.getTextOfLatestToast())
        assertEquals(0, context.getSharedPreferences("RAM", 0).getInt(day(0), 0))
        // The same content under the name jap_counter.bk is accepted and brings back today's 42.
        pick(again, R.id.button_restore, Uri.parse("content://docs/jap_counter.bk"))
        assertEquals(42, context.getSharedPreferences("RAM", 0).getInt(day(0), 0))
    }

    @Test
    fun changingTheLanguageSavesItAndRestartsTheCardList() {
        val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        // With no language chosen yet, the Hindi tick is expected to show.
        assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.imgTickHindi).visibility)
        screen.findViewById<android.view.View>(R.id.englishBtn).performClick()
        assertEquals("en", CommonPrefManager.getAppLanguage())
        // Choosing English must restart the card list. That intent is then used to build the list,
        // so its resources' locale can be checked.
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(JapListCardActivity::class.java.name, restart.component!!.className)
        val list = Robolectric.buildActivity(JapListCardActivity::class.java, restart).setup().get()
        assertEquals("en", list.resources.configuration.locales[0].language)
        // A new language screen reads the stored choice and ticks English.
        assertEquals(android.view.View.VISIBLE,
            Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get().findViewById<android.view.View>(R.id.imgTickEn).visibility)
    }

    @Test
    fun feedbackMailsOrSaysThereIsNoMailApp() {
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // No activity answers ACTION_SENDTO with mailto: yet, so the tap must only show a toast.
        screen.findViewById<android.view.View>(R.id.rlt).performClick()
        assertEquals("No email app installed", ShadowToast.getTextOfLatestToast())
        val mail = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" }
        }
        // Registering an activity for the mailto: intent makes it resolvable. The second tap then
        // starts the mail intent, which carries two recipients.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        screen.findViewById<android.view.View>(R.id.rlt).performClick()
        val sent = shadowOf(screen).nextStartedActivity
        assertEquals(2, sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
    }

    @Test
    fun moreSettingsShowAndStoreEachSwitch() {
        CommonVar.isFirstTime = 0
        val screen = Robolectric.buildActivity(MoreSettings::class.java).setup().get()
        // Both switches are expected on with nothing stored for them.
        assertTrue(screen.findViewById<SwitchCompat>(R.id.swRam).isChecked)
        assertTrue(screen.findViewById<SwitchCompat>(R.id.swSoundAlert).isChecked)
        // Changing isChecked in code is enough for the screen to store the value, as each read
        // straight after it checks.
        screen.findViewById<SwitchCompat>(R.id.swVolumeKey).isChecked = true
        assertEquals(1, CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_isVolume_mode, 0))
        screen.findViewById<SwitchCompat>(R.id.swSoundAlert).isChecked = false
        // The sound alert is stored on the card whose id is "RAM" in the JSON array, not as a flag
        // of its own.
        assertEquals(0, CommonPrefManager.getDataFromJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray)
            .firstOrNull { it.japCardId == "RAM" }?.isJapDailySoundOnTarget ?: 0)
        screen.findViewById<SwitchCompat>(R.id.swOther).isChecked = true
        assertEquals(1, CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_other_notification_subscribe, 0))
        screen.findViewById<SwitchCompat>(R.id.swHapticFeedback).isChecked = true
        screen.findViewById<android.widget.RadioButton>(R.id.highVibration).isChecked = true
        assertEquals("high", CommonVar.vibrationLevel)

        screen.findViewById<android.view.View>(R.id.carPrivacy).performClick()
        // Privacy opens the policy page built from the server base and the PHP path, while useful
        // apps opens a fixed page.
        assertEquals(CommonVar.connectionIP + CommonVar.phpMainPath + "AppPrivacyPolicy.html", shadowOf(screen).nextStartedActivity.dataString)
        screen.findViewById<android.view.View>(R.id.carUseful_apps).performClick()
        assertEquals(CommonVar.other_useful_apps_page, shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun notificationPromptStopsAfterCancelsAndTopicsPromptOnceMore() {
        // With notifications off, the screen asks for them when it opens.
        shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // Gives the latest dialog, or null if none has been shown since the last reset or if it
        // isn't an AlertDialog.
        fun prompt() = ShadowDialog.getLatestDialog() as? AlertDialog
        fun open(): MoreSettings {
            // Resetting before each build means prompt() sees only dialogs from that opening.
            // Without it, the null check on the third opening would find an earlier prompt.
            ShadowDialog.reset()
            return Robolectric.buildActivity(MoreSettings::class.java).setup().get()
        }
        // Taps Cancel on the showing prompt, and throws if no prompt is showing.
        fun cancel() { prompt()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle() }
        open()
        assertEquals(context.getString(R.string.notification_permission_needed), shadowOf(prompt()).title)
        cancel()
        open()
        cancel()
        // Two cancels leave the count at 2, read with default 1, and the third opening must then
        // show no prompt.
        assertEquals(2, CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_notificationPermissionAlert, 1))
        val screen = open()
        assertNull(prompt())

        // Turning the topic switch off and then on makes the change an enabling one, which brings
        // the prompt back despite the two cancels.
        screen.findViewById<SwitchCompat>(R.id.swRadha).isChecked = false
        screen.findViewById<SwitchCompat>(R.id.swRadha).isChecked = true
        // Allowing opens this app's own details page in system settings, addressed as package:
        // followed by its name.
        prompt()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + context.packageName, settings.dataString)
    }
}

/** The document provider that a phone's file picker answers from, over the cache folder. */
class CacheDocuments : ContentProvider() {
    override fun onCreate() = true
    /**
     * Answers any query with one row whose display name is the Uri's last segment, ignoring
     * projection, selection and order. That name alone decides whether restore accepts the file.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    /**
     * Opens the cache file of that name read only, whatever mode is asked for, so the file must
     * already be in the cache folder.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
