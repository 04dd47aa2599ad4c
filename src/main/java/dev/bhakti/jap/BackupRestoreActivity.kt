/*
 * Backs up and restores the app's SharedPreferences files to a user-chosen document. A backup
 * starts with a create-document picker, and its launcher passes the URI to saveBackupToUri. That
 * method writes the text from encodeAllPreferencesToBase64: one block per non-empty preference
 * file, each block being "name~#@@#~base64", with blocks joined by blank lines. A restore opens a
 * picker and restoreBackupFromUri reads the text. restoreMultiplePreferences then splits the
 * blocks and hands each to restorePreferences, which reads the typed format or the older Map text.
 * Finally the card list is restarted.
 */
package dev.bhakti.jap

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import dev.bhakti.common.CommonVar
import dev.bhakti.common.JapInfoModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BackupRestoreActivity : BaseActivity() {
 
 

    /**
     * Set by saveBackupToUri to the text of each backup that encodes without error.
     */
    private var base64Data: String? = null
    /**
     * The date is put in the suggested backup file name, following the pattern dd-MM-yyyy.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val TAG = "BackupRestoreActivity"
    /**
     * Base64.DEFAULT wraps its output with single newlines, so a blank line can only occur between
     * blocks, never inside one.
     */
    private val prefSeparator = "\n\n"
    /**
     * A file name containing this marker splits into more than two parts, and
     * restoreMultiplePreferences rejects that block.
     */
    private val prefSeparatoronName = "~#@@#~"

    /**
     * The launchers are registered as fields so they exist before the activity starts. A cancelled
     * picker returns without any message.
     */
    private val backupFileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                saveBackupToUri(uri)
            } else {
                Toast.makeText(this, "File selection failed", Toast.LENGTH_SHORT).show()

            }
        }
    }

    private val restoreFileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                restoreBackupFromUri(uri)
            } else {
                Toast.makeText(this, "File selection failed", Toast.LENGTH_SHORT).show()

            }
        }
    }
 
    /**
     * Only wires the three controls; the real work starts from the launchers' callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup_restore)

        val btnBackup: Button = findViewById(R.id.button_backup)
        val btnRestore: Button = findViewById(R.id.button_restore)

        val imgBack=findViewById<ImageView>(R.id.img_back)
        imgBack.setOnClickListener {
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
            this.finish()
        }

        btnBackup.setOnClickListener {
           triggerBackupProcess()

        }

        btnRestore.setOnClickListener {
            triggerRestoreProcess()
        }
    }

    // Method to encode all preferences to Base64
    private fun encodeAllPreferencesToBase64(): String? {
        // Any failure outside the per-file try returns null, which makes saveBackupToUri stop
        // without writing.
        return try {
            val encodedData = mutableMapOf<String, String>()
            val listPref = arrayListOf<String>()
            // The main preferences file goes first, then one file per card, named by its japCardId
            // from the stored card list.
            listPref.add(CommonVar.PREFS_NAME)
            val inputDataArray: List<JapInfoModel> = CommonPrefManager.getDataFromJsonArrayInPreferences(
                CommonPrefManager.PREF_KEY_inputDataArray
            )
            inputDataArray.forEach {
                listPref.add(it.japCardId)
            }
            listPref.forEachIndexed { pos,
                prefFiles->
                val sharedPrefs= getSharedPreferences(prefFiles, MODE_PRIVATE)
                val jsonData=sharedPrefs.all
                // Empty files are left out, so a restore never touches them; when every file is
                // empty, the joined text is "".
                if (jsonData.isNotEmpty()){
                    try {
                        // Stores each entry as a JSON array of key, type and value, for example
                        // [["count","Integer",5],["done","Boolean",true]], so the text and type of
                        // every value come back. parseTypedPreferences reads that format back.
                        val typed = JSONArray(jsonData.map { (key, value) ->
                            JSONArray().put(key).put(value!!.javaClass.simpleName).put(if (value is Set<*>) JSONArray(value) else value)
                        })
                        // Encoded with Base64.DEFAULT, the same flag restoreMultiplePreferences
                        // decodes with.
                        val encoded = Base64.encodeToString(typed.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                        encodedData[prefFiles] = encoded
                    } catch (e: Exception) {
                        // A file that fails to encode is only logged and left out, while the
                        // remaining files are still backed up.
                        Log.e(TAG, "Error encoding preferences to Base64-$prefFiles", e)
                    }
                }

            }
            // Join the encoded data
            encodedData.entries.joinToString(prefSeparator) { (prefFile, encoded) ->
                "$prefFile$prefSeparatoronName$encoded"
            }
        } catch (e: Exception) {
            // The null result makes saveBackupToUri return before writing.
            Log.e(TAG, "Error encoding preferences to Base64", e)
            Toast.makeText(this, "Failed to encode preferences", Toast.LENGTH_SHORT).show()
            null
        }
    }

    // Method to prompt user to select a file for backup
    private fun chooseFileForBackup() {
        // If formatting fails, the suggested name becomes "jap_counter_.bk".
        val currentDate = try {
            dateFormat.format(Date())
        } catch (e: Exception) {
            "" // Fallback if date formatting fails
        }

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            type = "application/octet-stream" // Set MIME type for binary files
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_TITLE, "jap_counter_${currentDate}.bk") // Suggested file name with backup extension
        }
        backupFileChooserLauncher.launch(intent)
    }

    // Method to save backup data to the selected URI
    private fun saveBackupToUri(uri: Uri) {
        try {
            // A null stream becomes an exception, so the failure toast is shown.
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                OutputStreamWriter(outputStream).use { writer ->
                    val base64Data = encodeAllPreferencesToBase64()?: return
                    this.base64Data = base64Data
                    writer.write(base64Data)
                    writer.flush()
                }
            } ?: throw Exception("Unable to open OutputStream")
            Toast.makeText(this, "Backup saved successfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to save backup", Toast.LENGTH_SHORT).show()
        }
    }

    // Method to prompt user to select a file for restore
    private fun openFileForRestore() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "application/octet-stream" // Set MIME type for binary files
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/octet-stream")) // Only binary files
        }
        restoreFileChooserLauncher.launch(intent)
    }

    // Method to retrieve backup data from the selected URI
    private fun restoreBackupFromUri(uri: Uri) {
        // If the name can't be read, the check below is not true, so only a known name that does
        // not end in ".bk" is rejected.
        val documentFile = DocumentFile.fromSingleUri(applicationContext, uri)
        if (documentFile?.name?.endsWith(".bk")==false){
            Toast.makeText(this, "Invalid File selection", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream))
                val backupData = reader.readText()
                // This also catches a backup in which every preference file was empty, since that
                // one is written as "".
                if (backupData.isBlank()) {
                    Toast.makeText(this, "Backup file is empty", Toast.LENGTH_SHORT).show()
                    // Returns from restoreBackupFromUri itself; the stream is still closed.
                    return
                }
                restoreMultiplePreferences( backupData)
            } ?: throw Exception("Unable to open InputStream")
        } catch (e: Exception) {
            // Covers unreadable streams and exceptions that escape restoreMultiplePreferences,
            // such as bad Base64.
            Toast.makeText(this, "Failed to restore backup0", Toast.LENGTH_SHORT).show()
        }
    }

    // Method to restore Base64 encoded preferences
    private fun restoreMultiplePreferences( decodedData: String) {
        val dataMultiple=decodedData.split(prefSeparator)
        var restored = true
        dataMultiple.forEach { prefData->
            val dat=prefData.split(prefSeparatoronName)
            // A block must hold exactly one name marker; any other count marks the whole restore
            // as failed, but the loop goes on.
            if (dat.size==2){
                // The trim removes the newline left over from Base64's trailing line break:
                // "data\n" + "\n\n" + "name" splits into "data" and "\nname".
                val prefFile=dat[0].trim()
                val data=Base64.decode(dat[1].trim(), Base64.DEFAULT).toString(Charsets.UTF_8)
                // restorePreferences comes before && so that it still runs for every block after
                // an earlier failure; with restored first, short-circuiting would skip it.
                restored = restorePreferences(prefFile, data) && restored
            }else{
                Log.e(TAG, "restoreMultiplePreferences-prefData--- corrupted-$prefData", )
                restored = false
            }

        }
        // The card list is still restarted, since the files restored before a failure changed.
        Toast.makeText(this, if (restored) getString(R.string.restore_success) else "Failed to restore backup", Toast.LENGTH_SHORT).show()
        restartMainActivity()
    }

    // Method to restore one preference file from its decoded data; false when it failed
    private fun restorePreferences(prefFile:String, decodedData: String): Boolean {
        try {
            // Restore SharedPreferences
            val sharedPref: SharedPreferences = getSharedPreferences(prefFile, MODE_PRIVATE)
            val editor = sharedPref.edit()
            // Parse the decoded string into key/value pairs; a backup made before the typed format
            // holds the Map.toString() text, for example "{count=5, done=true}".
            val importedData = parseTypedPreferences(decodedData) ?: parsePreferencesFromString(decodedData)
            // The legacy parser returns null only when pulling out its array part throws.
            if (importedData==null){
                Toast.makeText(this, "Failed to restore backup.1", Toast.LENGTH_SHORT).show()
                return false
            }
            // Iterate through the imported data and update SharedPreferences
            for ((key, value) in importedData) {
                // The old-format parser only produces String, Int or Boolean.
                when (value) {
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                }
            }
            // apply saves asynchronously, so later reads in this process already see the new
            // values.
            editor.apply()
            return true
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to restore backup.2", Toast.LENGTH_SHORT).show()
            return false
        }
    }
    /**
     * Pulls the text between "inputDataArray=[" and the first following "]" into a JSON array
     * under that key; it returns null when the array text isn't valid JSON.
     */
    fun parseCustomStringWithArray(data: String): JSONObject? {
        try {
            // Extract the array part
            val regex = Regex("inputDataArray=\\[(.*?)]")
            val matchResult = regex.find(data)
            val arrayString = matchResult?.groupValues?.get(1)?.let { "[$it]" } ?: "[]"
            // Remove the array part from the original string
            val dataWithoutArray = data.replace(regex, "")
            // Create a JSONObject holding the array
            val jsonObject = JSONObject().apply {
                // Add the array as a JSON array
                put("inputDataArray", JSONArray(arrayString))
            }

            return jsonObject

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /** Reads the typed format that encodeAllPreferencesToBase64 writes; null for any other text. */
    private fun parseTypedPreferences(data: String): Map<String, Any>? = try {
        // Legacy text such as "{count=5}" isn't a JSON array, so it throws JSONException and gives
        // null, which sends restorePreferences to the legacy parser.
        val entries = JSONArray(data)
        (0 until entries.length()).associate { index ->
            val entry = entries.getJSONArray(index)
            // The type tag is the value's Java simple name. Any name other than the five listed,
            // for example a set's class name, is read as a string set. Example:
            // ["speed","Float",1.5] is read with getDouble and gives 1.5f.
            entry.getString(0) to when (entry.getString(1)) {
                "Integer" -> entry.getInt(2)
                "Long" -> entry.getLong(2)
                "Float" -> entry.getDouble(2).toFloat()
                "Boolean" -> entry.getBoolean(2)
                "String" -> entry.getString(2)
                else -> entry.getJSONArray(2).let { set -> (0 until set.length()).map { set.getString(it) }.toSet() }
            }
        }
    } catch (e: JSONException) {
        null
    }
    /**
     * Parses the "{key=value, ...}" text of older backups. Example: "{count=5, done=true,
     * name=Ram}" gives count to Int 5, done to true, and name to "Ram".
     */
    private fun parsePreferencesFromString(dataTmp: String): Map<String, Any>?{
        val importedData = mutableMapOf<String, Any>()
        var data=dataTmp.trim()
        if (data.startsWith("{") && data.endsWith("}")) {
            data = data.substring(1, data.length - 1).trim()
        }
        val dataWithoutArray: String
        try {
            // The array is cut out first because its own commas and "=" signs would break the
            // split below. It is stored back as JSON text; without a match, inputDataArray is set
            // to "[]".
            val regex = Regex("inputDataArray=\\[(.*?)]")
            val matchResult = regex.find(data)
            val arrayString = matchResult?.groupValues?.get(1)?.let { "[$it]" } ?: "[]"
            // Remove the array part from the original string
            dataWithoutArray = data.replace(regex, "")
            try {
                val jsonObject = JSONObject().apply {
                    put("inputDataArray", JSONArray(arrayString))
                }
                importedData["inputDataArray"] = jsonObject.getJSONArray("inputDataArray").toString()
            }catch (e: Exception) {
                Log.e(TAG, "error -inputDataArray-" )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            // Split the remaining data by commas
            val keyValuePairs = dataWithoutArray.split(",")
            // Process each key-value pair
            keyValuePairs.forEach { pair ->
                val keyValue = pair.split("=")
                // Pairs whose value holds "," or "=" split into a different count and are dropped.
                if (keyValue.size == 2) {
                    val key = keyValue[0].trim()
                    val valueStr = keyValue[1].trim()
                    key.equals(CommonPrefManager.PREF_KEY_life_time_counter, ignoreCase = true)
                    // Determine the type of the value
                    when {
                        valueStr.equals("true", ignoreCase = true) || valueStr.equals("false", ignoreCase = true) -> {
                            importedData[key] = valueStr.toBoolean()
                        }
                        // Numbers outside Int range, such as "3000000000", fail toIntOrNull and
                        // stay Strings.
                        valueStr.toIntOrNull() != null -> {
                            importedData[key] = valueStr.toInt()
                        }
                        else -> {
                            importedData[key] = valueStr
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing preferences data", e)
            Toast.makeText(this, "Error parsing backup data", Toast.LENGTH_SHORT).show()
        }
        // After a parse error the pairs read so far are still returned and restored.
        return importedData
    }
    /**
     * Public entry point for the backup button; the rest of the flow continues from the launcher's
     * callback.
     */
    fun triggerBackupProcess() {
        chooseFileForBackup()
    }

    fun triggerRestoreProcess() {
        openFileForRestore()
    }

    /**
     * CLEAR_TOP brings the card list to the top with fresh data; finish removes this screen from
     * the back stack.
     */
    private fun restartMainActivity() {
        val intent = Intent(this, JapListCardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
