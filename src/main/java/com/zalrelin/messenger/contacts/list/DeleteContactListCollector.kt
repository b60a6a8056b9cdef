package com.zalrelin.messenger.contacts.list

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.SharedPrefs
import kotlinx.coroutines.flow.FlowCollector

class DeleteContactListCollector constructor(
    private val contactListId: String,
    private val viewModel: ViewModel,
) : FlowCollector<ApolloResponse<DeleteContactListMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteContactListMutation.Data>) {
        handleDeleteResponse(value)
    }

    private fun handleDeleteResponse(response: ApolloResponse<DeleteContactListMutation.Data>) {
        // The saved preference for this list is removed before the response is checked, so it is
        // dropped even when the server reports no success.
        SharedPrefs.remove2(contactListId)

        // A null data or success value posts nothing; only a present flag, true or false, reaches
        // the view model.
        response.data?.deleteContactList?.success?.let {
            viewModel.itemDeleted.value = Event(it)
        }
    }
}
