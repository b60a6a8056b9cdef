/*
 * On the first resume of the fragment's view lifecycle, the observer detaches itself, restores a
 * selected contact list, invalidates the current paging source and starts observing contact-list
 * work for the event's entity. With a delayMs of zero, this happens synchronously inside onResume.
 * Otherwise it runs in a view-lifecycle coroutine after the delay, and only if the view is still
 * resumed or guaranteedRun is set. Work updates then go to WorkFinishedObserver.
 */
package com.zalrelin.messenger.contacts.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.listPicker.Controller
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs once when the view lifecycle resumes, right away or after [delayMs].
 */
class ResumeOnceObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val contactsList: ContactsList,
    private val event: ContactsList.EntityEvent,
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing the observer before doing anything else keeps later resumes from repeating this
        // work.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

        if (delayMs == 0L) {
            // The picker's current selection is kept; only when there is none does it fall back to
            // the first loaded contact list, and with no lists nothing is assigned.
            val currentlySelectedList = contactsList.readListPickerViewModel().selectedItem.value
                ?: contactsList.readContactListViewModel().contactLists.value?.firstOrNull()?.run {
                    Controller.Item(
                        id,
                        ordinal,
                        name,
                        0,
                        0,
                        allowEdit
                    )
                }
            currentlySelectedList?.let { contactsList.readListPickerViewModel().selectedItem.value = it }
            contactsList.readContactListViewModel().invalidateCurrentPagingSource()
            EntityPlacer.observeContactLists(event.getEntityId()).observe(contactsList.viewLifecycleOwner, WorkFinishedObserver(contactsList))
            return
        }

        // The coroutine is tied to the view lifecycle scope, so destroying the view cancels the
        // delay, and the catch below logs that cancellation.
        fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            try {
                delay(delayMs)

                if (guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val currentlySelectedList = contactsList.readListPickerViewModel().selectedItem.value
                        ?: contactsList.readContactListViewModel().contactLists.value?.firstOrNull()?.run {
                            Controller.Item(
                                id,
                                ordinal,
                                name,
                                0,
                                0,
                                allowEdit
                            )
                        }
                    currentlySelectedList?.let { contactsList.readListPickerViewModel().selectedItem.value = it }
                    contactsList.readContactListViewModel().invalidateCurrentPagingSource()
                    EntityPlacer.observeContactLists(event.getEntityId()).observe(contactsList.viewLifecycleOwner, WorkFinishedObserver(contactsList))
                }
            } catch (e: CancellationException) {
                Timber.d(e)
            }
        }
    }
}
