/*
 * Runs as a WorkManager Worker over fixed file names in the app's shared_prefs folder. It opens
 * one HttpURLConnection per file that exists and checks each status before moving on. A file that
 * has not been written yet is skipped and does not fail the run.
 */
package dev.bhakti.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import dev.bhakti.common.CommonVar
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Nightly sync: PUTs the text of each preference file (RAM, RADHA and the common one) as a JSON
 * string to firebase_url + deviceID + "/" + name + ".json". Retries unless every PUT answers 2xx.
 */
class SyncPreferencesFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val folder = File(applicationContext.applicationInfo.dataDir, "shared_prefs")
        return try {
            for (name in listOf(CommonVar.ramPrefXML, CommonVar.radhaPrefXML, CommonVar.commonPrefXML)) {
                val file = File(folder, name)
                if (!file.exists()) continue
                val url = URL(CommonVar.firebase_url + CommonVar.deviceID + "/" + name.removeSuffix(".xml") + ".json")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // JSONObject.quote turns the XML text into one escaped JSON string literal, so the
                // body matches the JSON content type. use closes the stream before the status is
                // read.
                connection.outputStream.use { it.write(JSONObject.quote(file.readText()).toByteArray()) }
                val code = connection.responseCode
                connection.disconnect()
                // A non-2xx answer stops the loop at that file. On retry WorkManager runs doWork
                // again from the start, so files already sent are sent again.
                if (code !in 200..299) return Result.retry()
            }
            Result.success()
        } catch (e: Exception) {
            // Any URL, I/O or file-read failure also ends in retry, never in failure.
            Result.retry()
        }
    }
}
