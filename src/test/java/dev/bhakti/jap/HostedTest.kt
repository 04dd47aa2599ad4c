/*
 * Gives every Robolectric test the host setup a phone supplies on its own: a test WorkManager,
 * playback lengths for the raw sounds, an ANDROID_ID, and process-wide CommonVar values reset
 * before each test. Tests extend HostedTest, and its @Before runs before each test body. openCard
 * then drives the card list through to the counter screen. settle and idle advance the main looper
 * so that posted and delayed work runs.
 */
package dev.bhakti.jap

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import dev.bhakti.common.CommonVar
import dev.bhakti.common.JapInfoModel
import dev.bhakti.jap.adapters.ViewPagerAdapter
import org.junit.Before
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part for every test and for the start: what androidx.startup does on a phone
 * (initializing WorkManager) and the media info of the raw sounds, which a phone reads from the
 * files themselves, and the device id a phone has. CommonVar is a process-wide object, so each test starts from its defaults.
 */
abstract class HostedTest {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun host() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // Each raw sound gets 100 ms of playback. ShadowMediaPlayer learns a data source's length
        // only from info registered for that exact android.resource URI, so the URI built in
        // soundLasts has to match the one the app plays.
        for (sound in listOf(R.raw.ram, R.raw.radha, R.raw.custom, R.raw.shankhsound1)) soundLasts(sound, 100)
        // A phone has an ANDROID_ID; Robolectric's settings start without one.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d")
        // These fields are reset before CardPrefManager.init on the last line, so nothing a
        // previous test stored in the shared object carries over.
        CommonVar.selectedJapCard = JapInfoModel()
        CommonVar.lastUsedJapId = "RAM"
        CommonVar.COUNT_WORD = "राम "
        CommonVar.selectedLang = "hi"
        CommonVar.isHapticMode = 0
        CommonVar.isVolumeButtonMode = 0
        CommonVar.is_bgMusicState = 0
        CommonVar.is_lockScreenMusicState = 0
        CommonVar.isFirstTime = 0
        CommonVar.firebase_url = ""
        CommonVar.ram_remote_center_card_img_url = ""
        CommonVar.deviceID = ""
        ViewPagerAdapter.isFragmentBeingProcessed = false
        CardPrefManager.init(context)
    }

    /**
     * Runs only the main-looper tasks that are already due. Unlike settle, it does not move the
     * clock forward.
     */
    fun idle() = ShadowLooper.idleMainLooper()

    /** The raw sound [sound] plays for [millis] ms, on the screen's clock. */
    fun soundLasts(sound: Int, millis: Int) {
        val source = DataSource.toDataSource("android.resource://${context.packageName}/$sound")
        // MediaInfo takes the duration and a preparation delay. A delay of 0 means the player is
        // prepared at once.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(millis, 0))
    }
}

/** Opens the card at [position] from the app's start, the card list, and starts the counter. */
fun HostedTest.openCard(position: Int, prepare: (JapListCardActivity) -> Unit = {}): MainActivity {
    // The list is set up and its looper drained before the click, so the recycler view has laid
    // out its view holders. The !! fails the test if position is off screen or past the end of the
    // list.
    val list = org.robolectric.Robolectric.buildActivity(JapListCardActivity::class.java).setup().get()
    idle()
    // Runs after layout but before the click, so a test can change list-activity state that the
    // tap will read.
    prepare(list)
    list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    var started: android.content.Intent? = null
    // The next activity may be started only after work that ends off the main thread. The loop
    // therefore sleeps 10 ms and drains the looper between checks, for up to 200 tries, which is
    // about two seconds.
    repeat(200) {
        if (started == null) {
            Thread.sleep(10); idle(); started = org.robolectric.Shadows.shadowOf(list).nextStartedActivity
        }
    }
    // The counter screen is built from the captured intent, and settle then lets its pager moves
    // and page creation run.
    val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
    settle()
    return main
}

/** Lets the main looper run what the screens post and delay (pager moves, page creation). */
fun settle() {
    // Sixty steps of 16 ms move the main-looper clock 960 ms forward in frame-sized ticks, running
    // each delayed task when its time comes.
    repeat(60) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
}
