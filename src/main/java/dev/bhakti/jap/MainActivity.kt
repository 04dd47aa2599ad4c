/*
 * Hosts the main counting screen: a ViewPager2 of page fragments, turned with a book-flip
 * transformer, plus a right-side drawer of settings and actions. onCreate loads preferences into
 * the shared CommonVar state and sizes the pager from today's count and the mala size. After a
 * short delay, it adds a fresh page when the stored last-count date is before today. Remote Config
 * values flow into CommonVar through processRemoteConfigUpdates, both on the first fetch and on
 * each real-time update; that step may show an update dialog and refresh the last page's center
 * image. A looping background track follows the activity lifecycle, while the one-shot shankh
 * player clears ViewPagerAdapter.isFragmentBeingProcessed whenever it ends, fails, pauses or is
 * released. Drawer dialogs change mala size, daily target, theme and counters through
 * CardPrefManager and CommonPrefManager; some of them restart the screen afterwards.
 */
package dev.bhakti.jap

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.material.navigation.NavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer2

import dev.bhakti.common.CommanFunctions
import dev.bhakti.common.CommonVar
import dev.bhakti.jap.adapters.ViewPagerAdapter
import dev.bhakti.jap.databinding.ActivityMainBinding
import dev.bhakti.jap.fragments.PageFragment
import dev.bhakti.jap.interface_.OnPageNavigationButtonClick
import dev.bhakti.util.SyncPreferencesFileWorker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import yuku.ambilwarna.AmbilWarnaDialog

class MainActivity : BaseActivity(), OnPageNavigationButtonClick {
    private lateinit var binding: ActivityMainBinding // View binding
    /**
     * Public and lateinit; onCreate assigns it before any pager work, and lastPageIndex checks
     * isInitialized before reading it.
     */
    lateinit var adapter: ViewPagerAdapter
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null // removed in onDestroy
    /**
     * Page count computed once in onCreate from today's counter and the mala size, and handed to
     * the adapter's constructor.
     */
    var pageCountTmp: Int = 0

    // MediaPlayers for background sound and shankh sound
    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    /**
     * Starts as an idle instance, which soundAlert releases before creating the real shankh
     * player. It becomes null after playback completes or in onDestroy, so every use goes through
     * a safe call.
     */
    private var mediaPlayerShankh: MediaPlayer? = MediaPlayer()
    /**
     * Formats the dd-MM-yyyy strings used as per-day counter keys and as the stored
     * last_count_date, in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /**
     * Maps densityDpi to the first bucket whose upper bound it does not exceed, using the platform
     * constants 160, 240, 320, 480 and 640. For example, 420 dpi passes the 240 and 320 checks and
     * stops at 480, giving "XXHDPI"; 213 dpi gives "HDPI"; anything above 640 gives "Unknown".
     */
    fun getScreenDensityBucket(context: Context): String {
        val densityDpi = context.resources.displayMetrics.densityDpi
        return when {
            densityDpi <= DisplayMetrics.DENSITY_DEFAULT -> "MDPI"
            densityDpi <= DisplayMetrics.DENSITY_HIGH -> "HDPI"
            densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
            densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
            densityDpi <= DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
            else -> "Unknown"
        }
    }

    /**
     * With no count today, the adapter's minimum page count is used. Otherwise the result is the
     * completed and partial cycles plus one page: with malaSize 108 and 250 counts, ceil(250/108)
     * = 3, so 4 pages; with exactly 216 counts, 2 + 1 = 3 pages.
     */
    private fun calculatePageCount(malaSize: Int, curDateCounter: Int): Int {
        return if (curDateCounter == 0) ViewPagerAdapter.MIN_PAGE_COUNT else Math.ceil(curDateCounter.toDouble() / malaSize).toInt() + 1
    }

    companion object {
        /**
         * Request code passed to startIntentSenderForResult by showPhoneNumberHint, so the
         * picker's result can be told apart from other results.
         */
        private const val PHONE_NUMBER_HINT_REQUEST_CODE = 1001
    }

