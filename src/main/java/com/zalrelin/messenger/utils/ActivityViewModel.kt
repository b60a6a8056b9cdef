package com.zalrelin.messenger.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model of this type scoped to the activity that hosts the composition (made by the
 * activity's default factory on first use), so every screen of the activity shares one instance.
 */
@Composable
inline fun <reified VM : ViewModel> activityViewModel(): VM =
    viewModel(viewModelStoreOwner = LocalContext.current.hostActivity())

/** The activity behind this context, unwrapping ContextWrappers. */
fun Context.hostActivity(): ComponentActivity =
    findActivity() as? ComponentActivity ?: throw IllegalStateException("No activity hosts $this")
