/*
 * Application subclass that sets up multidex and vector icon support when its base context is
 * attached.
 */
package com.norvara.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

class App : Application() {
    /**
     * Runs before onCreate, so secondary dex classes load in time.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Включаем multidex
        MultiDex.install(base)
        // Включаем поддержку векторных иконок
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
