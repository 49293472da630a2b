package com.bellalia.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BellaLiaApp : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
