/*
 * Builds and posts system notifications from a title, a message and a tap intent, optionally with
 * a downloaded picture. showNotificationMessage wraps the intent in an immutable PendingIntent and
 * looks up the default notification sound. When an image URL is given, it downloads the image
 * through getBitmapFromURL and then picks the inbox-style or big-picture path. Both paths fill the
 * same builder, register the channel named by the default channel id resource, and post under a
 * random id, so repeated calls usually add separate notifications. The companion holds static
 * helpers for foreground detection, cancelling this app's notifications and parsing timestamps.
 */
package dev.bhakti.notification

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.Patterns

import androidx.core.app.NotificationCompat

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import dev.bhakti.jap.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Random

class NotificationUtils(private val mContext: Context) {

    @JvmOverloads
    fun showNotificationMessage(title: String?, message: String?, timeStamp: String?, intent: Intent?, imageUrl: String? = null) {
        Log.d(TAG, "FCM message5: $message")
        if (TextUtils.isEmpty(message)) return
        Log.d(TAG, "FCM message6: $message")
        val iconLarge = BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher)
        // CLEAR_TOP with SINGLE_TOP make a tap reuse an instance of the target activity already at
        // the top of the stack. This assignment replaces any flags the caller set, including
        // NEW_TASK and CLEAR_TASK from NotificationWorker.
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Every call uses request code 0, and Android 12 and later require a mutability flag such
        // as FLAG_IMMUTABLE on PendingIntents.
        val resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent!!, PendingIntent.FLAG_IMMUTABLE)
        val channelId = mContext.resources.getString(R.string.default_notification_channel_id)
        val mBuilder = NotificationCompat.Builder(mContext, channelId)
        // The lookup is guarded, so a failure leaves alarmSound null and both show paths then skip
        // setSound.
        var alarmSound: Uri?
        try {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } catch (e: Exception) {
            e.printStackTrace()
            alarmSound = null
        }
        if (TextUtils.isEmpty(imageUrl)) {
            Log.d("imageUrl: ", "Not exists")
            // Without an image URL, the launcher icon decoded above becomes the large icon.
            showSmallNotification(mBuilder, R.drawable.default_center, title, message, timeStamp, resultPendingIntent!!, alarmSound, iconLarge)
        } else {
            // Only well-formed web URLs are downloaded; anything else shows no notification
            if (imageUrl != null && imageUrl.length > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // This download blocks the calling thread, and Android rejects network access on
                // the main thread, so this branch needs a background caller such as the worker.
                val bitmap = getBitmapFromURL(imageUrl)
                Log.d("imageUrl1: ", "exists")
                if (bitmap != null) {
                    showBigNotification(bitmap, mBuilder, R.drawable.default_center, title, message, timeStamp, resultPendingIntent!!, alarmSound, bitmap)
                } else {
                    // Here bitmap is null because the download or decode failed, so the small
                    // notification carries no large icon, not the launcher icon.
                    showSmallNotification(mBuilder, R.drawable.default_center, title, message, timeStamp, resultPendingIntent!!, alarmSound, bitmap)
                }
            }
        }
    }

    /**
     * Shows the message as a single InboxStyle line. PRIORITY_HIGH only matters before Android 8;
     * on newer releases the channel's IMPORTANCE_DEFAULT sets how intrusive it is.
     */
    private fun showSmallNotification(mBuilder: NotificationCompat.Builder, icon: Int,
                                      title: String?, message: String?, timeStamp: String?,
                                      resultPendingIntent: PendingIntent?,
                                      alarmSound: Uri?, iconLarge: Bitmap?) {
        Log.d("imageUrl5: ", "small notify")
        val channelId = mContext.getString(R.string.default_notification_channel_id)
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.addLine(message)
        val notification: Notification
        mBuilder.setSmallIcon(icon).setTicker(title).setWhen(0)
                .setChannelId(channelId).setAutoCancel(true)
                .setContentTitle(title).setContentIntent(resultPendingIntent)
                .setStyle(inboxStyle).setSmallIcon(icon).setPriority(NotificationCompat.PRIORITY_HIGH).setLargeIcon(iconLarge).setContentText(message)
        if (alarmSound != null) mBuilder.setSound(alarmSound)
        notification = mBuilder.build()
        Log.d("imageUrl6: ", "small notify")
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not change its importance, so the
        // settings from the first creation stay in force.
        val notificationChannel = NotificationChannel(channelId, mContext.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(notificationChannel)
        Log.d("imageUrl7: ", "small notify")
        // nextInt(9999) + 1 gives ids from 1 to 9999. If two posts draw the same id, the later one
        // replaces the earlier one.
        notificationManager.notify(Random().nextInt(9999) + 1, notification)
    }

    /**
     * Displays the downloaded bitmap both as the expanded picture and as the large icon.
     */
    private fun showBigNotification(bitmap: Bitmap, mBuilder: NotificationCompat.Builder,
                                    icon: Int, title: String?, message: String?, timeStamp: String?, resultPendingIntent: PendingIntent?, alarmSound: Uri?, iconLarge: Bitmap) {
        Log.d(TAG, "Big notify11111")
        val channelId = mContext.getString(R.string.default_notification_channel_id)
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        bigPictureStyle.setBigContentTitle(title)
        // Only the summary text strips HTML, for example "<b>Ram</b>" becomes "Ram". The collapsed
        // content text still receives the raw message.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString())
        bigPictureStyle.bigPicture(bitmap)
        val notification: Notification
        mBuilder.setSmallIcon(icon).setTicker(title).setWhen(0)
                .setChannelId(channelId).setAutoCancel(true)
                .setContentTitle(title).setContentIntent(resultPendingIntent)
                .setStyle(bigPictureStyle).setSmallIcon(icon).setLargeIcon(bitmap).setContentText(message)
        if (alarmSound != null) {
            mBuilder.setSound(alarmSound)
        }
        notification = mBuilder.build()
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(channelId, mContext.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(notificationChannel)
        notificationManager.notify(Random().nextInt(9999) + 1, notification)
    }

    /**
     * Returns null when the URL is null or malformed (both raise MalformedURLException, an
     * IOException), when the connection fails, or when the stream cannot be decoded as an image.
     */
    fun getBitmapFromURL(strURL: String?): Bitmap? {
        var myBitmap: Bitmap? = null
        try {
            val url = URL(strURL)
            // Instrumenting the connection lets Firebase Performance record this request's timing.
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.doInput = true
            try {
                connection.connect()
                val input = connection.inputStream
                myBitmap = input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return myBitmap
    }

    fun playNotificationSound() {
        try {
            // Points to the raw resource named notification in this app's own package.
            val alarmSound = Uri.parse("android.resource://" + mContext.packageName + "/raw/notification")
            val r = RingtoneManager.getRingtone(mContext, alarmSound)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = "NotificationUtils"
        fun isAppIsInBackground(context: Context): Boolean {
            // Starts as true, so an empty process list counts as background. It becomes false only
            // when a process with foreground importance lists this app's package.
            var isInBackground = true
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = am.runningAppProcesses
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
            return isInBackground
        }

        fun clearNotifications(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes every notification this app has posted, whichever show path created it.
            notificationManager.cancelAll()
        }

        fun getTimeMilliSec(timeStamp: String?): Long {
            // Parsing uses the device's default time zone and locale.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var milliseconds: Long = 0
            try {
                val d = format.parse(timeStamp)
                milliseconds = d.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return milliseconds
        }
    }
}
