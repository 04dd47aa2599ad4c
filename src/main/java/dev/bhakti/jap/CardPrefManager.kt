package dev.bhakti.jap

import android.content.Context
import android.content.SharedPreferences

import dev.bhakti.common.CommonVar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds per-card statistics in a preferences file named after the selected card's japCardId. init
 * must run before any other member, or reading cardSharedPreferences throws.
 */
object CardPrefManager {
    // writes jap card wise statistics
    lateinit var cardSharedPreferences: SharedPreferences
    fun init(context: Context) {
        // Reads the selected card when called, so after switching cards init must run again or
        // writes keep going to the previous card's file.
        cardSharedPreferences = context.getSharedPreferences(
            CommonVar.selectedJapCard.japCardId,
            Context.MODE_PRIVATE
        )
    }

    fun initTest(context: Context) {
        cardSharedPreferences = context.getSharedPreferences(
                CommonVar.selectedJapCard.japCardId,
                Context.MODE_PRIVATE
        )
    }


    fun insertJapCardData(context: Context, datekey: String, countValue: Int, pref: String) {
        // A non-blank pref targets that named file instead of the current card's file. A blank one
        // falls back to the current card.
        if (pref.isNotBlank()) {
            context.getSharedPreferences(pref, Context.MODE_PRIVATE)
                .edit().putInt(datekey, countValue).apply()
            return
        }
        cardSharedPreferences.edit().putInt(datekey, countValue).apply()
    }
    /**
     * Adds or overwrites only the keys in the map and leaves other keys as they are. An empty map
     * writes nothing.
     */
    fun saveHashMapAsPrefs(context: Context, hashMap: HashMap<String, String>, prefName: String) {
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        for ((key, value) in hashMap) {
            editor.putString(key, value)
        }

        editor.apply()
    }

    fun savePageData(hashMap: HashMap<String,Int>) {
        // Runs in the background, so this returns before any count is stored.
        GlobalScope.launch (Dispatchers.IO) {
            // If any key holds a non-Int value, getInt throws and none of the batch is applied.
            try{
                val editor = cardSharedPreferences.edit()
                for ((key, value) in hashMap) {
                    if(cardSharedPreferences.contains(key)) {
                        // Adds to the stored count, e.g. 5 stored plus 3 gives 8. An absent key
                        // starts at value.
                        val incrementCounter = cardSharedPreferences.getInt(key,0) + value
                        editor.putInt(key,incrementCounter)
                    } else {
                        editor.putInt(key,value)
                    }
                }
                editor.apply()
            } catch (e: java.lang.Exception) {

            }
        }
    }


    // If an int is already present it increments it
    fun incrementWriteButtonCounter(context: Context, datekey: String, countValue: Int) {
        // Seeds "mala_size" from the card's default on the first write only, so a value already
        // saved is kept.
        if (!cardSharedPreferences.contains("mala_size")) {
            cardSharedPreferences
                .edit()
                .putInt(
                    "mala_size",
                    CommonVar.selectedJapCard.defaultJapCounter
                )
                .apply()
        }
        try{
            // An absent key starts at countValue, e.g. 108 stored plus 27 gives 135.
            if (cardSharedPreferences.contains(datekey)) {
                val counterValue = cardSharedPreferences.getInt(datekey, 0)
                val incrementCounter = counterValue + countValue
                cardSharedPreferences.edit().putInt(datekey, incrementCounter).apply()
            } else {
                cardSharedPreferences.edit().putInt(datekey, countValue).apply()
            }
        } catch (e: Exception) {
        }
    }
    fun decrementWriteButtonCounter(datekey: String, countValue: Int) {
        try{
            if (cardSharedPreferences.contains(datekey)) {
                val counterValue = cardSharedPreferences.getInt(datekey, 0)
                // Never goes below zero. If the stored count is smaller, e.g. 3 minus 5, it stays
                // at 3.
                if(counterValue >= countValue ){
                    val decrementCounter = counterValue - countValue
                    cardSharedPreferences.edit().putInt(datekey, decrementCounter).apply()
                }
            } else {
                // When the key is absent, the count is stored as zero.
                cardSharedPreferences.edit().putInt(datekey, 0).apply()
            }
        } catch (e: Exception) {
        }
    }

