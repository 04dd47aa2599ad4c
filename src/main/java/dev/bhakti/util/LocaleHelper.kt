/*
 * Sets the process-wide default Locale from a language code. It then builds a configuration
 * context from a copy of the resources' configuration, so the passed context's own configuration
 * is left unchanged.
 */
package dev.bhakti.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /**
     * Makes [language] the default locale and returns a context whose configuration has it.
     */
    fun setLocale(context: Context, language: String): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
