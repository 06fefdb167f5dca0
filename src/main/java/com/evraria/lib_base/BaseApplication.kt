/*
 * Makes the running Application instance reachable statically once onCreate has run.
 */
package com.evraria.lib_base

import android.app.Application

/**
 * The manifest's application. Keeps itself so that code without a Context, such as the Room
 * database, can reach the application context.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set on creation; calling getApplication before this throws
        // UninitializedPropertyAccessException.
        application = this
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): Application = application
    }
}
