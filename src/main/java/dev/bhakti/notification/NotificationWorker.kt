/*
 * A WorkManager worker that posts the app's reminder notification each time it runs. It builds an
 * intent for NotificationDialogAct carrying either the remotely supplied in-app message or the
 * default alarm text. It then passes the title, the message, the device time, the intent and a
 * banner image URL to NotificationUtils, which downloads the image on this worker's thread.
 */
package dev.bhakti.notification

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import dev.bhakti.common.CommonVar
import dev.bhakti.common.DateTimeFormat
import dev.bhakti.jap.R

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private lateinit var notificationUtils: NotificationUtils
    override fun doWork(): Result {
        val intent = Intent(applicationContext, NotificationDialogAct::class.java)
        // An empty remote message falls back to the alarm_msg string, so the dialog always
        // receives text.
        if (CommonVar.inAppMessageRemote.length == 0)
            intent.putExtra("message", applicationContext.getString(R.string.alarm_msg))
        else
            intent.putExtra("message", CommonVar.inAppMessageRemote)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        showNotificationMessage(applicationContext, applicationContext.getString(R.string.jap_counter), applicationContext.getString(R.string.alarm_msg), DateTimeFormat.getDeviceDateTime(), intent, "https://images.example/jap/img/ram_banner.png")
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    private fun showNotificationMessage(context: Context, title: String, message: String, timeStamp: String, intent: Intent?, imageUrl: String?) {
        notificationUtils = NotificationUtils(context)
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl)
    }

    companion object {

        val TAG_OUTPUT = "NotificationWorker"
    }
}
