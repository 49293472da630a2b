/*
 * Suspends for two seconds, then sets the given copied-toast state back to false.
 */
package com.bellalia.app.ui.screens.deposit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetCopiedToast(copiedToast: MutableState<Boolean>) {
    delay(2000)
    copiedToast.value = false
}
