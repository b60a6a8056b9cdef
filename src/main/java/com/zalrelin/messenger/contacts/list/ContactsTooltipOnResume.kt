/*
 * After waiting delayMs, shows the contacts tooltip anchored on the dropdown through
 * UserEducationManager's showOnce helper, provided the view is still resumed or guaranteedRun is
 * set.
 */
package com.zalrelin.messenger.contacts.list

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zalrelin.messenger.userEducation.UserEducationManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

class ContactsTooltipOnResume(private val delayMs: Long, private val guaranteedRun: Boolean,
                              private val fragment: Fragment,
                              private val contactsList: ContactsList,
) {
    suspend operator fun invoke() {
        try {
            delay(delayMs)

            // Without guaranteedRun, the tooltip is skipped if the view has left the resumed state
            // during the delay.
            if (guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The tooltip is held back while the list picker or the FAB is open, and also when
                // the dropdown anchor is hidden.
                if (!(contactsList.readProviderViewModel().isListPickerOpen() || contactsList.readProviderViewModel().isFabOpen())) {
                    if (contactsList.readBinding().dropDown.isVisible) {
                        UserEducationManager.TooltipHelper.showOnce(
                            anchor = contactsList.readBinding().dropDown,
                            activity = contactsList.requireActivity(),
                            tooltipType = UserEducationManager.TooltipHelper.TooltipType.CONTACTS_TOOL_TIP,
                            updateProviderUserEducation = contactsList.updateProviderUserEducation,
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation during the delay, such as when the calling scope ends, is logged and
            // swallowed, so invoke returns normally.
            Timber.d(e)
        }
    }
}
