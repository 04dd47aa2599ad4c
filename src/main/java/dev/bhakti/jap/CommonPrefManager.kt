/*
 * Keeps the app's settings in one SharedPreferences store and offers helpers that read and write
 * ints, strings, counters, one-time flags and a Gson-encoded list of JapInfoModel entries. init
 * must run before any other call, because every helper goes through the lateinit sharedPreferences
 * field. Every write uses apply(), so the new value is readable at once while the disk write
 * happens later. The list helpers work as a pair: addDataToJsonArrayInPreferences loads the whole
 * list, changes it by japCardId and writes the whole list back, and
 * getDataFromJsonArrayInPreferences decodes it for reading.
 */
package dev.bhakti.jap

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import dev.bhakti.common.CommonVar
import dev.bhakti.common.JapInfoModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException

object CommonPrefManager {

    var TAG = CommonPrefManager::class.java.simpleName
    /**
     * Assigned only by init; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    private var PREF_NAME_JAP_CARD = "PREF_NAME_JAP_CARD"
    var PREF_NAME_MALA_SIZE = "mala_size"
    var PREF_NAME_MALA_DAILY_TARGET = "mala_daily_target"

    var PREF_KEY_life_time_counter = "life_time_counter"
    var PREF_KEY_jap_card_id = "jap_card_id"
    var PREF_KEY_bgMusicState = "bgMusicState"
    var PREF_KEY_isSoundAlert = "isSoundAlert"
    var PREF_KEY_isVolume_mode = "volume_mode"

    var PREF_KEY_lockScreenMusicState = "lockScreenMusicState"

    var PREF_KEY_ram_notification_subscribe = "ram_notification_subscribe"
    var PREF_KEY_radha_notification_subscribe = "radha_notification_subscribe"
    var PREF_KEY_other_notification_subscribe = "other_notification_subscribe"

    var PREF_KEY_firstTimeFlag = "firstTimeFlag"
    var PREF_KEY_lastUsedJapId = "lastUsedJapId"
    var PREF_KEY_inputDataArray = "inputDataArray"
    var PREF_KEY_USER_ID = "USER_ID"
    var PREF_KEY_notificationPermissionAlert = "notificationPermissionAlert"
    var PREF_KEY_HapticFeedback = "haptic_feedback"
    val KEY_VIBRATION_LEVEL = "vibration_level"

    var PREF_KEY_manufacturer = "manufacturer"
    var PREF_KEY_model = "model"


    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(CommonVar.PREFS_NAME, Context.MODE_PRIVATE)

    }


    /**
     * Writes each device key only when it is absent, so the values stored by the first call are
     * never overwritten by later calls.
     */
    fun insertIntialDataCommon() {
        if(!sharedPreferences.contains(PREF_KEY_model)){
            sharedPreferences.edit().putString(PREF_KEY_model, Build.MODEL).apply()
        }
        if(!sharedPreferences.contains(PREF_KEY_manufacturer)){
            sharedPreferences.edit().putString(PREF_KEY_manufacturer, Build.MANUFACTURER).apply()
        }
    }

    /**
     * Because of the contains check, an absent key reads as 1, while a stored key returns its own
     * value, even 0.
     */
    fun getFlagBasedPrefState(context: Context, key: String): Int {
        return if (sharedPreferences.contains(key)) {
            sharedPreferences.getInt(key, 0)
        } else {
            1
        }
    }

    /**
     * The first call stores 1 and each later call adds one, so after three calls the counter holds
     * 3.
     */
    fun setOpenDrawerStateIncrement(context: Context) {
        if (sharedPreferences.contains("openDrawerCounter")) {
            val flg = sharedPreferences.getInt("openDrawerCounter", 0)
            sharedPreferences.edit().putInt("openDrawerCounter", flg + 1).apply()
        } else {
            sharedPreferences.edit().putInt("openDrawerCounter", 1).apply()
        }

    }
    /**
     * An absent counter reads as 1, the same value stored after the first increment.
     */
    fun getOpenDrawerState(context: Context): Int {
        return if (sharedPreferences.contains("openDrawerCounter")) {
            sharedPreferences.getInt("openDrawerCounter", 1)
        } else {
            1
        }
    }


    fun setFlagBasedPrefState(context: Context, key: String, state: Int) {

        sharedPreferences.edit().putInt(key, state).apply()

    }

    /**
     * Falls back to "hi" when no language has been saved.
     */
    fun getAppLanguage(): String? {
        return if (sharedPreferences.contains("language")) {
            sharedPreferences.getString("language", "hi")
        } else {
            "hi"
        }
    }

    fun setAppLanguage(language: String) {
        sharedPreferences.edit().putString("language", language).apply()

    }

    /**
     * Returns an empty string when no id has been saved.
     */
    fun getUserRegistrationId(): String? {
        return sharedPreferences.getString(PREF_KEY_USER_ID, "")
    }

