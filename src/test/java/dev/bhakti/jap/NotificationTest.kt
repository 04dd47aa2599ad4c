package dev.bhakti.jap

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import dev.bhakti.common.CommonVar
import dev.bhakti.notification.FirebaseConfig
import dev.bhakti.stubs.FirebaseDatabaseStandIn
import dev.bhakti.notification.NotificationDialogAct
import dev.bhakti.notification.NotificationWorker
import dev.bhakti.util.SyncPreferencesFileWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class NotificationTest : HostedTest() {
    @Test
    fun reminderPostsANotificationThatOpensTheDialog() {
        val worker = TestWorkerBuilder.from(context, NotificationWorker::class.java, Executors.newSingleThreadExecutor()).build()
        // doWork runs the worker on the test thread, so the notification is already posted when it
        // returns and the next line can read it at once.
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // "android.title" and "android.text" are the notification extras that the builder fills
        // from its content title and text.
        assertEquals(context.getString(R.string.jap_counter), posted.extras.getString("android.title"))
        assertEquals(context.getString(R.string.alarm_msg), posted.extras.getString("android.text"))
        // savedIntent is the intent held inside the PendingIntent. It shows where a tap would lead
        // without sending anything.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationDialogAct::class.java.name, tap.component!!.className)

        val dialog = Robolectric.buildActivity(NotificationDialogAct::class.java, tap).setup().get()
        assertEquals(context.getString(R.string.jap_counter), dialog.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(CommonVar.inAppMessageRemote, dialog.findViewById<TextView>(R.id.txt_message).text)
        dialog.findViewById<android.view.View>(R.id.btn_alert_ok).performClick()
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun pushInFrontOpensTheDialogAndInTheBackgroundIsOnlyLogged() {
        val push = Intent(FirebaseConfig.PUSH_NOTIFICATION).setPackage(context.packageName)
            .putExtra("title", "Ekadashi").putExtra("message", "Chant today")
        // The receiver decides between foreground and background from the running-process list.
        // The test therefore sets one process with the app's package name at foreground
        // importance.
        val activityManager = shadowOf(context.getSystemService(android.app.ActivityManager::class.java))
        activityManager.setProcesses(listOf(android.app.ActivityManager.RunningAppProcessInfo().apply {
            processName = context.packageName
            importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }))
        DialogBroadcastReceiver().onReceive(context, push)
        // nextStartedActivity takes the intent off the application's queue, so the check after the
        // second broadcast sees only what that broadcast started.
        val started = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(NotificationDialogAct::class.java.name, started.component!!.className)
        assertEquals("Ekadashi", started.getStringExtra("title"))

        // With no running processes, the app counts as being in the background and the receiver
        // starts nothing.
        activityManager.setProcesses(emptyList())
        DialogBroadcastReceiver().onReceive(context, push)
        assertNull(shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
    }

    @Test
    fun counterShowsATappedPushAndKeepsDefaultsWithoutRemoteConfig() {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("notification", "1").putExtra("title", "Ram Navami").putExtra("message", "Jai Shri Ram")
        // These extras are shaped like a tapped push. The screen shows an AlertDialog whose title
        // and message come from them.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        val shown = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>()
            .single { shadowOf(it).title == "Ram Navami" }
        assertEquals("Jai Shri Ram", shadowOf(shown).message)
        // No remote config is fetched on the host, so the values stay at their defaults: the share
        // message comes from resources, and the apps page equals connectionIP.
        assertEquals(context.getString(R.string.app_share_msg), CommonVar.app_share_msg)
        assertEquals(CommonVar.connectionIP, CommonVar.other_useful_apps_page)
        // The closed screen's remote-config update listener goes with it.
        val realtime = ReflectionHelpers.getField<Any>(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(), "configRealtimeHandler")
        // The listener set is reached through FirebaseRemoteConfig's private fields. The same set
        // object is read again after destroy, so its size reflects the removal.
        val listeners = ReflectionHelpers.getField<Set<*>>(realtime, "listeners")
        val open = listeners.size
        main.destroy()
        assertEquals(open - 1, listeners.size)
    }

    @Test
    fun nightlySyncPutsThePreferenceFilesToTheServerAndRetriesWhenItIsDown() {
        context.getSharedPreferences("RAM", 0).edit().putInt("life_time_counter", 7).commit()
        CommonPrefManager.setAppLanguage("en")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The counter screen enqueues it; it waits for its network constraint, so nothing runs here.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("DailyWork").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // runAttemptCount of 0 shows the worker never ran, because the test WorkManager treats the
        // network constraint as unmet.
        assertEquals(androidx.work.NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        assertEquals(0, work.runAttemptCount)

        FirebaseDatabaseStandIn().use { server ->
            CommonVar.firebase_url = server.url()
            val worker = TestWorkerBuilder.from(context, SyncPreferencesFileWorker::class.java, Executors.newSingleThreadExecutor()).build()
            assertTrue(worker.doWork() is ListenableWorker.Result.Success)
            // The stored value is a JSON string holding the preference file's XML. Wrapping it in
            // brackets makes a one-element array, so getString(0) undoes the JSON escaping of its
            // quotes.
            val ram = org.json.JSONArray("[" + server.get("/5a1e0c0ffee0d00d/RAM.json") + "]").getString(0)
            // name="..." value="..." is how SharedPreferences writes an int into its XML file, so
            // this finds the counter of 7 stored at the start of the test.
            assertTrue(ram.contains("name=\"life_time_counter\" value=\"7\""))
            assertTrue(server.get("/5a1e0c0ffee0d00d/mydevotion.json")!!.contains("language"))
        }
        val down = TestWorkerBuilder.from(context, SyncPreferencesFileWorker::class.java, Executors.newSingleThreadExecutor()).build()
        assertTrue(down.doWork() is ListenableWorker.Result.Retry)
    }
}
