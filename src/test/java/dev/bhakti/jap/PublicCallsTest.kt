/*
 * Calls the app's helper functions one at a time on its real activities and application under
 * Robolectric. Host services such as connectivity, permissions, processes, notifications and the
 * Build values are set through shadows. Most tests use the card-list screen from launcher as the
 * Activity these helpers need, while the preference consolidation and the date check use
 * MainActivity. Each test asserts a helper's result on typical, malformed, empty and null input.
 * sortsAs bundles the three outcomes of ErrorHandler: the returned flag, the stored message and
 * whether a SweetAlertDialog is showing.
 */
package dev.bhakti.jap

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.Gravity
import android.widget.Toast
import androidx.core.app.NotificationCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.android.volley.toolbox.StringRequest
import dev.bhakti.common.CommanFunctions
import dev.bhakti.common.DateTimeFormat
import dev.bhakti.common.FileIOUtilities
import dev.bhakti.common.MyApplication
import dev.bhakti.jap.connection.ConnectionDetector
import dev.bhakti.jap.connection.ErrorHandler
import dev.bhakti.jap.connection.PermissionHelper
import dev.bhakti.notification.NotificationUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The calls that the first commit offers beside its screens, on the app's own activities. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest : HostedTest() {
    /**
     * setup runs create, start and resume, so the returned activity is visible and counts as live
     * for helpers that check it.
     */
    private fun launcher(): Activity = Robolectric.buildActivity(JapListCardActivity::class.java).setup().get()

    @Test
    fun dataStoreGivesDefaultsThenEachStoredValue() = runBlocking {
        // Reads the current first value of each of the five flows, in a fixed order that the
        // expected lists follow.
        suspend fun stored(store: DataStoreManager) = listOf(store.notificationsEnabledFlow.first(), store.userNameFlow.first(),
            store.userAgeFlow.first(), store.lastLoginFlow.first(), store.userHeightFlow.first())
        val store = DataStoreManager(context)
        // A store with nothing written gives the defaults: notifications on, an empty name, and
        // zero for age, login time and height.
        assertEquals(listOf(true, "", 0, 0L, 0f), stored(store))

        store.setNotificationsEnabled(false)
        store.setUserName("Sita")
        store.setUserAge(30)
        store.setLastLoginTimestamp(1_700_000_000_000L)
        store.setUserHeight(1.6f)
        // The values are read through a new DataStoreManager, which shows they were kept in the
        // store and not only in the first object.
        assertEquals(listOf(false, "Sita", 30, 1_700_000_000_000L, 1.6f), stored(DataStoreManager(context)))
    }

    @Test
    fun dateHelpersConvertBetweenTheirFormats() {
        // clear() zeroes the time fields, so the expected Date is local midnight, which is what
        // the parsers produce.
        val fifthOfMarch = Calendar.getInstance().apply { clear(); set(2000, Calendar.MARCH, 5) }.time
        // changetoDate accepts only day/month/year with slashes. Year-month-day with dashes yields
        // null rather than an exception.
        assertEquals(fifthOfMarch, DateTimeFormat.changetoDate("05/03/2000"))
        assertNull(DateTimeFormat.changetoDate("2000-03-05"))
        assertEquals("05/03/2000", DateTimeFormat.dateFormatDD_MM_YYYY(fifthOfMarch))
        assertEquals("05-03-2000", DateTimeFormat.format_ddmmyy(fifthOfMarch))
        assertEquals("05-03-2000", DateTimeFormat.format_drawdate("2000-03-05"))
        // Input that cannot be parsed falls back to today's device date instead of failing.
        assertEquals(DateTimeFormat.getDeviceDate(), DateTimeFormat.format_drawdate("not a date"))
        assertEquals("2000-03-05", DateTimeFormat.format_yyyymmdd("05-03-2000"))
        assertEquals("05-03-2000 14:05:09", DateTimeFormat.format_ddmmyyhis("2000-03-05 14:05:09"))
        assertEquals("05-03-2000", DateTimeFormat.get_ddmmyy(fifthOfMarch.toString()))
        assertEquals("2000-03-05", DateTimeFormat.format_yymmddslash("05/03/2000"))
        assertEquals("05-03-2000", DateTimeFormat.format_saledate("05/03/2000"))
        assertEquals("05/03/2000", DateTimeFormat.format_showdate("2000-03-05"))
        // timeAmPm and time24hour each accept only their own input format. Given the other format,
        // or a loose form like "2 pm", they return an empty string. For example, 14:05:00 becomes
        // 02:05 PM and back again.
        assertEquals("02:05 PM", DateTimeFormat.timeAmPm("14:05:00"))
        assertEquals("14:05:00", DateTimeFormat.time24hour("02:05 PM"))
        assertEquals("", DateTimeFormat.timeAmPm("2 pm"))
        assertEquals("", DateTimeFormat.time24hour("14:05:00"))
    }

    @Test
    fun dateHelpersCountDaysAndTimeBetween() {
        // The first date's single-digit day and month still parse, and the two dates are four days
        // apart. A date that cannot be read gives 0 days.
        assertEquals(4, DateTimeFormat.getDaysBetweenDates("1/3/2000", "05/03/2000"))
        assertEquals(0, DateTimeFormat.getDaysBetweenDates("soon", "01/03/2000"))
        val day = DateTimeFormat.changetoDate("28/02/2000")
        // Two days after the 28th of February in a leap year is the first of March, because
        // February has 29 days that year.
        assertEquals("01-03-2000", DateTimeFormat.format_ddmmyy(DateTimeFormat.addDays(day, 2)))
        // The times are one day, one hour, one minute and one second apart: 86,400,000 + 3,600,000
        // + 60,000 + 1,000 = 90,061,000 ms. A first value without a time part gives 0.
        assertEquals(90_061_000L, DateTimeFormat.getTimeDiff("01-01-2000 00:00:00", "02-01-2000 01:01:01"))
        assertEquals(0L, DateTimeFormat.getTimeDiff("01-01-2000", "02-01-2000 01:01:01"))
    }

    @Test
    fun alertTimeAndSameTimeChecksKeepTheirWindows() {
        val now = Calendar.getInstance()
        // Stay on the same side of midnight, where both checks compare times of one day.
        val step = if (now.get(Calendar.HOUR_OF_DAY) < 12) 1 else -1
        // Formats the current time moved by the given number of minutes in the chosen direction,
        // using the pattern the check under test expects.
        fun shifted(minutes: Int, pattern: String) = SimpleDateFormat(pattern, Locale.US)
            .format((now.clone() as Calendar).apply { add(Calendar.MINUTE, step * minutes) }.time)
        // getAlertViaTimeDif is true inside its 5-minute window. A time 2 minutes away passes, 10
        // minutes away does not, and a time that cannot be read gives false.
        assertTrue(DateTimeFormat.getAlertViaTimeDif(shifted(2, "HH:mm:ss"), 5))
        assertFalse(DateTimeFormat.getAlertViaTimeDif(shifted(10, "HH:mm:ss"), 5))
        assertFalse(DateTimeFormat.getAlertViaTimeDif("noon", 5))
        // isSameDTime compares a full date and time against now. The test pins a window that
        // includes 1 minute but not 3.
        assertTrue(DateTimeFormat.isSameDTime(shifted(1, "yyyy-MM-dd HH:mm:ss")))
        assertFalse(DateTimeFormat.isSameDTime(shifted(3, "yyyy-MM-dd HH:mm:ss")))
        assertFalse(DateTimeFormat.isSameDTime("today"))
    }

    @Test
    fun hashesPreferencesAndVersionFromTheManifest() {
        // The expected value is the lowercase hex SHA-256 digest of "abc", which is 64 characters
        // long.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", CommanFunctions.getSHA256("abc"))
        // In the "app" preferences, TotalUsers reads "1" before anything is saved, while an
        // unknown key reads as empty. A value that is saved reads back as saved.
        assertEquals("1", CommanFunctions.getAppPref(context, "app", "TotalUsers"))
        assertEquals("", CommanFunctions.getAppPref(context, "app", "user"))
        CommanFunctions.saveAppPref(context, "app", "totalUsers", "7")
        assertEquals("7", CommanFunctions.getAppPref(context, "app", "totalUsers"))
        // The version name and code come from the package info of the built manifest.
        assertEquals("1.1.0", CommanFunctions.getAppVersionName(context))
        assertEquals(25, CommanFunctions.getAppVersionCode(context))
    }

    @Test
    fun toastIsReusedAndNotShownForAFinishingActivity() {
        val activity = launcher()
        // Passing null as the toast makes a new one, shown with the given text and gravity. The !!
        // fails the test if none comes back.
        val toast = CommanFunctions.showToast(activity, null, "Jai", Toast.LENGTH_SHORT, Gravity.CENTER)!!
        assertEquals("Jai", ShadowToast.getTextOfLatestToast())
        assertEquals(Gravity.CENTER, toast.gravity)
        // Passing the earlier toast reuses that same object with new text, and it counts as a
        // second show.
        assertSame(toast, CommanFunctions.showToast(activity, toast, "Ram", Toast.LENGTH_SHORT, Gravity.CENTER))
        assertEquals("Ram", ShadowToast.getTextOfLatestToast())
        assertEquals(2, ShadowToast.shownToastCount())
        // A null activity, or one that is finishing, shows nothing and returns null, so the shown
        // count stays at 2.
        assertNull(CommanFunctions.showToast(null, toast, "Ram", Toast.LENGTH_SHORT, Gravity.CENTER))
        activity.finish()
        assertNull(CommanFunctions.showToast(activity, toast, "Ram", Toast.LENGTH_SHORT, Gravity.CENTER))
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun customTabOpensTheLinkAndWithoutABrowserNothingBreaks() {
        val activity = launcher()
        CommanFunctions.openCustomBrowserTab(activity, "https://example.org/jap")
        val opened = shadowOf(activity).nextStartedActivity
        // The started intent carries the link as its data, plus the custom-tabs session extra that
        // marks it for display as a tab.
        assertEquals("https://example.org/jap", opened.dataString)
        assertTrue(opened.hasExtra("android.support.customtabs.extra.SESSION"))

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, as on a device without a browser. The helper has to absorb that,
        // and also a null activity, with nothing started.
        shadowOf(activity.application).checkActivities(true)
        CommanFunctions.openCustomBrowserTab(activity, "https://example.org/jap")
        CommanFunctions.openCustomBrowserTab(null, "https://example.org/jap")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun progressAndAlertDialogsShowAndClose() {
        val activity = launcher()
        // The progress dialog accepts any layout id. This one is used so the content view can be
        // checked through its EditText.
        val progress = CommanFunctions.getProgressDialog(activity, R.layout.dialog_numeric_input)
        assertTrue(progress.isShowing)
        // The dialog cannot be cancelled by back or by touching outside, so only
        // closeProgressDialog dismisses it. That call does nothing when given null.
        assertFalse(shadowOf(progress).isCancelable)
        assertTrue(progress.findViewById<android.view.View>(R.id.editTextNumeric) != null)
        CommanFunctions.closeProgressDialog(progress)
        assertFalse(progress.isShowing)
        CommanFunctions.closeProgressDialog(null)

        // The arguments go message, context, title.
        CommanFunctions.showAlertMsgCtx("Saved", activity, "Backup")
        val alert = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Backup", shadowOf(alert).title)
        assertEquals("Saved", shadowOf(alert).message)
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The button's dismiss goes through the dialog's handler, so idle has to run before
        // isShowing turns false.
        idle()
        assertFalse(alert.isShowing)
    }

    @Test
    fun playServicesAndEmulatorChecksAsTheHostAnswers() {
        // The host has no Google Play services package; a missing activity counts as available.
        assertFalse(CommanFunctions.checkPlayServices(launcher()))
        assertTrue(CommanFunctions.checkPlayServices(null))
        // isEmulator reads Build values. The host defaults give false, and a brand of generic
        // alone also gives false. Adding a device of generic_x86 gives true.
        assertFalse(CommanFunctions.isEmulator())
        ShadowBuild.setBrand("generic")
        assertFalse(CommanFunctions.isEmulator())
        ShadowBuild.setDevice("generic_x86")
        assertTrue(CommanFunctions.isEmulator())
        // reset restores the Build values, so a fingerprint starting with generic is shown to be
        // enough on its own, without the brand and device set above.
        ShadowBuild.reset()
        ShadowBuild.setFingerprint("generic/sdk/x86")
        assertTrue(CommanFunctions.isEmulator())
    }

    @Test
    fun imageCacheKeepsAPictureAndMissesAnAbsentOne() {
        val activity = launcher()
        // A 4 by 3 pixel bitmap is written by file name under the activity's cache directory, then
        // decoded back with the same size.
        FileIOUtilities.setImageInCache(activity, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), "center.jpg")
        assertTrue(File(activity.cacheDir, "center.jpg").length() > 0)
        val back = FileIOUtilities.getImageFromCache(activity, "center.jpg")!!
        assertEquals(4, back.width)
        assertEquals(3, back.height)
        // Reading the picture leaves no handle open on its file.
        assertTrue(File("/proc/self/fd").listFiles()!!.none {
            runCatching { java.nio.file.Files.readSymbolicLink(it.toPath()).endsWith("center.jpg") }.getOrDefault(false)
        })
        // A name with no file behind it gives null.
        assertNull(FileIOUtilities.getImageFromCache(activity, "absent.jpg"))
    }

    @Test
    fun cacheFilesAreWrittenReadDatedAndDeleted() {
        val files = FileIOUtilities.getObject()
        val parent = context.filesDir
        // Files are kept under parent/Local/<type>/<name>. Reading a file that does not exist
        // gives an empty string.
        assertEquals("", files.readFileFromCache("cards", "json", parent, false))
        assertTrue(files.writeFileToCache("  [1,\n2]  ", "cards", "json", parent, false))
        // The stored text reads back without its surrounding spaces or its line break, so the
        // padded two-line array becomes "[1,2]".
        assertEquals("[1,2]", files.readFileFromCache("cards", "json", parent, false))

        // A stale dated copy with the same name is planted first. A dated write stores
        // name_<device date> and removes older dated copies, leaving exactly one file.
        File(parent, "Local/json/cards_01-01-2000").writeText("old")
        assertTrue(files.writeFileToCache("new", "cards", "json", parent, true))
        assertEquals(listOf("cards_" + DateTimeFormat.getDeviceDate()), File(parent, "Local/json").list()!!.toList())
        assertEquals("new", files.readFileFromCache("cards", "json", parent, true))
        assertTrue(files.writeFileToCache("kept", "quotes", "json", parent, false))
        // deleteFile removes the dated cards file and leaves the quotes file alone.
        files.deleteFile("cards", "json", parent)
        assertEquals(listOf("quotes"), File(parent, "Local/json").list()!!.toList())
        // Writing under a parent directory that does not exist returns false instead of throwing.
        assertFalse(files.writeFileToCache("x", "cards", "json", File(parent, "absent"), false))
    }

    @Test
    fun internalFileIsReadBackWholeOrAsEmpty() {
        val activity = launcher()
        // Mode 0 is MODE_PRIVATE. The files sit in the activity's internal storage, where
        // downloadFromCache reads them by name.
        activity.openFileOutput("image.txt", 0).use { it.write("data:abc".toByteArray()) }
        activity.openFileOutput("empty.txt", 0).close()
        assertEquals("data:abc", FileIOUtilities.getObject().downloadFromCache("image.txt", activity))
        // An empty file and a missing one both read as an empty string.
        assertEquals("", FileIOUtilities.getObject().downloadFromCache("empty.txt", activity))
        assertEquals("", FileIOUtilities.getObject().downloadFromCache("absent.txt", activity))
    }

    private fun sortsAs(response: String?, passCode: String, error: Boolean, message: String, dialog: Boolean, activity: Activity) {
        // Clearing the recorded dialogs first means getLatestDialog can only see a dialog shown
        // for this response.
        ShadowDialog.reset()
        // The response doubles as the assertion message, so a failure names the case that broke.
        assertEquals(response, error, ErrorHandler.checkResponseError(response, activity, passCode))
        assertEquals(response, message, ErrorHandler.errorMsg)
        val shown = ShadowDialog.getLatestDialog()
        // Only a SweetAlertDialog that is still showing counts as the warning.
        assertEquals(response, dialog, shown is SweetAlertDialog && shown.isShowing)
    }

    @Test
    fun responseErrorsAreSortedIntoMessagesAndWarnings() {
        val activity = launcher()
        val noNetwork = activity.getString(R.string.txt_no_network_available)
        val problem = activity.getString(R.string.txt_some_problem_occured)
        // NoConnection and a null response both mean no network, and a 404 response code means an
        // invalid response.
        sortsAs("NoConnection", "", true, noNetwork, true, activity)
        sortsAs(null, "", true, noNetwork, true, activity)
        sortsAs("response code 404", "", true, activity.getString(R.string.txt_invalid_response), true, activity)
        // The JSON_ERROR_NO_DIALOG pass code keeps the message but shows no dialog.
        sortsAs("PHP Fatal error in line 3", "JSON_ERROR_NO_DIALOG", true, problem, false, activity)
        sortsAs("Parse: syntax error", "", true, problem, true, activity)
        // After #ERROR:, ERROR- or USER_INFO:, the rest of the text becomes the message in upper
        // case: "x#ERROR:pin wrong" gives "PIN WRONG".
        sortsAs("x#ERROR:pin wrong", "", true, "PIN WRONG", true, activity)
        sortsAs("code ERROR-timeout", "", true, "TIMEOUT", true, activity)
        // An invalid user name is reported word for word.
        sortsAs("Invalid User name", "", true, "Invalid User name", true, activity)
        sortsAs("a:USER_INFO:locked", "", true, "LOCKED", true, activity)
        sortsAs("PROBLEM IN PROCESSING REQUEST", "", true, problem, true, activity)
        sortsAs("all good", "", false, "", false, activity)
        // A marker with nothing after it does not count as an error.
        sortsAs("x#ERROR:", "", false, "", false, activity)
        // With no activity, the response still counts as an error, but no message is stored.
        assertTrue(ErrorHandler.checkResponseError("NoConnection", null, ""))
        assertEquals("", ErrorHandler.errorMsg)
    }

    @Test
    fun jsonResponseErrorsFollowTheirPassCodes() {
        val activity = launcher()
        val problem = activity.getString(R.string.txt_some_problem_occured)
        // With JSON_ERROR, a status of ERROR in either case is an error. The message comes from
        // message or msg, and error_type is kept in errorType. When neither text is present, the
        // generic problem message is used.
        sortsAs("""{"status":"ERROR","error_type":"AUTH","message":"Bad pin"}""", "JSON_ERROR", true, "Bad pin", true, activity)
        assertEquals("AUTH", ErrorHandler.errorType)
        sortsAs("""{"status":"error","msg":"Try later"}""", "JSON_ERROR", true, "Try later", true, activity)
        sortsAs("""{"status":"ERROR"}""", "JSON_ERROR", true, problem, true, activity)
        sortsAs("""{"status":"OK","message":"fine"}""", "JSON_ERROR", false, "", false, activity)
        // Text that is not JSON falls back to the #ERROR: rule, and NO_DIALOG again only hides the
        // dialog.
        sortsAs("oops #ERROR:late", "JSON_ERROR", true, "LATE", true, activity)
        sortsAs("""{"status":"ERROR"}""", "JSON_ERROR_NO_DIALOG", true, problem, false, activity)
        sortsAs("oops #ERROR:late", "JSON_ERROR_NO_DIALOG", true, "LATE", false, activity)
        // With the JSON pass code, the value under the "#error:" key becomes the message,
        // upper-cased after any USER_INFO: prefix, and no dialog is shown. Text that is not JSON
        // gives the problem message.
        sortsAs("""{"#error:":"x#USER_INFO:bad pin"}""", "JSON", true, "BAD PIN", false, activity)
        sortsAs("""{"#error:":"no access"}""", "JSON", true, "NO ACCESS", false, activity)
        sortsAs("#ERROR: not json", "JSON", true, problem, false, activity)
    }

    @Test
    fun connectionIsFoundOnWifiOrMobileButNotOnImsAlone() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(manager)
        val detector = ConnectionDetector(context)
        // Sets up network infos for both Wi-Fi and mobile. Only type is put in state, and it is
        // marked connected only when that state is CONNECTED. A Network object is registered for
        // that type alone. The type name is set by reflection so getTypeName returns WIFI or
        // MOBILE, and the Network is made through its hidden int constructor with a made-up id.
        fun only(type: Int, state: NetworkInfo.DetailedState, extra: String? = null) {
            shadow.clearAllNetworks()
            for ((each, name) in listOf(ConnectivityManager.TYPE_WIFI to "WIFI", ConnectivityManager.TYPE_MOBILE to "MOBILE")) {
                val up = each == type && state == NetworkInfo.DetailedState.CONNECTED
                val info = ShadowNetworkInfo.newInstance(if (each == type) state else NetworkInfo.DetailedState.DISCONNECTED, each, 0, true, up)
                shadowOf(info).setExtraInfo(extra)
                ReflectionHelpers.setField(info, "mTypeName", name)
                shadow.setNetworkInfo(each, info)
                if (each == type) shadow.addNetwork(android.net.Network::class.java.getConstructor(Int::class.java).newInstance(each + 100), info)
            }
        }
        only(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED)
        assertTrue(detector.isConnectingToInternet)
        assertEquals("WiFi", detector.networkConnection)
        // A mobile network whose extra info is ims does not count as internet. With no extra info,
        // or with internet, it does.
        only(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED, "ims")
        assertFalse(detector.isConnectingToInternet)
        only(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED)
        assertTrue(detector.isConnectingToInternet)
        only(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED, "internet")
        assertTrue(detector.isConnectingToInternet)
        assertEquals("Mobile Network", detector.networkConnection)
        // A disconnected Wi-Fi, with mobile also down, gives no connection and an empty name.
        only(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED)
        assertFalse(detector.isConnectingToInternet)
        assertEquals("", detector.networkConnection)
    }

    @Test
    fun permissionsAreCheckedAndOnlyTheMissingOnesRequested() {
        val activity = launcher()
        val shadow = shadowOf(activity)
        // Permissions start out denied on the host. Granting through the application shadow makes
        // checkPermission return true.
        assertFalse(PermissionHelper.checkPermission(activity, Manifest.permission.CAMERA))
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(PermissionHelper.checkPermission(activity, Manifest.permission.CAMERA))

        // CAMERA is already granted, so only READ_SMS is requested, under PERMISSION_REQUEST_CODE.
        PermissionHelper.requestSmsPermission(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_SMS))
        assertEquals(listOf(Manifest.permission.READ_SMS), shadow.lastRequestedPermission.requestedPermissions.toList())
        assertEquals(PermissionHelper.PERMISSION_REQUEST_CODE, shadow.lastRequestedPermission.requestCode)

        // While a permission is missing, both calls return false and request it, each with its own
        // request code.
        assertFalse(PermissionHelper.requestStoragePermission(activity))
        assertEquals(PermissionHelper.STORAGE_PERMISSION_CODE, shadow.lastRequestedPermission.requestCode)
        assertFalse(PermissionHelper.checkPhoneStatePermission(activity))
        assertEquals(PermissionHelper.PERMISSION_REQUEST_CODE_PHONE_STATE, shadow.lastRequestedPermission.requestCode)

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        // Once everything is granted, no call requests anything, so the last recorded request is
        // still the same object.
        val last = shadow.lastRequestedPermission
        PermissionHelper.requestSmsPermission(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_SMS))
        assertTrue(PermissionHelper.checkPhoneStatePermission(activity))
        assertTrue(PermissionHelper.requestStoragePermission(activity))
        assertSame(last, shadow.lastRequestedPermission)
    }

    @Test
    fun notificationHelpersTellForegroundClearAndReadTimes() {
        val processes = shadowOf(context.getSystemService(ActivityManager::class.java))
        fun process(name: String, importance: Int) = ActivityManager.RunningAppProcessInfo().apply {
            // Both pkgList and processName are filled, so either way of matching the app's package
            // finds the entry.
            processName = name; pkgList = arrayOf(name); this.importance = importance
        }
        // The app counts as being in the background when its own process is cached, even while
        // another app's process is in the foreground.
        processes.setProcesses(listOf(process("other.app", ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
            process(context.packageName, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)))
        assertTrue(NotificationUtils.isAppIsInBackground(context))
        processes.setProcesses(listOf(process(context.packageName, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)))
        assertFalse(NotificationUtils.isAppIsInBackground(context))

        val notifications = context.getSystemService(NotificationManager::class.java)
        val posted = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.default_center).setContentTitle("Jap").build()
        notifications.notify(1, posted)
        notifications.notify(2, posted)
        // clearNotifications cancels every notification the app posted, here ids 1 and 2.
        NotificationUtils.clearNotifications(context)
        assertEquals(0, shadowOf(notifications).size())

        // getTimeMilliSec reads yyyy-MM-dd HH:mm:ss in the default time zone, and the expected
        // value is built the same way. Any other format gives 0.
        val expected = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 14, 6, 30, 15) }.timeInMillis
        assertEquals(expected, NotificationUtils.getTimeMilliSec("2024-01-14 06:30:15"))
        assertEquals(0L, NotificationUtils.getTimeMilliSec("14-01-2024"))
    }

    @Test
    fun oldDatewiseCountsMoveIntoTheRamCardAndRaiseItsLifetimeCount() {
        // setup and settle let the screen finish its own start-up work before the test plants
        // preference data.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val ram = context.getSharedPreferences("RAM", 0)
        // The RAM card starts at 300. The two dated counts, 108 + 216 = 324, replace that value
        // rather than being added to it.
        ram.edit().putInt("life_time_counter", 300).commit()
        val old = context.getSharedPreferences("MyPreferences", 0)
        old.edit().putInt("01-12-2023", 108).putInt("02-12-2023", 216).putString("theme", "dark").commit()
        // Dated entries are copied into the RAM card's preferences under the same keys. In this
        // run the old file is left empty, including its theme entry.
        main.consolidateDatewisePrefs(context)
        assertEquals(108, ram.getInt("01-12-2023", 0))
        assertEquals(216, ram.getInt("02-12-2023", 0))
        assertEquals(324, ram.getInt("life_time_counter", 0))
        assertTrue(old.all.isEmpty())

        // A later dated entry leaves the lifetime count at 324. When no key has the dd-MM-yyyy
        // shape, for example a single-digit day, the third run leaves the old entries as they are.
        old.edit().putInt("03-12-2023", 5).commit()
        main.consolidateDatewisePrefs(context)
        assertEquals(324, ram.getInt("life_time_counter", 0))
        old.edit().putString("theme", "dark").putInt("3-12-2023", 9).commit()
        main.consolidateDatewisePrefs(context)
        assertEquals(mapOf("theme" to "dark", "3-12-2023" to 9), old.all)
    }

    @Test
    fun datesAreValidOnlyAsDayMonthYear() {
        // get without setup returns an activity that has not been created, and isValidDate still
        // works on it.
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        // Only a two-digit day, a two-digit month and a four-digit year joined by dashes pass. Day
        // 32 is rejected rather than rolled into the next month.
        assertTrue(main.isValidDate("31-12-2024"))
        assertFalse(main.isValidDate("32-01-2024"))
        assertFalse(main.isValidDate("1-01-2024"))
        assertFalse(main.isValidDate("2024-01-15"))
    }

    @Test
    fun volleyRequestsAreTaggedQueuedAndCancelledByTag() {
        // A server socket on a free port listens but never replies, so the requests stay pending
        // and can still be cancelled.
        ServerSocket(0).use { silent ->
            val app = context as MyApplication
            val url = "http://localhost:${silent.localPort}/"
            val tagged = StringRequest(url, {}, {})
            val untagged = StringRequest(url, {}, {})
            val other = StringRequest(url, {}, {})
            // An empty tag and no tag both fall back to MyApplication.TAG.
            app.addToRequestQueue(tagged, "sync")
            app.addToRequestQueue(untagged, "")
            app.addToRequestQueue(other)
            assertEquals("sync", tagged.tag)
            assertEquals(MyApplication.TAG, untagged.tag)
            assertEquals(MyApplication.TAG, other.tag)
            // Cancelling by a tag reaches only the requests that carry that tag.
            app.cancelPendingRequests("sync")
            assertTrue(tagged.isCanceled)
            assertFalse(untagged.isCanceled)
            app.cancelPendingRequests(MyApplication.TAG)
            assertTrue(untagged.isCanceled && other.isCanceled)
        }
    }
}
