/*
 * Exercises MainActivity, the counter screen opened from a card, under Robolectric. It covers the
 * pager of day pages, writing counts, pages added on a new day or a full mala, drawer dialogs,
 * resets, theme colours, sounds, haptics, volume keys, sharing and rating. Most tests reach the
 * screen through openCard with a card index and an optional setup block; customCard's block
 * receives the card list. settle() and idle() drain pending main-thread work between steps. Counts
 * are checked in the SharedPreferences file named after the card id, under today's dd-MM-yyyy key
 * and life_time_counter.
 */
package dev.bhakti.jap

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import dev.bhakti.common.CommonVar
import dev.bhakti.jap.adapters.ViewPagerAdapter
import dev.bhakti.jap.fragments.PageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CounterTest : HostedTest() {
    /**
     * The assertions read getInt(today), so this must match the per-day key that writes are stored
     * under.
     */
    private val today = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())

    private fun pager(main: MainActivity) = main.findViewById<ViewPager2>(R.id.viewPager)

    /**
     * getFragmentAt gives the fragment the adapter holds for a page index, cast so its counter
     * views can be reached.
     */
    private fun page(main: MainActivity, index: Int) = main.adapter.getFragmentAt(index) as PageFragment

    /**
     * Taps the page's write button, then settles so stored counts and any added page are in place
     * before asserting.
     */
    private fun write(main: MainActivity, index: Int) {
        page(main, index).requireView().findViewById<TextView>(R.id.btnWrite).performClick()
        settle()
    }

    /**
     * performIdentifierAction runs the drawer item's handler directly, without opening the drawer.
     */
    private fun menu(main: MainActivity, id: Int) {
        val navigation = main.findViewById<NavigationView>(R.id.navigationView)
        navigation.menu.performIdentifierAction(id, 0)
        settle()
    }

    /**
     * On a fresh store, index 2 is the custom card added after RAM and RADHA, with the given mala
     * size.
     */
    private fun customCard(size: String): MainActivity = openCard(2) { list ->
        list.findViewById<android.view.View>(R.id.fab).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.inputField1).setText("Shiv")
        dialog.findViewById<EditText>(R.id.inputField2).setText(size)
        dialog.findViewById<android.view.View>(R.id.submitButton).performClick()
        idle()
    }

    @Test
    fun openingACardShowsTheCounterOnTodaysPage() {
        val main = openCard(0)
        // The pager opens on the last page, which is today's.
        assertEquals(main.adapter.itemCount - 1, pager(main).currentItem)
        assertEquals("V-1.1.0", main.findViewById<TextView>(R.id.tvAppVersion).text)
        val menu = main.findViewById<NavigationView>(R.id.navigationView).menu
        // The built-in defaults are 108 per mala and a daily target of 10.
        assertEquals("${main.getString(R.string.size_of_1_cycle_mala)} - 108", menu.findItem(R.id.nav_mala_count).title)
        assertEquals("${main.getString(R.string.daily_target)} - 10", menu.findItem(R.id.nav_mala_target).title)
        // A first open shows a welcome tip dialog, picked out by its title among all the dialogs
        // shown.
        val tip = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { shadowOf(it).title == main.getString(R.string.welcome_to_ramram_jap) }
        assertTrue(tip.isShowing)

        // Page 0 holds the welcome fragment, and tapping its image returns the pager to the last
        // page.
        pager(main).setCurrentItem(0, false)
        settle()
        main.supportFragmentManager.fragments.first { it is dev.bhakti.jap.fragments.WelcomeFragment }
            .requireView().findViewById<android.view.View>(R.id.imgWelcomeFragment).performClick()
        settle()
        assertEquals(main.adapter.itemCount - 1, pager(main).currentItem)
    }

    @Test
    fun writingCountsPerCardAndDayAndAFullPageAddsTheNext() {
        // A mala size of 2 fills a page after two writes, so page overflow is reached in few taps.
        val main = customCard("2")
        val last = main.adapter.itemCount - 1
        write(main, last)
        val prefs = context.getSharedPreferences(CommonVar.selectedJapCard.japCardId, 0)
        assertEquals(1, prefs.getInt(today, 0))
        // Each write adds one to both today's count and life_time_counter in the card's own file.
        assertEquals(1, prefs.getInt("life_time_counter", 0))
        val view = page(main, last).requireView()
        assertEquals("1", view.findViewById<TextView>(R.id.btnWriteDaily).text)
        // tv1 shows the card's word with the trailing space added when the card was created.
        assertEquals("Shiv ", view.findViewById<TextView>(R.id.tv1).text.toString())

        write(main, last)
        // The second write fills the 2-count page, so a page is appended and the pager moves to
        // it.
        assertEquals(last + 2, main.adapter.itemCount)
        assertEquals(last + 1, pager(main).currentItem)
        assertEquals(2, prefs.getInt(today, 0))
        // Counts are per card, so RAM's file stays at zero.
        assertEquals(0, context.getSharedPreferences("RAM", 0).getInt(today, 0))

        // The page at index last is now a previous page, so writing there is refused with a toast
        // and today stays at 2.
        write(main, last)
        assertEquals(main.getString(R.string.cannot_write_on_previous_date), ShadowToast.getTextOfLatestToast())
        assertEquals(2, prefs.getInt(today, 0))
    }

    @Test
    fun aNewDayAddsAPage() {
        // An old last_count_date stored before the card opens makes the screen treat today as a
        // new day.
        val main = openCard(0) { context.getSharedPreferences("RAM", 0).edit().putString("last_count_date", "01-01-2000").commit() }
        // The new day gets its own page, which is shown, and last_count_date moves to today.
        assertEquals(3, main.adapter.itemCount)
        assertEquals(2, pager(main).currentItem)
        assertEquals(today, context.getSharedPreferences("RAM", 0).getString("last_count_date", ""))
        // ViewPager2 tags the fragments it creates with "f" plus the item id. Matching that
        // fragment to getFragmentAt shows the adapter tracks the fragment on screen, so taps on it
        // are counted.
        val shown = main.supportFragmentManager.findFragmentByTag("f2") as PageFragment
        assertSame(shown, main.adapter.getFragmentAt(2))
        shown.requireView().findViewById<TextView>(R.id.btnWrite).performClick()
        assertEquals(1, context.getSharedPreferences("RAM", 0).getInt(today, 0))
    }

    @Test
    fun aFullMalaAddsAPageAfterANewDaysPageAndAfterAShankhCutShort() {
        // A shankh that lasts a minute, as the screen's clock moves on with each write.
        soundLasts(R.raw.shankhsound1, 60_000)
        // Yesterday gets 30 counts and is the last_count_date, so opening the card is a new day
        // that follows a partly used page.
        val yesterday = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
        val main = openCard(1) { context.getSharedPreferences("RADHA", 0).edit().putInt(yesterday, 30).putString("last_count_date", yesterday).commit() }
        val shankh = MainActivity::class.java.getDeclaredField("mediaPlayerShankh").apply { isAccessible = true }
        // Taps write 108 times, the default mala size, on the newest page (found by its f-tag) and
        // returns how many pages the taps added.
        fun mala(): Int {
            val pages = main.adapter.itemCount
            val shown = main.supportFragmentManager.findFragmentByTag("f${pages - 1}") as PageFragment
            repeat(108) { shown.requireView().findViewById<TextView>(R.id.btnWrite).performClick(); idle() }
            return main.adapter.itemCount - pages
        }
        // One full mala adds exactly one page and leaves the shankh playing.
        assertEquals(1, mala())
        assertTrue((shankh.get(main) as android.media.MediaPlayer).isPlaying)
        // The screen goes off while the shankh plays, and comes back on.
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        // The screen goes through pause, stop, restart, start and resume mid-shankh. The next full
        // mala must still add its page.
        instrumentation.callActivityOnPause(main)
        instrumentation.callActivityOnStop(main)
        instrumentation.callActivityOnRestart(main)
        instrumentation.callActivityOnStart(main)
        instrumentation.callActivityOnResume(main)
        settle()
        assertEquals(1, mala())
    }

    @Test
    fun hapticsVibrateAndVolumeKeysWrite() {
        // Volume-key mode as More settings stores it.
        CommonPrefManager.setFlagBasedPrefState(context, CommonPrefManager.PREF_KEY_isVolume_mode, 1)
        CommonVar.isVolumeButtonMode = 1
        val main = openCard(0)
        val last = main.adapter.itemCount - 1
        // Haptic mode and the high level are set after opening, so the write reads them when
        // tapped. The high level gives a 100 ms vibration.
        CommonVar.isHapticMode = 1
        CommonVar.vibrationLevel = "high"
        write(main, last)
        assertEquals(100L, shadowOf(context.getSystemService(android.os.Vibrator::class.java)).milliseconds)

        fun volumeKey(action: Int) = main.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_VOLUME_DOWN))
        // A volume-down press and release writes once, bringing today's count to 2.
        volumeKey(android.view.KeyEvent.ACTION_DOWN)
        volumeKey(android.view.KeyEvent.ACTION_UP)
        assertEquals(2, context.getSharedPreferences("RAM", 0).getInt(today, 0))
        // With volume mode off in CommonVar, the key leaves the count unchanged.
        CommonVar.isVolumeButtonMode = 0
        volumeKey(android.view.KeyEvent.ACTION_DOWN)
        assertEquals(2, context.getSharedPreferences("RAM", 0).getInt(today, 0))
    }

    @Test
    fun theSoundAlertsEndLetsTheNextFullPageAddAnotherAndArrowsMove() {
        // A mala size of 1 makes every write fill its page.
        val main = customCard("1")
        val first = main.adapter.itemCount - 1
        write(main, first)
        assertEquals(first + 2, main.adapter.itemCount)
        // ViewPagerAdapter.isFragmentBeingProcessed is shared static state. It must be false again
        // after a page is added, because the later write below must add another page.
        assertFalse(ViewPagerAdapter.isFragmentBeingProcessed)
        // The pager shows the fragment that it created for the new page.
        val added = (main.supportFragmentManager.findFragmentByTag("f${first + 1}") as PageFragment).requireView()
        // img_previous and img_right step the pager back and forward one page.
        added.findViewById<android.view.View>(R.id.img_previous).performClick()
        settle()
        assertEquals(first, pager(main).currentItem)
        page(main, first).requireView().findViewById<android.view.View>(R.id.img_right).performClick()
        settle()
        assertEquals(first + 1, pager(main).currentItem)
        // A write on the added page fills it too, which adds a third page and moves the pager to
        // it.
        added.findViewById<TextView>(R.id.btnWrite).performClick()
        settle()
        assertEquals(first + 3, main.adapter.itemCount)
        assertEquals(first + 2, pager(main).currentItem)
    }

    @Test
    fun centreImageIsTheCardsOwnOrTheDefault() {
        fun centre(main: MainActivity): android.graphics.drawable.Drawable? {
            // The centre image can arrive after posted work, so the check waits 50 times 10 ms,
            // settling each time.
            repeat(50) { Thread.sleep(10); settle() }
            return page(main, main.adapter.itemCount - 1).requireView().findViewById<android.widget.ImageView>(R.id.imgCenterImage).drawable
        }
        val ram = centre(openCard(0))!!
        // RAM shows its own centre image rather than the default.
        assertTrue(shadowOf(ram).createdFromResId != R.drawable.default_center)
        // A custom card shows default_center.
        assertEquals(R.drawable.default_center, shadowOf(centre(customCard("5"))).createdFromResId)
        // A remote image from remote config is loaded instead of the card's own; none answers here.
        CommonVar.ram_remote_center_card_img_url = "http://localhost:1/ram.png"
        // When the remote load fails, RAM shows default_center rather than its own image.
        assertEquals(R.drawable.default_center, shadowOf(centre(openCard(0))).createdFromResId)
    }

    @Test
    fun malaSizeAndDailyTargetDialogsRefuseZeroAndStoreTheNumber() {
        val main = openCard(0)
        menu(main, R.id.nav_mala_count)
        val sizeDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Zero is refused: the dialog stays open and shows a toast.
        sizeDialog.findViewById<EditText>(R.id.editTextNumeric).setText("0")
        sizeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(sizeDialog.isShowing)
        assertEquals(main.getString(R.string.please_enter_a_number), ShadowToast.getTextOfLatestToast())
        sizeDialog.findViewById<EditText>(R.id.editTextNumeric).setText("27")
        sizeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(sizeDialog.isShowing)
        // 27 is stored both in the card's mala_size and as the card's defaultJapCounter in the
        // shared card array.
        assertEquals(27, context.getSharedPreferences("RAM", 0).getInt("mala_size", 0))
        assertEquals(27, CommonPrefManager.getDataFromJsonArrayInPreferences(CommonPrefManager.PREF_KEY_inputDataArray)
            .single { it.japCardId == "RAM" }.defaultJapCounter)
        // A size change starts an activity whose call_from extra is mala_size_changed.
        assertEquals("mala_size_changed", shadowOf(main).nextStartedActivity.getStringExtra("call_from"))

        menu(main, R.id.nav_mala_target)
        val targetDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // An empty target is refused as well, and the dialog stays open.
        targetDialog.findViewById<EditText>(R.id.editTextNumeric).setText("")
        targetDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(targetDialog.isShowing)
        targetDialog.findViewById<EditText>(R.id.editTextNumeric).setText("16")
        targetDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The target is stored per card, and the drawer item's title is updated to show it.
        assertEquals(16, context.getSharedPreferences("RAM", 0).getInt(CommonPrefManager.PREF_NAME_MALA_DAILY_TARGET, 0))
        assertEquals("${main.getString(R.string.daily_target)} - 16",
            main.findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.nav_mala_target).title)
    }

    @Test
    fun resetsAskFirstThenClearTheCountsAndOpenTheCardList() {
        val main = openCard(0)
        // Two writes leave nonzero counts for the reset to clear.
        write(main, main.adapter.itemCount - 1)
        write(main, main.adapter.itemCount - 1)
        menu(main, R.id.nav_reset_daily_counter)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val prefs = context.getSharedPreferences("RAM", 0)
        // A default of -1 tells a stored 0 from an absent key. After the daily reset, today and
        // life_time_counter both hold 0, and the card list is started.
        assertEquals(0, prefs.getInt(today, -1))
        assertEquals(0, prefs.getInt("life_time_counter", -1))
        assertEquals(JapListCardActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A lifetime count that was never stored stays at zero.
        prefs.edit().remove("life_time_counter").commit()
        CardPrefManager.decrementWriteButtonCounter("life_time_counter", 2)
        assertEquals(0, prefs.getInt("life_time_counter", -1))

        val again = openCard(0)
        write(again, again.adapter.itemCount - 1)
        menu(again, R.id.nav_reset_life_counter)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The lifetime reset sets life_time_counter to 0, removes today's key entirely and
        // finishes the screen.
        assertEquals(0, prefs.getInt("life_time_counter", -1))
        assertFalse(prefs.contains(today))
        assertTrue(again.isFinishing)
    }

    @Test
    fun storedColoursShowAndResetRestoresTheDefaults() {
        val prefs = context.getSharedPreferences("RAM", 0)
        // Colours and dark mode are written before opening, so the page background comes from the
        // stored value.
        prefs.edit().putInt("home_bg_color", android.graphics.Color.BLUE).putBoolean("dark_mode", true).commit()
        val main = openCard(0)
        val page = main.adapter.getFragmentAt(main.adapter.itemCount - 1)!!.requireView()
        assertEquals(android.graphics.Color.BLUE, (page.background as android.graphics.drawable.ColorDrawable).color)
        val menu = main.findViewById<NavigationView>(R.id.navigationView).menu
        // Save and reset end in recreate(), which the test leaves to Android: no looping after them.
        menu.performIdentifierAction(R.id.nav_theme, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.resetButton).performClick()
        // The theme dialog's reset removes both keys rather than writing defaults.
        assertFalse(prefs.contains("home_bg_color"))
        assertFalse(prefs.contains("dark_mode"))
    }

    @Test
    fun themeDialogSavesDarkModeAndTheColours() {
        val prefs = context.getSharedPreferences("RAM", 0)
        val menu = openCard(0).findViewById<NavigationView>(R.id.navigationView).menu
        menu.performIdentifierAction(R.id.nav_theme, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Saving with dark mode on stores dark_mode and a white home_bg_color, and sets
        // AppCompat's night mode to yes.
        dialog.findViewById<Switch>(R.id.themeSwitch).isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // Main-looper tasks run one at a time, up to 50, only until dark_mode lands, so the
        // recreate() that follows is not looped into.
        repeat(50) { if (!prefs.contains("dark_mode")) looper.runOneTask() }
        assertTrue(prefs.getBoolean("dark_mode", false))
        assertEquals(android.graphics.Color.WHITE, prefs.getInt("home_bg_color", 0))
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide, so it is put back for later tests.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun shareAndRating() {
        val main = openCard(0)
        // Share opens a chooser whose wrapped intent carries CommonVar.app_share_msg as its text.
        main.findViewById<TextView>(R.id.tvShareApp).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(CommonVar.app_share_msg, share.getStringExtra(Intent.EXTRA_TEXT))

        // Setting the rating fires its listener: 2 opens feedback with a toast, and 5 opens the
        // store listing by market URI.
        main.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = 2f
        assertEquals(FeedBackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(main.getString(R.string.low_rate_msg), ShadowToast.getTextOfLatestToast())
        main.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = 5f
        assertEquals("market://details?id=dev.bhakti.jap.counter", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun backgroundMusicPlaysAndPausesUnlessLockScreenMusicIsOn() {
        // Background music is switched on in the stored flag and in CommonVar before the activity
        // is built.
        CommonPrefManager.setFlagBasedPrefState(context, CommonPrefManager.PREF_KEY_bgMusicState, 1)
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java)
        CommonVar.is_bgMusicState = 1
        val main = controller.setup().get()
        settle()
        val player = MainActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        val music = player.get(main) as android.media.MediaPlayer
        assertTrue(music.isPlaying)
        // With lock-screen music off, pausing the activity pauses the music.
        controller.pause()
        assertFalse(music.isPlaying)
        // With lock-screen music on, the next pause leaves the music playing.
        CommonVar.is_lockScreenMusicState = 1
        controller.resume()
        controller.pause()
        assertTrue(music.isPlaying)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val main = openCard(0)
        val drawer = main.findViewById<NavigationView>(R.id.navigationView).parent.parent as DrawerLayout
        // Drawing the decor view onto a bitmap canvas while idling 16 ms per frame drives the
        // drawer's slide animation.
        val canvas = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        fun toggle() {
            page(main, main.adapter.itemCount - 1).requireView().findViewById<android.view.View>(R.id.navigation).performClick()
            // The drawer slides as frames are drawn.
            repeat(40) { main.window.decorView.draw(canvas); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        }
        toggle()
        // The drawer opens from the END edge, and a second toggle hides it fully.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        toggle()
        assertFalse(drawer.isDrawerVisible(GravityCompat.END))
        val screens = mapOf(
            R.id.nav_show_jap_cards to JapListCardActivity::class.java, R.id.nav_summery to SummaryActivity::class.java,
            R.id.nav_backup_restore to BackupRestoreActivity::class.java, R.id.nav_change_language to ChangeLanguageActivity::class.java,
            R.id.nav_feedback to FeedBackActivity::class.java, R.id.nav_more_setting to MoreSettings::class.java
        )
        // Each drawer item starts its own screen, checked through the component of the next
        // started activity.
        for ((item, screen) in screens) {
            menu(main, item)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        menu(main, R.id.nav_useful_apps)
        // Useful apps is opened through a data URI rather than an activity class.
        assertNotNull(shadowOf(main).nextStartedActivity.data)
    }
}
