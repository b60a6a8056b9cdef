/*
 * Builds a web-view intent for the view model's phone registration URL and launches it through the
 * supplied activity-result launcher, whose registered callback receives the result.
 */
package com.zalrelin.messenger.portNumber

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.zalrelin.messenger.utils.NavigationIntents

class OpenPhoneRegistrationAction(
    private val viewModel: ViewModel,
    private val context: Context,
    private val openPhoneRegistrationForm: ManagedActivityResultLauncher<Intent, ActivityResult>
): () -> Unit  {
    override operator fun invoke() {
        // This is read on each call, and it must be non-null by then or the !! below throws.
        val phoneRegistrationUrl = viewModel.phoneRegistrationUrl
        val intent = NavigationIntents.createWebViewIntent(context, phoneRegistrationUrl!!, true, true, 1)
        openPhoneRegistrationForm.launch(intent)
    }
}
