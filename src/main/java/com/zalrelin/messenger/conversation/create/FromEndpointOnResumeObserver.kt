/*
 * Hands the "fromEndpointValue" query parameter of a link URI to the conversation view model once
 * the fragment's view lifecycle first resumes. The observer removes itself and then writes the
 * value either at once or after withDelay milliseconds. In the delayed case the write is skipped
 * unless the view is still resumed or alwaysRun is set.
 */
package com.zalrelin.messenger.conversation.create

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

// Runs once on the first resume, then stops observing; with a delay it only runs if still resumed (or alwaysRun).
class FromEndpointOnResumeObserver(
    private val fragment: Fragment,
    private val withDelay: Long,
    private val alwaysRun: Boolean,
    private val uri: Uri?,
    private val surgeryContext: CreateNewConversation,
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Self-removal limits the write to the first resume.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        if (withDelay == 0L) {
            // A null uri, or one without the parameter, yields null, and that null is still
            // written over any earlier value.
            val fromEndpointValue = uri?.getQueryParameter("fromEndpointValue")
            surgeryContext.getViewModelOf().getFromEndpointFromLinkClick().value = fromEndpointValue
        } else {
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(withDelay)
                    // The value is dropped if the view has left RESUMED during the delay, unless
                    // alwaysRun is set.
                    if (alwaysRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val fromEndpointValue = uri?.getQueryParameter("fromEndpointValue")
                        surgeryContext.getViewModelOf().getFromEndpointFromLinkClick().value = fromEndpointValue
                    }
                } catch (cce: CancellationException) {
                    // A cancellation from the view lifecycle ending mid-delay is only logged.
                    Timber.d(cce)
                }
            }
        }
    }
}
