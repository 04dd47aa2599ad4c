/*
 * Helper functions used across the app: reusing one toast, opening URLs in a custom tab with a
 * plain-browser fallback, spotting emulators from build properties, hashing text to SHA-256 hex,
 * showing and closing a progress dialog, reading and writing string preferences, reading the
 * package version, and checking Play Services. The object keeps no state beyond its tag, so each
 * call stands alone. Some calls come in pairs: the dialog from getProgressDialog is later passed
 * to closeProgressDialog, and getAppPref reads back what saveAppPref stored under the same
 * preference name and key.
 */
package dev.bhakti.common

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CommanFunctions {
    private val TAG = "CommanFunctions"

    /**
     * Callers keep the returned toast and pass it back next time, so one Toast object is reused.
     * Null comes back, with nothing shown, when ctx is null or the activity is finishing.
     */
    fun showToast(ctx: Context?, currentToast: Toast?, msg: String?, timeDuration: Int, gravity: Int): Toast? {
        var currentToast = currentToast

        if (ctx == null) {
            return null
        }
        if (ctx is Activity && ctx.isFinishing) {
            return null
        }
        try {
            if (currentToast == null) {
                currentToast = Toast.makeText(ctx, msg, timeDuration)
                currentToast.setGravity(gravity, 0, 0)
            } else {
                // A reused toast gets the new text and is shown again.
                currentToast.setText(msg)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            // If building or updating the toast threw a NullPointerException, a new toast is made
            // here with the same text, duration and gravity.
            currentToast = Toast.makeText(ctx, msg, timeDuration)
            currentToast.setGravity(gravity, 0, 0)
        }

        currentToast?.show()

        return currentToast
    }

    fun openCustomBrowserTab(activity: Activity?, url: String?) {
        val uri = Uri.parse(url)
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
            // With a null activity nothing is launched and no exception is raised, so the fallback
            // below is skipped as well.
            if (activity != null)
                customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            // no custom tab provider, fall back to a plain view intent
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity?.startActivity(intent)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
            }

        }

    }

    /**
     * Because && binds tighter than ||, brand and device must both start with "generic" for that
     * pair to count. Any one of the other checks is enough on its own.
     */
    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    }


    /**
     * Returns null only when SHA-256 is unavailable; otherwise the 32-byte digest becomes 64
     * lowercase hex characters.
     */
    fun getSHA256(strData: String): String? {
        var strReturn: String? = null
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(strData.toByteArray(Charsets.UTF_8))
            val hexString = StringBuilder()

            // Byte 0x0a gives 10+256=266, "10a", then "0a". Byte -1 gives 255 after masking, then
            // 511, "1ff", then "ff".
            for (i in hash.indices) {
                // adding 256 keeps a leading zero, which substring(1) then strips the extra digit from
                val hex = Integer.toString((hash[i].toInt() and 0xff) + 256, 16)
                hexString.append(hex.substring(1))
            }
            strReturn = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return strReturn
    }

    /**
     * The dialog is shown before setContentView, and it cannot be cancelled, so the caller must
     * dismiss it, for example through closeProgressDialog. Errors are printed, and the dialog is
     * returned anyway.
     */
    fun getProgressDialog(ctx: Context?, layoutId: Int): ProgressDialog {
        val dialog = ProgressDialog(ctx)
        try {
            dialog.setCancelable(false) // set cancelable to false
            dialog.show()
            dialog.setContentView(layoutId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }

    /**
     * Does nothing for a null dialog or one that is not showing, so repeated calls have no effect.
     */
    fun closeProgressDialog(dialog: ProgressDialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }

    }

    /**
     * apply() commits in the background; getAppPref with the same prefName and key returns this
     * value.
     */
    fun saveAppPref(ctx: Context, prefName: String?, key: String?, value: String?) {
        val settings = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString(key, value) //key is the variable, value is the value I want to save
        editor.apply()
    }

    /**
     * A missing key gives an empty string, except "totalUsers" in any case, so an absent
     * "TotalUsers" returns "1".
     */
    fun getAppPref(ctx: Context, prefName: String?, key: String): String? {
        val settings = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE)

        return if (settings.contains(key)) {
            settings.getString(key, "")
        } else if (key.equals("totalUsers", true)){
            "1"
        }
        else
        {
            "" // return empty nothing saved
        }
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    fun getAppVersionCode(ctx: Context): Int {
        var appVersionCode = 0
        try {
            val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            appVersionCode = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return appVersionCode
    }

    /**
     * Returns null when the package lookup fails.
     */
    fun getAppVersionName(ctx: Context): String? {
        var appVersionName: String? = null
        try {
            val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            appVersionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return appVersionName
    }

    fun showAlertMsgCtx(str: String?, act: Context?, title: String?) {
        val adb = AlertDialog.Builder(act)
        adb.setTitle(title)
        adb.setMessage(str)
        adb.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }

        adb.show()
    }

    fun checkPlayServices(activityCtx: Activity?): Boolean {
        // A null activity or a caught exception leaves SUCCESS, so it returns true.
        var statusCode = ConnectionResult.SUCCESS
        try {
            statusCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activityCtx!!)
        } catch (e: NullPointerException) {
            // treated as available, status stays at its default
        } catch (e: NumberFormatException) {
            // treated as available, status stays at its default
        }

        // Any status other than SUCCESS, such as missing or outdated services, returns false.
        return statusCode == ConnectionResult.SUCCESS
    }

}
