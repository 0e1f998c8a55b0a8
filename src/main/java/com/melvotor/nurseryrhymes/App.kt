package com.melvotor.nurseryrhymes

import android.app.Application
import android.content.Context
import com.liulishuo.okdownload.OkDownload

/**
 * The application; Java reaches it through App.getInstance() and App.Companion.getAppContext().
 * okdownload is set up here, as its own manifest provider is not merged; Glide and AndPermission
 * set themselves up on first use.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        OkDownload.setSingletonInstance(OkDownload.Builder(this).build())
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun getInstance(): App = app

        @JvmStatic
        val appContext: Context
            get() = app.applicationContext
    }
}
