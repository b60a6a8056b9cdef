/*
 * Forwards work updates to the contacts view model, but only those whose work_finished_for
 * progress value matches the currently selected contact list's id; null updates are ignored.
 */
package com.zalrelin.messenger.contacts.list

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

class WorkFinishedObserver<T>(private val contactsList: ContactsList) : Observer<T> {
    override fun onChanged(value: T) {
        // Every value is cast to WorkInfo?, so a non-null value of another type throws.
        handleWorkInfo(value as WorkInfo?)
    }

    fun handleWorkInfo(workInfo: WorkInfo?) {
        if (workInfo != null) {
            val workFinishedFor = workInfo.progress.getString("work_finished_for")
            if (workFinishedFor == contactsList.readContactListViewModel().selectedContactsListValue?.id) {
                contactsList.readContactListViewModel().consumeAndInvalidateIfNecessary(workInfo)
            }
        }
    }
}
