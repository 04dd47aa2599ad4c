/*
 * Starts app-wide services when the process starts and keeps one lazily built Volley queue,
 * reached through the static instance, into which callers add tagged requests and later cancel
 * them by tag.
 */
package dev.bhakti.common

import android.text.TextUtils

import androidx.multidex.MultiDexApplication

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.FirebaseApp

import dev.bhakti.jap.CommonPrefManager

class MyApplication : MultiDexApplication() {

    var isAppVisible = false

    override fun onCreate() {

        super.onCreate()
        // Assigned first in onCreate, so instance stays null until then.
        instance = this
        FirebaseApp.initializeApp(this)

        CommonPrefManager.init(this)
    }

    private var mRequestQueue: RequestQueue? = null


    val requestQueue: RequestQueue
        get() {
            if (mRequestQueue == null) {
                // Uses the application context; this getter is not synchronized.
                mRequestQueue = Volley.newRequestQueue(applicationContext)
            }

            return mRequestQueue!!
        }

    fun <T> addToRequestQueue(req: Request<T>, tag: String?) {
        // A null or empty tag falls back to TAG, grouping such requests with untagged ones.
        req.setTag(if (TextUtils.isEmpty(tag)) TAG else tag)
        requestQueue.add(req)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.setTag(TAG)
        requestQueue.add(req)
    }

    fun cancelPendingRequests(tag: Any?) {
        // Skips cancelling while no queue exists, so it never creates one.
        if (mRequestQueue != null) {
            mRequestQueue!!.cancelAll(tag)
        }
    }

    companion object {
        val TAG = "MyApplication"

        @get:Synchronized
        var instance: MyApplication? = null
            private set
    }


}
