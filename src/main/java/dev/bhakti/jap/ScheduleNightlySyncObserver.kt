/*
 * Logs when observed work reaches a finished state (succeeded, failed or cancelled); null values
 * and unfinished states are ignored.
 */
package dev.bhakti.jap

import android.util.Log
import androidx.work.WorkInfo

internal object ScheduleNightlySyncObserver : Function1<WorkInfo?, Unit> {
    override fun invoke(workInfo: WorkInfo?) {
        if (null != workInfo && workInfo.state.isFinished) {
            Log.d("pref_data0", "workInfo.state.isFinished")
        }
    }

}
