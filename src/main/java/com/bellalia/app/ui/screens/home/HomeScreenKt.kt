package com.bellalia.app.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

// Accessors for the home screen's remembered state values.

internal fun getBalanceVisible(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing value invalidates every composition scope that read this state, so those composables
 * recompose on the next frame.
 */
private fun setBalanceVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Reading value inside a composable subscribes that scope to later changes of this state.
 */
private fun getShowMoreBottomSheet(state: MutableState<Boolean>): Boolean = state.value

private fun setShowMoreBottomSheet(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun getCalcAmountStr(state: MutableState<String>): String = state.value

private fun setCalcAmountStr(state: MutableState<String>, value: String) { state.value = value }

internal fun getSelectedPackageId(state: MutableState<String>): String = state.value

internal fun setSelectedPackageId(state: MutableState<String>, value: String) { state.value = value }

internal fun getSelectedLevelIndex(state: MutableState<Int>): Int = state.value

internal fun setSelectedLevelIndex(state: MutableState<Int>, value: Int) { state.value = value }

// Re-runs the home screen when its recompose scope restarts.
@Composable
private fun rerenderHomeScreen(navController: NavController) {
    // The same NavController is passed, so the restarted screen keeps using the existing back
    // stack.
    HomeScreen(navController)
}