    // Method to insert initial data into card-specific SharedPreferences if not present
    suspend fun insertIntialDataCardWise() {
        // Each default is written only when its key is missing, so repeated calls keep values the
        // user has changed.
        withContext(Dispatchers.IO) {
            // Check if initial data is not already present for the selected card
            if (!cardSharedPreferences.contains(CommonPrefManager.PREF_NAME_MALA_SIZE)) {
                // If initial data is not present, insert it
                cardSharedPreferences
                    .edit()
                    .putInt(
                        CommonPrefManager.PREF_NAME_MALA_SIZE,
                        CommonVar.selectedJapCard.defaultJapCounter
                    )
                    .apply()
            }

            // Check if daily target data is not already present for the selected card
            if (!cardSharedPreferences.contains(CommonPrefManager.PREF_NAME_MALA_DAILY_TARGET)) {
                // If daily target data is not present, insert it
                cardSharedPreferences
                    .edit()
                    .putInt(
                        CommonPrefManager.PREF_NAME_MALA_DAILY_TARGET,
                        CommonVar.selectedJapCard.dailyJapTarget
                    )
                    .apply()
            }

            // Check if life-time counter data is not already present for the selected card
            if (!cardSharedPreferences.contains(CommonPrefManager.PREF_KEY_life_time_counter)) {
                // If life-time counter data is not present, insert it
                cardSharedPreferences
                    .edit()
                    .putInt(CommonPrefManager.PREF_KEY_life_time_counter, 0)
                    .apply()
            }

            // Check if jap card ID data is not already present for the selected card
            if (!cardSharedPreferences.contains(CommonPrefManager.PREF_KEY_jap_card_id)) {
                // If jap card ID data is not present, insert it
                cardSharedPreferences
                    .edit()
                    .putString(
                        CommonPrefManager.PREF_KEY_jap_card_id,
                        CommonVar.selectedJapCard.japCardId
                    )
                    .apply()
            }
        }
    }

    // Method to get the count of write button clicks for a specific date
    fun getWriteButtonClickCount(context: Context, date: String): Int {
        // A missing date counts as 0.
        return if (cardSharedPreferences.contains(date)) {
            // If count for the specified date is present, retrieve and return it
            cardSharedPreferences.getInt(date, 0)
        } else {
            // If count for the specified date is not present, return 0
            0
        }
    }

    // Method to get the last count date for a specific key
    fun getLastCountDate(context: Context, key: String): String? {
        val date = Date()
        // The fallback is today's date as day-month-year with two-digit day and month, formatted
        // in the device locale.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val formattedDate = sdf.format(date)

        return if (cardSharedPreferences.contains(key)) {
            // If date for the specified key is present, retrieve and return it
            cardSharedPreferences.getString(key, formattedDate)
        } else {
            // If date for the specified key is not present, return the formatted current date
            formattedDate
        }
    }

    // Method to set JapCard data for a specific key and date
    fun setJapCardData(context: Context, key: String, date: String) {
        cardSharedPreferences.edit().putString(key, date).apply()
    }

    // Method to set PrefCard data for a specific key
    fun setPrefCardData(context: Context, key: String?, value: String?) {

        // Asynchronous: a read right after this call may not see the new value yet.
        GlobalScope.launch(Dispatchers.IO) {
            // Switch to the IO Dispatcher to execute the following code in a background thread
            val editor = cardSharedPreferences.edit() // Get the editor for the SharedPreferences
            editor.putString(key, value) // Put the key-value pair in the SharedPreferences
            editor.apply() // Apply the changes
        }
    }

    // Method to set JapCard data (Int) for a specific key
    fun setJapCardDataInt(context: Context, key: String, value: Int) {
        cardSharedPreferences.edit().putInt(key, value).apply()
    }

    // Method to get JapCard data (Int) for a specific key
    fun getJapCardDataInt(key: String, defaultValue: Int = 1): Int {
        return if (cardSharedPreferences.contains(key)) {
            // If data for the specified key is present, retrieve and return it
            cardSharedPreferences.getInt(key, defaultValue)
        } else {
            // If data for the specified key is not present, return the default value
            defaultValue
        }
    }

    // Method to get PrefCard data for a specific key
    fun getPrefCardData(context: Context, key: String?, defaultValue: String): String? {
        // SharedPreferences.getString throws if the key holds a non-String value.
        return cardSharedPreferences.getString(key, defaultValue)
    }
}
