/*
 * Sets a Remote Config settings builder's minimum fetch interval, in seconds, to the value given
 * at construction, wherever a builder lambda is expected.
 */
package dev.bhakti.jap

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class FetchIntervalSettings(private val fetchTimeInterval: Long) : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    override fun invoke(firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {
        firebaseRemoteConfigSettings.minimumFetchIntervalInSeconds = fetchTimeInterval
    }
}