    /**
     * Setup order matters: the density bucket and both preference managers are initialised first,
     * because the first-time flag, binding, pager sizing and menu titles below all read from them
     * or from CommonVar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonVar.densityBucket = this.getScreenDensityBucket(this)
        CommonPrefManager.init(this)
        CardPrefManager.init(applicationContext)
        CommonVar.isFirstTime = CommonPrefManager.getFirstTimeFlagOnly(CommonPrefManager.PREF_KEY_firstTimeFlag, 0)
        // A first-time flag of 0 shows the welcome dialog. It is built before setContentView, and
        // it is shown over the activity once the window appears.
        if (CommonVar.isFirstTime == 0) {
            showTipOfTheDayDialog(this, "let_start")
        }
        // Inflate layout using view binding
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Set the window background
        window.decorView.setBackgroundResource(R.drawable.ram_welcome)

        // Handles the launch intent; later intents arrive through onNewIntent and take the same
        // path.
        handleIntent(intent)

        MainViewModel(this)
        // Runs before the initializeCommonVars coroutine below sets deviceID, so this call sees
        // whatever deviceID already held. If that is empty, nothing is scheduled.
        scheduleNightlySync(this)
        // Loads stored settings on the IO dispatcher. onCreate does not wait for it, so code
        // further down runs while this load may still be in progress.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                initializeCommonVars()
            }
        }
        requestNotificationPermission()
        val imgNavigationRes = CommonVar.selectedJapCard.imgNavigation
        // getIdentifier returns 0 when no drawable has that name. In that case the else branch
        // loads imgJapCenter as a URI through Glide, with default_center shown if loading fails.
        val imgNavigationResInt = resources.getIdentifier(
            imgNavigationRes, "drawable", packageName
        )
        if (imgNavigationResInt != 0) {
            binding.imgNavigationBar.setImageResource(imgNavigationResInt)
        } else {
            Glide.with(this)
                .load(Uri.parse(CommonVar.selectedJapCard.imgJapCenter))
                .error(R.drawable.default_center)
                .into(binding.imgNavigationBar)

        }
        binding.tvAppVersion.text = "V-" + CommonVar.appVersionName

        binding.tvShareApp.setOnClickListener {
            shareApp()
        }
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            userRatingHandler(rating)
        }
        // Reads the mala size (default 108) and today's counter (default 0) from the preferences
        // file named after the last used jap id; today's key is the formatted current date.
        val mainPreferences = getSharedPreferences(CommonVar.lastUsedJapId, MODE_PRIVATE)
        val malaSize = mainPreferences.getInt("mala_size", 108)
        val curDateCounter = mainPreferences.getInt(dateFormat.format(Date()), 0)
        pageCountTmp = calculatePageCount(malaSize, curDateCounter)

        adapter = ViewPagerAdapter(
            supportFragmentManager, lifecycle, pageCountTmp
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.setPageTransformer(BookFlipPageTransformer2())

        // post defers the jump until the pager has been laid out, so setCurrentItem lands on the
        // adapter's final page without animation. The index guard skips an empty adapter.
        binding.viewPager.post {
            val lastPage = adapter.itemCount - 1
            Log.d("pageCountTmp-lastPageIndex", lastPage.toString())
            if (lastPage >= 0) binding.viewPager.setCurrentItem(lastPage, false)

        }
        // A separate delayed check that may add a page for a new day, then moves to the last page
        // again.
        checkAndUpdateViewPager()
        // Setup navigation drawer toggle
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, R.string.OpenDrawer, R.string.CloseDrawer
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        var fontType = Typeface.createFromAsset(assets, CommonVar.fontType)
        if (CommonVar.selectedLang.equals("en")) {
            fontType = Typeface.createFromAsset(assets, CommonVar.fontTypeEn)
        }

        val navigationView = binding.navigationView
        val menu: Menu = navigationView.menu

        val menuItemCountEdit: MenuItem = menu.findItem(R.id.nav_mala_count)
        // Titles show the current mala size and daily target. The numeric dialogs rewrite these
        // same MenuItems when a new value is saved.
        menuItemCountEdit.title = "${resources.getString(R.string.size_of_1_cycle_mala)} - ${CommonVar.selectedJapCard.defaultJapCounter}"
        val menuItemTargetEdit = menu.findItem(R.id.nav_mala_target)
        menuItemTargetEdit.title =
            "${resources.getString(R.string.daily_target)} - ${CommonVar.selectedJapCard.dailyJapTarget}"


        // A null tint list keeps each menu icon's own colours instead of tinting them.
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                return navigationHandler(menuItem)
            }
        })
        // Starts the background track only when the stored background-music state is 1.
        setupMediaPlayer()


        // Fetches Remote Config and registers the real-time listener; the registration is removed
        // in onDestroy.
        handleRemoteConfig()

        // Empty string when no registration id is stored.
        CommonVar.appUserID = CommonPrefManager.getUserRegistrationId() ?: ""


    }

    /**
     * Waits 100 ms on the lifecycle scope, so the coroutine is cancelled if the activity is
     * destroyed first. It then runs the date comparison on the main thread.
     */
    private fun checkAndUpdateViewPager() {
        lifecycleScope.launch {
            delay(100)
            updateViewPagerWithDateComparison()
        }
    }

