package com.bellalia.app.core.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object LanguageManager {
    var isBengali by mutableStateOf(false)
        private set

    fun toggleLanguage() {
        isBengali = !isBengali
    }

    fun setLanguage(bengali: Boolean) {
        isBengali = bengali
    }

    fun tr(en: String, bn: String): String {
        return if (isBengali) bn else en
    }
}
