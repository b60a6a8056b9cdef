/*
 * A no-argument callback that opens the port form in a web view through the server's embed page,
 * passing the current port URL as a query parameter, with the result delivered to the given
 * activity result launcher.
 */
package com.zalrelin.messenger.portNumber

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.utils.NavigationIntents

internal class OpenAnvilFormAction(
    private val context: Context,
    private val openAnvilForm: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val screenState: State<ViewModel.ScreenState>,
) : Function0<Unit> {
    /**
     * Reads portUrl on each call, so every launch uses the latest screen state.
     */
    override fun invoke() {
        // Builds baseUrl/anvil-embed/fullscreen?url=<portUrl>; a null portUrl is sent as the text
        // "null".
        val uri = Uri.parse(ServerUrls.getWebBaseUrl())
            .buildUpon()
            .appendPath("anvil-embed")
            .appendPath("fullscreen")
            .appendQueryParameter("url", "${screenState.value.portUrl}")
            .build()

        val intent = NavigationIntents.createWebViewIntent(context, uri, true, true, 1)
        openAnvilForm.launch(intent)
    }
}