    /**
     * Compares the stored last_count_date with today at day precision. If today is later, or the
     * stored value is missing or unparseable, a new page is appended and today becomes the stored
     * date. In every case the pager ends on its last page.
     */
    private fun updateViewPagerWithDateComparison() {
        Log.d("mainactivity", "updateViewPager")
        var lastDate: Date? = null

        var lastCountOfDate = CardPrefManager.getLastCountDate(this, "last_count_date")
        try {
            // A ParseException leaves lastDate null, which the check below treats as a new day.
            lastDate = dateFormat.parse(lastCountOfDate)
        } catch (e: ParseException) {
        }
        val currentDate = Date()
        val currentDateString = dateFormat.format(currentDate)
        var currentDateTmp: Date? = null
        try {
            // Formatting and then re-parsing drops the time of day, so the comparison is between
            // two midnights. A stored value from an earlier day is before today; the same day is
            // equal and not before.
            currentDateTmp = dateFormat.parse(currentDateString)
        } catch (e: ParseException) {
        }
        // Example: a stored date from yesterday is before today, so a page is added. A stored date
        // of today, or one later than today, takes the else branch and only moves to the last
        // page.
        if (lastDate == null || lastDate.before(currentDateTmp)) {
            adapter.addPageFragment(false)
            ViewPagerAdapter.isFragmentBeingProcessed = false // no shankh plays for a new day's page
            binding.viewPager.setCurrentItem(adapter.itemCount - 1, false)


            // Recording today ensures later calls on the same day do not add more pages.
            CardPrefManager.setJapCardData(this, "last_count_date", currentDateString)
        } else {
            binding.viewPager.setCurrentItem(adapter.itemCount - 1, false)
        }

    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request code is matched
        // in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), CommonVar.POST_NOTIFICATION_PERMISSION_CODE
                )
            }
        }
    }

    /**
     * Fills CommonVar from the two preference stores: the daily target, FCM id, lock-screen music
     * and volume-button modes, sound alert, haptic mode, vibration level, user id and
     * background-music state. It runs on the IO dispatcher.
     */
    internal suspend fun initializeCommonVars() {
        withContext(Dispatchers.IO) {
            CommonVar.selectedJapCard.dailyJapTarget = CardPrefManager.getJapCardDataInt(
                CommonPrefManager.PREF_NAME_MALA_DAILY_TARGET, 10
            )
            // Reads a snapshot map of all entries, so the casts below see stored types exactly as
            // saved.
            val allPrefs = CommonPrefManager.sharedPreferences.all
            try {
                // Missing or mistyped values fall back to defaults
                CommonVar.USER_FCM_ID = allPrefs["USER_FCM_ID"] as? String ?: ""
                // The as? casts yield null for a missing key or a value of another type, and the
                // elvis falls back to 0 or "".
                CommonVar.is_lockScreenMusicState =
                    allPrefs[CommonPrefManager.PREF_KEY_lockScreenMusicState] as? Int ?: 0
                CommonVar.isVolumeButtonMode =
                    allPrefs[CommonPrefManager.PREF_KEY_isVolume_mode] as? Int ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }

            CommonVar.selectedJapCard.isJapDailySoundOnTarget =
                CardPrefManager.getJapCardDataInt(CommonPrefManager.PREF_KEY_isSoundAlert, 1)
            CommonVar.isHapticMode =
                CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_HapticFeedback, 0)
            // "medium" is used when no vibration level is stored.
            CommonVar.vibrationLevel =
                CommonPrefManager.getPrefData(baseContext, CommonPrefManager.KEY_VIBRATION_LEVEL, "medium").toString()
            CommonVar.appUserID = CommonPrefManager.getUserRegistrationId() ?: ""
            CommonVar.is_bgMusicState =
                CommonPrefManager.getFirstTimeFlag(CommonPrefManager.PREF_KEY_bgMusicState, 0)
            Log.d("fetch-",CommonVar.vibrationLevel)

            // The device id is only read when this is not the first run. Settings.Secure can
            // return null, and the !! then throws, which is caught and stored as "".
            if (CommonVar.isFirstTime != 0) {
                CommonVar.deviceID = try {
                    Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    )!!
                } catch (e: Exception) {
                    ""   // fallback if something fails
                }
            }
        }
    }


    /**
     * In debug builds the minimum fetch interval is 0, so every fetch reaches the server;
     * otherwise cached values younger than 3600 seconds are reused.
     */
    private fun handleRemoteConfig() {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = if (CommonVar.debugFlag) 0 else 3600
        }
        remoteConfig = Firebase.remoteConfig

        // Set configuration
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Fetch and activate remote config values
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // task.result is true when newly fetched values were activated, and false when the
                // active values were already current. processRemoteConfigUpdates runs either way
                // on success.
                processRemoteConfigUpdates(task.result)
            } else {
                Log.d("remoteConfig_int", "Remote config fetch failed")
            }
        }

        // Real-time updates arrive here while the activity is alive. Keeping the registration lets
        // onDestroy remove it.
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d("remoteConfig_int", "Updated keys: " + configUpdate.updatedKeys)
                // Updated values stay inactive until activate() finishes, so processing waits for
                // that completion. An update with no keys changes nothing.
                if (configUpdate.updatedKeys.isNotEmpty()) {
                    remoteConfig.activate().addOnCompleteListener {
                        processRemoteConfigUpdates(true)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w("remoteConfig_int", "Config update error with code: " + error.code, error)
            }
        })
    }

    /**
     * Copies the Remote Config values into CommonVar, then runs the update check and refreshes the
     * last page. A key missing from the config reads as "" for strings and 0 for longs.
     */
    private fun processRemoteConfigUpdates(updated: Boolean) {
        // Fetch and assign remote config values
        CommonVar.app_share_msg = remoteConfig.getString("app_share_msg")
        CommonVar.app_share_msg_eng = remoteConfig.getString("app_share_msg_eng")
        CommonVar.inAppMessageRemote = remoteConfig.getString("app_inapp_msg")
        CommonVar.isAppUpdate = remoteConfig.getLong("isAppUpdate")
        CommonVar.connectionIP = remoteConfig.getString("app_domain")
        CommonVar.ram_remote_center_card_img_url =
            remoteConfig.getString("ram_remote_center_card_img_url")
        CommonVar.radha_remote_center_card_img_url =
            remoteConfig.getString("radha_remote_center_card_img_url")
        CommonVar.other_useful_apps_page = remoteConfig.getString("other_useful_apps_page")
        Log.d(
            "appversion--",
            CommonVar.appVersionCode.toString() + " -- " + CommonVar.isAppUpdate
        )

        // Check for app updates
        checkForAppUpdate()

        // Runs after the new image URLs are stored, so the refreshed center image can use them.
        callFragmentMethod()

    }

    /**
     * Check if an app update is available and show dialog if needed.
     */
    private fun checkForAppUpdate() {

        // Shows the dialog only when the remote version number is greater than the installed one:
        // a remote value of 25 with appVersionCode "24" shows it, while 24 or the missing-key
        // value 0 does not. appVersionCode must parse as an integer.
        if (CommonVar.isAppUpdate.toInt() > Integer.parseInt(CommonVar.appVersionCode)) {
            Log.d("appversion-", "-- " + CommonVar.isAppUpdate)
            showUpdateDialog(this@MainActivity)
        }
    }

    /**
     * Set up the MediaPlayer instance based on the selected card type.
     */
    private fun setupMediaPlayer() {
        // Releases the player created by the field initialiser, then builds a looping player for
        // the selected card. A card id other than RAM or RADHA uses the custom track, and any
        // failure is only logged.
        try {
            mediaPlayer?.release() // Release existing instance if any
            val resourceId = when (CommonVar.selectedJapCard.japCardId) {
                "RAM" -> R.raw.ram
                "RADHA" -> R.raw.radha
                else -> R.raw.custom
            }
            mediaPlayer = MediaPlayer.create(this, resourceId).apply {
                isLooping = true // Set to loop the sound
                if (CommonVar.is_bgMusicState == 1) {
                    start()
                    Log.d("MediaPlayer", "MediaPlayer started with resource: $resourceId")
                }
            }
        } catch (e: Exception) {
            Log.e("MediaPlayer", "Error initializing MediaPlayer", e)
        }
    }

    /**
     * Receives intents delivered to the already running activity and routes their extras through
     * handleIntent, as onCreate does for the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("DialogBroadcastReceiver: ", "--44444 onNewIntent")

        // Handle the intent properly
        intent?.let {
            handleIntent(it)
        }
    }

    /**
     * An intent whose extras contain the "notification" key shows an in-app dialog built from the
     * remaining extras.
     */
    private fun handleIntent(intent: Intent) {
        Log.d("DialogBroadcastReceiver: ", "--44444 handleIntent")

        val notification = intent.extras
        if (notification != null && notification.containsKey("notification")) {
            Log.d("isAppInForegroundTmp: ", "---1111")
            // The marker key is removed from the bundle before it is passed on; showNotification
            // reads only "title" and "message" from it.
            notification.remove("notification")
            showNotification(this, notification, "notification")
        }
    }

    /**
     * Builds a credential hint request that allows phone numbers and Google accounts, with a
     * cancel button. It starts the picker under PHONE_NUMBER_HINT_REQUEST_CODE, and a failure to
     * send the intent is only logged.
     */
    private fun showPhoneNumberHint() {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder().setShowCancelButton(true).build()
            ) // Show a cancel button
            .setPhoneNumberIdentifierSupported(true)
            .setAccountTypes(IdentityProviders.GOOGLE)
            .build()

        val credentialsClient = Credentials.getClient(this)

        val hintPickerIntent = credentialsClient.getHintPickerIntent(hintRequest)
        try {
            startIntentSenderForResult(
                hintPickerIntent.intentSender, PHONE_NUMBER_HINT_REQUEST_CODE, null, 0, 0, 0
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("TAG", "Could not start hint picker Intent", e)
        }
    }

    // Updates the center image of the last page fragment
    fun callFragmentMethod() {

        // Looks up the fragment at index pageCount - 1. The cast yields null when it is not a
        // PageFragment, and the change is skipped unless that fragment is added and has a view.
        val pageFragment = adapter.getFragmentAt(adapter.pageCount - 1) as? PageFragment
        // Check if fragment is available, attached, and its view is created
        if (pageFragment != null && pageFragment.isAdded && pageFragment.view != null) {
            pageFragment.changeCenterImage(" ") // Call the method to change the image
        } else {
            Log.w("callFragmentMethod", "Fragment is not added or its view is null.")
        }
    }

    /**
     * Releases both players and nulls them, so onResume or later callbacks see null rather than a
     * released instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Release MediaPlayers when the activity is destroyed to free up resources
        mediaPlayer?.release()
        mediaPlayerShankh?.release()
        ViewPagerAdapter.isFragmentBeingProcessed = false // a released shankh never ends
        configUpdateRegistration?.remove() // a destroyed screen takes no more remote-config updates
        mediaPlayer = null
        mediaPlayerShankh = null
    }

    override fun onPause() {
        super.onPause()
        // With lock-screen music state 0, leaving the screen pauses the background track; with any
        // other value it keeps playing.
        if (CommonVar.is_lockScreenMusicState == 0) {
            // Pause the MediaPlayer if it is initialized and currently playing
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        }
        // Pausing the shankh means its completion listener will not fire, so the processing flag
        // is cleared here instead.
        if (mediaPlayerShankh?.isPlaying == true) {
            mediaPlayerShankh?.pause()
            ViewPagerAdapter.isFragmentBeingProcessed = false // a paused shankh never ends
        }
    }

    /**
     * Resumes background music only when its state is 1. It creates a new looping player if the
     * field is null, otherwise it restarts a paused one.
     */
    override fun onResume() {
        super.onResume()
        if (CommonVar.is_bgMusicState == 1) {
            // Initialize mediaPlayer if it's not already initialized
            if (mediaPlayer == null) {
                val resourceId = when (CommonVar.selectedJapCard.japCardId) {
                    "RAM" -> R.raw.ram
                    "RADHA" -> R.raw.radha
                    else -> R.raw.custom
                }
                mediaPlayer = MediaPlayer.create(this, resourceId).apply {
                    isLooping = true // Set to loop the sound
                    start() // Start playing
                }
            } else {
                // MediaPlayer is already initialized, just check if it's playing
                if (!mediaPlayer!!.isPlaying) {
                    mediaPlayer?.run {
                        setOnCompletionListener { release()
                            mediaPlayer = null}
                        start()
                    }
                }
            }
        }

    }

    /**
     * Callback for page fragments: smooth-scrolls to the final page.
     */
    override fun lastPage() {
        binding.viewPager.setCurrentItem(adapter.itemCount - 1, true)
    }

    /**
     * Callback for page fragments: smooth-scrolls to the given index.
     */
    override fun nextOrPreviousPage(position: Int) {
        binding.viewPager.setCurrentItem(position, true)

    }

    /**
     * The drawer is attached at the END edge, so both the check and the open/close calls use
     * GravityCompat.END.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Returns the adapter's last index once onCreate has assigned it, and 1 before that.
     */
    fun lastPageIndex(): Int {
        return if (::adapter.isInitialized) {
            adapter.itemCount - 1
        } else {
            1
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification permission request from requestNotificationPermission is handled.
        // An empty grantResults, as when the request is interrupted, counts as not granted.
        if (requestCode == CommonVar.POST_NOTIFICATION_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("firebase_id1", CommonVar.appUserID)
                // When the stored user id matches one of a fixed set of ids, the device subscribes
                // to the "self_test" messaging topic.
                if (CommonVar.appUserID == "user@example.com" || CommonVar.appUserID == "5550100001" || CommonVar.appUserID == "05550100001" || CommonVar.appUserID == "5550100002" || CommonVar.appUserID == "05550100002"
                ) {
                    FirebaseMessaging.getInstance().subscribeToTopic("self_test")
                }
            }
        }
    }



    /**
     * The update prompt cannot be dismissed by tapping outside; "Later" closes it, and "Update"
     * opens the store page for this app's package.
     */
    private fun showUpdateDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        // Set the title of the dialog
        builder.setTitle(getString(R.string.update_available))

        // Set the message for the dialog
        builder.setMessage(getString(R.string.new_version))

        // Prevent the dialog from being dismissed by tapping outside
        builder.setCancelable(false)

        // Set positive button (e.g., "Update")
        builder.setPositiveButton(getString(R.string.update)) { dialog, _ ->
            redirectToPlayStore(context)
        }

        // Set negative button (e.g., "Later")
        builder.setNegativeButton(getString(R.string.later)) { dialog, _ ->
            dialog.dismiss() // Dismiss the dialog if they click "Later"
        }

        // Show the dialog
        builder.show()
    }


    /**
     * Tries the market: scheme first. Any exception, such as no activity handling that scheme,
     * falls back to the web store page for the same package name.
     */
    fun redirectToPlayStore(context: Context) {

        val appPackageName =
            context.packageName

        try {
            // Try to open the app page in the Play Store app

            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            )

        } catch (anfe: Exception) {
            // If Play Store app is not installed, open the Play Store in a web browser
            context.startActivity(

                Intent(

                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )

        }

    }

    /**
     * The positive button is given a null listener and then overridden after show(). getButton
     * returns null before the dialog is shown, and setting the listener directly keeps the dialog
     * open when input is rejected.
     */
    private fun showNumericInputDialogCount(menuview: MenuItem) {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_numeric_input, null)
        val editText = dialogView.findViewById<EditText>(R.id.editTextNumeric)
        editText.setText(CommonVar.selectedJapCard.defaultJapCounter.toString())

        editText.requestFocus()
        // Create the AlertDialog
        val dialog = AlertDialog.Builder(this).setTitle(resources.getString(R.string.size_of_1_cycle_mala))
            .setMessage(getString(R.string.please_enter_a_number)).setView(dialogView)
            .setPositiveButton(getString(R.string.ok), null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }.create()

        // Show the dialog
        dialog.show()
        // Override the positive button to handle validation
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        // Input that is empty or non-numeric becomes 0 through toIntOrNull, so all of those cases
        // share the zero branch.
        positiveButton.setOnClickListener {
            val input = editText.text.toString()
            var inputInt = input.toIntOrNull() ?: 0
            // Validate input: reject empty, non-numeric or zero values
            if (inputInt == 0) {
                // Show error message
                Toast.makeText(this, getString(R.string.please_enter_a_number), Toast.LENGTH_SHORT).show()
                editText.requestFocus() // Keep focus on the edit text
            } else {
                dialog.dismiss()
                // An unchanged value only closes the dialog. A new value updates the menu title
                // and CommonVar, stores mala_size for the current card, records an EDIT entry in
                // the input data array, and restarts this activity.
                if (CommonVar.selectedJapCard.defaultJapCounter != inputInt) {
                    menuview.title = "${resources.getString(R.string.size_of_1_cycle_mala)} - ${inputInt}"
                    CommonVar.selectedJapCard.defaultJapCounter = inputInt
                    CardPrefManager.insertJapCardData(
                        this@MainActivity,
                        "mala_size",
                        inputInt,
                        CommonVar.selectedJapCard.japCardId
                    )
                    CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray,CommonVar.selectedJapCard, "EDIT")
                    // CLEAR_TASK with NEW_TASK replaces the current task with a fresh
                    // MainActivity, so onCreate recomputes the page count with the new mala size.
                    val intent = Intent(this@MainActivity, MainActivity::class.java)
                    intent.putExtra("call_from", "mala_size_changed")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Same validation flow as the mala-size dialog, but for the daily target; the hint shows the
     * field's meaning when it is empty.
     */
    private fun showNumericInputDialogTarget(menuview: MenuItem) {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_numeric_input, null)
        val editText = dialogView.findViewById<EditText>(R.id.editTextNumeric)
        editText.setText(CommonVar.selectedJapCard.dailyJapTarget.toString())
        editText.hint = resources.getString(R.string.daily_target)
        editText.requestFocus()
        // Create the AlertDialog
        val dialog = AlertDialog.Builder(this).setTitle(resources.getString(R.string.daily_target))
            .setMessage(getString(R.string.please_enter_a_number)).setView(dialogView)
            .setPositiveButton(getString(R.string.ok), null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }.create()

        // Show the dialog
        dialog.show()
        // Override the positive button to handle validation
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        positiveButton.setOnClickListener {
            val input = editText.text.toString()
            var inputInt = input.toIntOrNull() ?: 0
            // Validate input: reject empty, non-numeric or zero values
            if (inputInt == 0) {
                // Show error message
                Toast.makeText(this, getString(R.string.please_enter_a_number), Toast.LENGTH_SHORT).show()
                editText.requestFocus() // Keep focus on the edit text
            } else {
                dialog.dismiss()
                // A changed target is stored under the daily-target key for the current card and
                // logged as an EDIT entry. Unlike a mala-size change, the screen is not restarted.
                if (CommonVar.selectedJapCard.dailyJapTarget != inputInt) {
                    menuview.title = "${resources.getString(R.string.daily_target)} - ${inputInt}"
                    CommonVar.selectedJapCard.dailyJapTarget = inputInt
                    CardPrefManager.insertJapCardData(
                        this@MainActivity,
                        CommonPrefManager.PREF_NAME_MALA_DAILY_TARGET,
                        inputInt,
                        CommonVar.selectedJapCard.japCardId
                    )
                    CommonPrefManager.addDataToJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray,CommonVar.selectedJapCard, "EDIT")

                }
            }
        }

    }

    /**
     * Sends a plain-text share through the system chooser. Language "hi" (case-sensitive) uses
     * app_share_msg, and any other language uses the English message; both come from Remote Config
     * and stay empty until a fetch succeeds.
     */
    private fun shareApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        if (CommonVar.selectedLang.equals("hi", ignoreCase = false)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, CommonVar.app_share_msg)
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, CommonVar.app_share_msg_eng)
        }
        Log.d("firebase_id1", CommonVar.app_share_msg_eng + "***" + CommonVar.app_share_msg)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Whole ratings 0 to 3 show a toast and open the feedback screen, while 4 or 5 open the store
     * page. The comparisons are exact, so a half-star value such as 3.5 matches neither branch and
     * nothing happens.
     */
    private fun userRatingHandler(rating: Float) {
        if (rating == 0f || rating == 1f || rating == 2f || rating == 3f) {

            Toast.makeText(this, getString(R.string.low_rate_msg), Toast.LENGTH_LONG).show()
            val i = Intent(this, FeedBackActivity::class.java)
            startActivity(i)
        } else if (rating == 4f || rating == 5f) {
            val appPackageName = packageName
            try {
                this.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                this.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
                    )
                )
            }
        }
    }





    /**
     * Any action other than "daily" or "lifetime" returns before a dialog is built. Confirming
     * passes the same action string on to resetLifetimeCounter.
     */
    private fun showConfirmationDialog(action: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.confirmation)) // Title of the dialog
        // Customize message based on action
        when (action) {
            "daily" -> builder.setMessage(
                getString(R.string.are_you_sure_you_want_to_reset_the_today_counter_this_can_not_be_undone)
            )
            "lifetime" -> builder.setMessage(getString(R.string.are_you_sure))
            else -> return
        }
        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            resetLifetimeCounter(action)
            dialog.dismiss() // Dismiss the dialog
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss() // Dismiss the dialog
        }

        // Create and show the dialog
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Clears every key in the card preference file, which includes the per-day counters and the
     * theme settings written by showThemeAndColorDialog.
     */
    private fun clearAllPreferences() {
        val editor = CardPrefManager.cardSharedPreferences.edit()
        editor.clear() // Clears all data in the SharedPreferences
        editor.apply() // Applies the changes
    }

    /**
     * Resets the counter shown by the fragment at index 0, if that fragment exists and is a
     * PageFragment.
     */
    fun callResetTodayCounterFragment() {
        val pageFragment = adapter.getFragmentAt(0) as?
                PageFragment  // first page index =0
        pageFragment?.resetTodayCounter()
    }

    /**
     * "daily" zeroes today's counter and subtracts its old value from the lifetime counter;
     * "lifetime" wipes the card preferences and sets the lifetime counter to 0. Both then reset
     * the first page and relaunch the card list in a fresh task, finishing this screen.
     */
    private fun resetLifetimeCounter(action: String) {
        Log.d("reset_work0", action)
        if (action == "daily") {
            // Handle the logic for daily reset here
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val today = dateFormat.format(Date())
            // Example: with 324 counted today, today's key becomes 0 and the lifetime counter is
            // decremented by 324.
            val curCounter = CardPrefManager.getJapCardDataInt(today, 0)
            CardPrefManager.setJapCardDataInt(applicationContext, today, 0)

            CardPrefManager.decrementWriteButtonCounter(
                CommonPrefManager.PREF_KEY_life_time_counter, curCounter
            )


        } else if (action == "lifetime") {
            Log.d("reset_work", action)
            clearAllPreferences()
            CardPrefManager.setJapCardDataInt(
                applicationContext, CommonPrefManager.PREF_KEY_life_time_counter, 0
            )
        } else {
            return
        }
        callResetTodayCounterFragment()
        val intent = Intent(this, JapListCardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Each handled item starts a screen, opens a dialog or shares the app, and returns true. An
     * unknown id returns false so the navigation view treats the item as unhandled.
     */
    private fun navigationHandler(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        when (itemId) {
            R.id.nav_show_jap_cards -> {
                val extras = Bundle()
                extras.putString("call_from", "navigation")
                val intent = Intent(this, JapListCardActivity::class.java)
                intent.putExtras(extras)
                startActivity(intent)
            }
            R.id.nav_summery -> {
                val i = Intent(this, SummaryActivity::class.java)
                startActivity(i)
            }
            R.id.nav_reset_daily_counter -> {
                showConfirmationDialog("daily")
            }
            R.id.nav_reset_life_counter -> {
                showConfirmationDialog("lifetime")
            }
            R.id.nav_mala_count -> {
                showNumericInputDialogCount(menuItem)
            }
            R.id.nav_mala_target -> {
                showNumericInputDialogTarget(menuItem)
            }
            R.id.nav_theme -> {
                showThemeAndColorDialog()  // Open the new dialog
            }


            R.id.nav_share_app -> {
                shareApp()
            }
            R.id.nav_backup_restore -> {
                val i = Intent(this, BackupRestoreActivity::class.java)
                startActivity(i)
            }
            R.id.nav_change_language -> {
                val i = Intent(this, ChangeLanguageActivity::class.java)
                startActivity(i)
            }
            R.id.nav_feedback -> {
                val i = Intent(this, FeedBackActivity::class.java)
                startActivity(i)
            }
            R.id.nav_useful_apps -> {
                Log.d("MainActivity-use", CommonVar.other_useful_apps_page)
                // The link comes from Remote Config, so nothing opens until a fetch has filled
                // other_useful_apps_page.
                if (!CommonVar.other_useful_apps_page.isEmpty()) {
                    CommanFunctions.openCustomBrowserTab(this@MainActivity, CommonVar.other_useful_apps_page)

                }

            }
            R.id.nav_more_setting -> {
                val i = Intent(this, MoreSettings::class.java)
                startActivity(i)
            }
            else -> return false
        }
        return true

    }

    /**
     * Resolves a theme attribute with references followed and returns the raw data field, which
     * for a colour attribute is the ARGB value.
     */
    fun getThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Shows the current dark-mode flag and the two colours from the card preferences, where white
     * and a fixed orange are the defaults. The picker callbacks update the captured selectedColor
     * and selectedTextColor, and Save writes all three values, applies the night mode and status
     * bar colour, and recreates the activity.
     */
    fun showThemeAndColorDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_theme_switch, null)
        val themeSwitch = dialogView.findViewById<Switch>(R.id.themeSwitch)
        val colorCircle = dialogView.findViewById<View>(R.id.colorCircle)
        val resetButton = dialogView.findViewById<Button>(R.id.resetButton)
        val lnHomePageColor = dialogView.findViewById<LinearLayout>(R.id.lnHomePageColor)
        val lnHomeTextColor = dialogView.findViewById<LinearLayout>(R.id.lnHomeTextColor)
        val colorTextCircle = dialogView.findViewById<View>(R.id.colorTextCircle)
        lnHomePageColor.setOnClickListener {
            colorCircle.performClick()
        }
        lnHomeTextColor.setOnClickListener {
            colorTextCircle.performClick()
        }
        val defaultTextColor = Color.parseColor("#FF9933") // Default text color
        val prefs = CardPrefManager.cardSharedPreferences
        val isDarkMode = prefs.getBoolean("dark_mode", false)
        var selectedColor = prefs.getInt("home_bg_color", Color.WHITE)
        var selectedTextColor = prefs.getInt("home_text_color", defaultTextColor)
        themeSwitch.isChecked = isDarkMode
        // mutate() gives each circle its own drawable state, so setting its colour does not change
        // other views that share the same background resource.
        val drawable = colorCircle.background.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(selectedColor)
        }
        val drawableText = colorTextCircle.background.mutate()
        if (drawableText is GradientDrawable) {
            drawableText.setColor(selectedTextColor)
        }
        // Tapping a row performs a click on its circle, so both open the same picker. A cancelled
        // pick leaves the selected colour unchanged.
        colorCircle.setOnClickListener {
            val colorPicker = AmbilWarnaDialog(this, selectedColor, object : AmbilWarnaDialog.OnAmbilWarnaListener {
                override fun onOk(dialog: AmbilWarnaDialog?, color: Int) {
                    selectedColor = color
                    colorCircle.background.setTint(color)
                }

                override fun onCancel(dialog: AmbilWarnaDialog?) {}
            })
            colorPicker.show()


        }
        colorTextCircle.setOnClickListener {
            val colorPicker = AmbilWarnaDialog(this, selectedTextColor, object : AmbilWarnaDialog.OnAmbilWarnaListener {
                override fun onOk(dialog: AmbilWarnaDialog?, color: Int) {
                    selectedTextColor = color
                    colorTextCircle.background.setTint(color) // Update the color preview
                }

                override fun onCancel(dialog: AmbilWarnaDialog?) {}
            })
            colorPicker.show()

        }
        val dialog = AlertDialog.Builder(this).setTitle(getString(R.string.theme_color)).setView(dialogView)
            .setPositiveButton(R.string.save) { _, _ ->
                prefs.edit().putBoolean("dark_mode", themeSwitch.isChecked)
                    .putInt("home_bg_color", selectedColor)
                    .putInt("home_text_color", selectedTextColor) // Save text color
                    .apply()

                AppCompatDelegate.setDefaultNightMode(
                    if (themeSwitch.isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
                window.setStatusBarColor(selectedColor)

                recreate() // Apply changes

            }.setNegativeButton(R.string.cancel, null).create()

        // Reset removes all three stored values, forces light mode and recreates the activity
        // without needing Save.
        resetButton.setOnClickListener {
            themeSwitch.isChecked = false // Reset switch to light mode
            selectedColor = Color.WHITE // Reset color preview
            colorCircle.background.setTint(Color.WHITE) // Update UI
            prefs.edit()
                .remove("dark_mode")
                .remove("home_bg_color")
                .remove("home_text_color") // Remove saved values
                .apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // Reset to light mode
            recreate()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Replaces any previous shankh player with a new one-shot player. The processing flag is
     * cleared when the sound completes and also when creation or start throws, so a failed sound
     * does not leave the flag set.
     */
    fun soundAlert() {
        try {
            mediaPlayerShankh?.release()
            mediaPlayerShankh = MediaPlayer.create(this, R.raw.shankhsound1)
            mediaPlayerShankh?.run {
                setOnCompletionListener {
                    release()
                    mediaPlayerShankh = null
                    ViewPagerAdapter.isFragmentBeingProcessed = false
                }
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ViewPagerAdapter.isFragmentBeingProcessed = false
        }
    }

    /**
     * Moves every date-keyed integer from the "MyPreferences" file into the "RAM" file and sums
     * the values. If any were found, it clears the old file and raises the lifetime counter to
     * that sum when the stored value is lower.
     */
    fun consolidateDatewisePrefs(context: Context) {
        val editor = context.getSharedPreferences("RAM", Context.MODE_PRIVATE).edit()
        val sp = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        var count = 0;
        var noData = true
        for ((key, value) in sp.all) {
            if (isValidDate(key)) {
                editor.putInt(key, value as Int)
                count += value
                noData = false
            }
        }

        // With no date keys, nothing is written and the old file is kept.
        if (noData) return
        editor.apply()
        val editorSp = sp.edit()
        editorSp.clear().apply()
        // Example: date entries holding 100 and 50 give a count of 150; a stored lifetime counter
        // of 120 becomes 150, while a stored 200 stays as it is.
        var oldCount = CardPrefManager.getJapCardDataInt("life_time_counter", 0)
        if (oldCount < count) CardPrefManager.setJapCardDataInt(
            this,
            "life_time_counter",
            count
        )
    }

    /**
     * Checks the dd-MM-yyyy shape only: day 00 to 31, month 01 to 12, and a four-digit year.
     * Calendar validity is not checked, so day 31 with month 02 still matches.
     */
    fun isValidDate(date: String): Boolean {
        // Regex for standard DD-MM-YYYY date format
        val datePattern = "^([0-2][0-9]|3[0-1])-([0][1-9]|1[0-2])-\\d{4}$".toRegex()
        return datePattern.matches(date)
    }

    /**
     * Without a device id nothing is scheduled. Otherwise a 24-hour periodic sync that needs a
     * network connection is enqueued under the unique name "DailyWork".
     */
    fun scheduleNightlySync(context: Context) {
        if (CommonVar.deviceID == "") return
        val workRequest =
            PeriodicWorkRequestBuilder<SyncPreferencesFileWorker>(24, TimeUnit.HOURS).setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                ).build()

        // REPLACE cancels any existing "DailyWork" and enqueues this request, so each call
        // restarts the period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "DailyWork", ExistingPeriodicWorkPolicy.REPLACE, workRequest
        )

        // Logs each state change of this request; the observer is not tied to a lifecycle.
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.id)
            .observeForever { workInfo: WorkInfo? ->
                Log.d("DailyWork", "Work state: ${workInfo?.state}")
            }

    }

    /**
     * A welcome dialog that cannot be dismissed by tapping outside; its only button closes it.
     */
    fun showTipOfTheDayDialog(context: Context, action: String) {
        val tipOfTheDay = getString(R.string.chant_with_devotion)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.welcome_to_ramram_jap)) // Dialog title
        builder.setIcon(R.drawable.ic_app_home)
        builder.setMessage(tipOfTheDay)
        builder.setCancelable(false) // Prevent dismissal on tapping outside
        builder.setPositiveButton(getString(R.string.let_s_start)) { dialog, _ -> dialog.dismiss() }

        builder.create().show()

    }


    fun openPlayStore() {
        val uri = Uri.parse("market://details?id=dev.bhakti.jap.counter")
        val goToMarketIntentNew = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own task. If no app handles the market: URI, the web page
        // for the same fixed package is opened instead.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        goToMarketIntentNew.addFlags(flags)
        try {
            startActivity(goToMarketIntentNew)
        } catch (activityNotFoundNew: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=dev.bhakti.jap.counter")
                )
            )
        }
    }

    /**
     * Uses the bundle's "title" and "message" when present, with fixed defaults otherwise. The
     * dialog can be dismissed by tapping outside, and it gets an OK button unless the action is
     * "jap_cards".
     */
    fun showNotification(context: Context, bundle: Bundle, action: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(bundle.getString("title", "JAP Counter")) // Dialog title
        builder.setIcon(R.drawable.ic_app_home)
        builder.setMessage(bundle.getString("message", "Have a great day")) // Dialog message
        builder.setCancelable(true) // Allow dismissal on tapping outside
        if (action != "jap_cards") builder.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }


}
