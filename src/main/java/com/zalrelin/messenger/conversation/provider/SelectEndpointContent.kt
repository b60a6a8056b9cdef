/*
 * Shows a bottom sheet for choosing which endpoint to call, hosted by a MaterialDialog that this
 * class also closes. Picking an endpoint starts the call through
 * ConversationActivity.dispatchCallFromLink with the stored activity, identity and thread, then
 * dismisses the dialog. Dismissing the sheet only dismisses the dialog.
 */
package com.zalrelin.messenger.conversation.provider

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import app.call.keypad.NumberToCallSheet
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread

class SelectEndpointContent(
    private val title: String,
    private val endpoints: List<Endpoint>,
    private val dialog: MaterialDialog,
    private val activity: ConversationActivity,
    private val identity: CallableIdentity,
    private val thread: QueryThread,
) {

    /**
     * Takes as parameters the same values the class holds as fields, and renderSelector passes
     * those fields straight through.
     */
    private fun onEndpointSelected(
        activity: ConversationActivity,
        identity: CallableIdentity,
        thread: QueryThread,
        dialog: MaterialDialog,
        endpoint: Endpoint,
    ) {
        ConversationActivity.dispatchCallFromLink(
            activity,
            endpoint,
            identity,
            thread,
        )
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: MaterialDialog) = dialog.dismiss()

    @Composable
    fun renderSelector(scope: WindowInsets) {
        // Only the chosen endpoint comes from the sheet at selection time; every other argument is
        // fixed when the class is built.
        NumberToCallSheet(
            scope,
            title = title,
            endpoints = endpoints,
            onEndpointSelected = {
                onEndpointSelected(
                    activity,
                    identity,
                    thread,
                    dialog,
                    endpoint = it,
                )
            },
            onDismissSheet = { dismissDialog(dialog) },
        )
    }
}
