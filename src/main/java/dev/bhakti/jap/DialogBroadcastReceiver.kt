/*
 * Turns an incoming broadcast into a dialog screen, but only while this app's process is in the
 * foreground. onReceive calls isAppInForeground, which scans the processes that ActivityManager
 * reports. On a match it copies the broadcast's extras into an intent for NotificationDialogAct
 * and starts it; otherwise it only logs.
 */
package dev.bhakti.jap

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import dev.bhakti.notification.NotificationDialogAct

class DialogBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Check if the app is in the foreground
        Log.d("DialogBroadcastReceiver: ","onReceive----")
        if (isAppInForeground(context)) {
            // Log the message
            Log.d("DialogBroadcastReceiver: ","onReceive----")

            // Show the dialog
            val dialogIntent = Intent(context, NotificationDialogAct::class.java)
            // Pass any extras from the notification intent
            intent?.extras?.let {
                dialogIntent.putExtras(it)
            }
            // A receiver's context is not an activity, so starting an activity from it needs the
            // new-task flag.
            dialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(dialogIntent)
        } else {
            // Log the message
            Log.d("DialogBroadcastReceiver: ","back-ground----")
        }
    }


    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background, so no dialog is shown.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (appProcess in runningAppProcesses) {
            // Only a process whose name equals the package name counts, and only at foreground
            // importance; any lower importance level leads to false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }
}
