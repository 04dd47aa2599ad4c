/*
 * Persists a handful of user settings in a Preferences DataStore and exposes each one as a Flow.
 * Every flow maps the store's whole snapshot to a single key, substituting a default when the key
 * is absent. Because of that, each flow re-emits on any write to the store, not only writes to its
 * own key. The setters write one key apiece, and no call order is required.
 */
package dev.bhakti.jap

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's one preferences DataStore.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class DataStoreManager(private val context: Context) {

    // These name strings are the on-disk identifiers, so renaming one orphans any value already
    // saved under the old name.
    companion object {
        val KEY_NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
        val KEY_USER_NAME = stringPreferencesKey("user_name")
        val KEY_USER_AGE = intPreferencesKey("user_age")
        val KEY_LAST_LOGIN_TS = longPreferencesKey("last_login_timestamp")
        val KEY_USER_HEIGHT = floatPreferencesKey("user_height")
    }

    // Notifications flow (default true)
    val notificationsEnabledFlow: Flow<Boolean> = context.dataStore.data
        .map { it[KEY_NOTIFICATIONS_ENABLED] ?: true }

    // User name flow (default "")
    val userNameFlow: Flow<String> = context.dataStore.data
        .map { it[KEY_USER_NAME] ?: "" }

    // User age flow (default 0)
    val userAgeFlow: Flow<Int> = context.dataStore.data
        .map { it[KEY_USER_AGE] ?: 0 }

    // Last login timestamp (default 0L)
    val lastLoginFlow: Flow<Long> = context.dataStore.data
        .map { it[KEY_LAST_LOGIN_TS] ?: 0L }

    // User height flow (default 0f)
    val userHeightFlow: Flow<Float> = context.dataStore.data
        .map { it[KEY_USER_HEIGHT] ?: 0f }

    // Setters
    suspend fun setNotificationsEnabled(enabled: Boolean) {
        // edit runs the lambda as one atomic read-modify-write and suspends until the new snapshot
        // is persisted.
        context.dataStore.edit { it[KEY_NOTIFICATIONS_ENABLED] = enabled }
    }

    suspend fun setUserName(name: String) {
        // An empty name cannot be told apart from an unset one, since the flow's default is also
        // "".
        context.dataStore.edit { it[KEY_USER_NAME] = name }
    }

    suspend fun setUserAge(age: Int) {
        // No range check is applied, so a negative age is stored as given.
        context.dataStore.edit { it[KEY_USER_AGE] = age }
    }

    suspend fun setLastLoginTimestamp(timestamp: Long) {
        // Writing 0L looks the same to lastLoginFlow as never having logged in.
        context.dataStore.edit { it[KEY_LAST_LOGIN_TS] = timestamp }
    }

    suspend fun setUserHeight(height: Float) {
        // A stored 0f height is likewise indistinguishable from the missing-key default.
        context.dataStore.edit { it[KEY_USER_HEIGHT] = height }
    }
}
