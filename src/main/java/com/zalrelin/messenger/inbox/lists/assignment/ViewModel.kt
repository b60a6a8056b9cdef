/*
 * Holds the state for picking who a request is assigned to: the request, the original and selected
 * assignees, and the list of candidates. updateAssignment posts the selected entity, paired with
 * its requestId, as an Event.
 */
package com.zalrelin.messenger.inbox.lists.assignment

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.Event

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    data class AssignmentData(
        val requestId: Int,
        val originalAssignedTo: SimpleEntity?,
        val selectedAssignedTo: SimpleEntity?,
        val entities: List<SimpleEntity>,
    )

    data class UpdatedAssignment(
        val requestId: Int,
        val entity: SimpleEntity,
    )

    val assignmentData = MutableLiveData<AssignmentData>()
    val updatedAssignmentData = MutableLiveData<Event<UpdatedAssignment>>()

    fun updateAssignment(assignmentData: AssignmentData) {
        /**
         * A null selection posts nothing, so observers of updatedAssignmentData keep whatever
         * value was last posted.
         */
        assignmentData.selectedAssignedTo?.also {
            updatedAssignmentData.value = Event(UpdatedAssignment(assignmentData.requestId, it))
        }
    }
}
