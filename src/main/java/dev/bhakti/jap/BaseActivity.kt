/*
 * Wraps each extending activity's base context in the locale stored by CommonPrefManager. When
 * none is stored, it defaults to "hi" and saves that choice.
 */
package dev.bhakti.jap

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import dev.bhakti.common.CommonVar
import dev.bhakti.util.LocaleHelper

open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        CommonVar.selectedLang=CommonPrefManager.getAppLanguage()
        CommonVar.selectedLang?.let { Log.d("selected_lang", it) }
        val context = if (CommonVar.selectedLang == null){
            CommonVar.selectedLang="hi"
            LocaleHelper.setLocale(newBase, "hi").also {
                CommonPrefManager.setAppLanguage ( "hi")
            }
        } else {
            CommonVar.selectedLang?.let { CommonPrefManager.setAppLanguage(it) }
            LocaleHelper.setLocale(newBase, CommonVar.selectedLang!!)
        }
        // If LocaleHelper returns no context, the original context is attached unchanged.
        if (context == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(context)
        }
    }
}
