package dev.bhakti.jap

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import dev.bhakti.common.CommonVar
import dev.bhakti.common.JapInfoModel
import org.junit.Before
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part for every test and for the start: what androidx.startup does on a phone
 * (initializing WorkManager) and the media info of the raw sounds, which a phone reads from the
 * files themselves. CommonVar is a process-wide object, so each test starts from its defaults.
 */
abstract class HostedTest {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun host() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        for (sound in listOf(R.raw.ram, R.raw.radha, R.raw.custom, R.raw.shankhsound1)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.toString()), ShadowMediaPlayer.MediaInfo(100, 0))
        }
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
        CommonVar.deviceID = ""
        CardPrefManager.init(context)
    }

    fun idle() = ShadowLooper.idleMainLooper()
}