    fun getUserRegistrationFCMId(context: Context): String? {
        return sharedPreferences.getString("USER_FCM_ID", "")
    }


    fun setJapCardDetails(context: Context, value: String?){
        val editor = sharedPreferences.edit()
        editor.putString(PREF_NAME_JAP_CARD, value)
        editor.apply()
    }
    fun getJapCardDetails(context: Context): String? {

        return sharedPreferences.getString(PREF_NAME_JAP_CARD,"")
    }


    /**
     * Loads the stored list, or an empty list when the key is missing or decodes to null. ADD
     * returns without saving if the japCardId is already present. DELETE and EDIT return without
     * saving when no entry matches. EDIT removes the old entry and appends the new one, so the
     * edited card moves to the end. Any other flag leaves the list unchanged, but it is still
     * rewritten.
     */
    fun addDataToJsonArrayInPreferences(key: String, newInputData: JapInfoModel, actionFlag: String) {
        val gson = Gson()
        val type = object : TypeToken<MutableList<JapInfoModel>>() {}.type
        val jsonArray = gson.fromJson<MutableList<JapInfoModel>>(sharedPreferences.getString(key, "[]"), type) ?: mutableListOf()

        // Add new data to the list if it's not already present
        if (actionFlag == "ADD") {
            for (existingInputData in jsonArray) {
                if (existingInputData.japCardId == newInputData.japCardId) {
                    return  // Data already exists in the array
                }
            }
            jsonArray.add(newInputData)  // Add to JSON array
        }
        // Nothing is saved when no matching entry exists
        if (actionFlag == "DELETE") {
            val existingInputData = jsonArray.firstOrNull { it.japCardId == newInputData.japCardId } ?: return
            jsonArray.remove(existingInputData)
        }
        if (actionFlag == "EDIT") {
            val existingInputData = jsonArray.firstOrNull { it.japCardId == newInputData.japCardId } ?: return
            jsonArray.remove(existingInputData)
            jsonArray.add(newInputData)  // edit
        }

        // Save the updated JSON array back to SharedPreferences
        val newJsonString = gson.toJson(jsonArray)
        sharedPreferences.edit().putString(key, newJsonString).apply()
    }

    /**
     * A missing key falls back to "[]", which Gson decodes to an empty list.
     */
    fun getDataFromJsonArrayInPreferences(key: String): List<JapInfoModel> {
        return try {
            val jsonString = sharedPreferences.getString(key, "[]")
            if (jsonString != null) {
                Gson().fromJson<List<JapInfoModel>>(jsonString, object : TypeToken<List<JapInfoModel>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: JSONException) {

            emptyList()
        }
    }


    /**
     * A missing key is seeded with defaultValue itself, not defaultValue + 1. With defaultValue 1,
     * the first call stores 1 and the next stores 2.
     */
    fun setPrefDataIntIncremented(key: String, defaultValue: Int) {
        if (sharedPreferences.contains(key)) {
            val flg = sharedPreferences.getInt(key, defaultValue)
             sharedPreferences.edit().putInt(key, flg + 1).apply()
        } else {
            sharedPreferences.edit().putInt(key, defaultValue).apply()
        }
    }

    /**
     * Only the first call, when the key is absent, returns defaultValue and stores 1. Every later
     * call returns 1 whatever int is stored. With defaultValue 0, the calls return 0, then 1, 1,
     * and so on.
     */
    fun getFirstTimeFlagOnly(key: String, defaultValue: Int): Int {
        var flg = defaultValue
        if (sharedPreferences.contains(key)) {
            flg = 1
        }else{
            sharedPreferences.edit().putInt(key, 1).apply()
        }
        return flg
    }

    /**
     * Sets the same first-time mark as getFirstTimeFlagOnly, but on Dispatchers.IO and without
     * reporting whether it was already set.
     */
    suspend fun setFirstTimeFlagOnly(key: String, defaultValue: Int){
        return withContext(Dispatchers.IO){
            if (!sharedPreferences.contains(key)) {
                sharedPreferences.edit().putInt(key, 1).apply()
            }
        }

    }


    /**
     * Reads the stored int or returns defaultValue, and never writes.
     */
    fun getFirstTimeFlag(key: String, defaultValue: Int): Int {
        var flg = defaultValue
        if (sharedPreferences.contains(key)) {
            flg = sharedPreferences.getInt(key, defaultValue)
        }
        return flg
    }
     /**
      * Stores the argument named defaultValue as the actual value, on Dispatchers.IO.
      */
     suspend fun setPrefDataString(key: String, defaultValue: String) {
         return withContext(Dispatchers.IO) {
             sharedPreferences.edit().putString(key, defaultValue).apply()
         }
    }
    fun getPrefData(context: Context, key: String?, defaultValue: String): String? {
         return sharedPreferences.getString(key, defaultValue)
    }

}
