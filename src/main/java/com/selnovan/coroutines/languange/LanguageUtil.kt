/*
 * Applies a chosen language to Android resources by setting the locale on a Configuration, with
 * SupportLanguageUtil picking the locale. attachBaseContext also returns a new context built from
 * that configuration.
 */
package com.selnovan.coroutines.languange

import android.content.Context
import android.text.TextUtils

import play.lq_empty.base.util.language.SupportLanguageUtil

class LanguageUtil {
    companion object {
        /**
         * Changes the locale only on the configuration object of the context's current resources,
         * and builds no new context.
         */
        fun applyLanguage(context: Context, newLanguage: String) {
            val configuration = context.resources.configuration
            configuration.setLocale(SupportLanguageUtil.getSupportLanguage(newLanguage))
        }

        fun attachBaseContext(context: Context, language: String): Context {
            return createConfigurationResources(context, language)
        }

        private fun createConfigurationResources(context: Context, language: String): Context {
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(
                if (TextUtils.isEmpty(language)) SupportLanguageUtil.getSystemPreferredLanguage()
                else SupportLanguageUtil.getSupportLanguage(language)
            )
            return context.createConfigurationContext(configuration)
        }
    }
}
