/*
 * Shows a picker limited to saved entities and, on selection, posts the chosen entity to an
 * activity-scoped ViewModel, then pops this fragment off the back stack. The ViewModel is resolved
 * lazily from the activity's store, using the activity's default creation extras and a
 * SavedStateViewModelFactory built from the application and this fragment.
 */
package com.zalrelin.messenger.contacts.detail

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.entity.picker.Controller.SearchEntity as PickerEntity
import com.zalrelin.messenger.utils.Event
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MergeWithExistingContact base class that this extends.
 */
@AndroidEntryPoint
class MergeWithExistingContact : Hilt_MergeWithExistingContact() {

    // Shared with the hosting activity.
    private val viewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        MergeStoreProducer(this),
        MergeExtrasProducer(null, this),
        factoryProducer = { createViewModelFactory(this) },
    )

    private companion object {

        fun createViewModelFactory(contact: MergeWithExistingContact): ViewModelProvider.Factory =
            SavedStateViewModelFactory(MessengerApplication.getInstance(), contact)
    }

    override val toolbarTitle: String
        get() = getString(R.string.merge_with_contact)
    override val emptyHint: String
        get() = ""
    override val idleHint: String
        get() = getString(R.string.merge_with_contact_help)

    override fun filter(entity: PickerEntity): Boolean {
        return entity.entity.saved
    }

    override fun onEntitySelected(entity: SimpleEntity) {
        // Set before popping so the value stays in the activity-scoped ViewModel after this
        // fragment leaves.
        viewModel.mergeWith.value = Event(entity)
        parentFragmentManager.popBackStack()
    }
}
