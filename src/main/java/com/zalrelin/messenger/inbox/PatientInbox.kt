package com.zalrelin.messenger.inbox

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.utils.DialogUtils

class PatientInbox {
    /*
     * Runs the filter over every saved thread query list the thread belongs to, then publishes
     * the queries together with the read receipt time.
     */
    private class SavedQueriesUpdate(
        private val stqListsThreadBelongTo: List<String>,
        private val inbox: PatientInbox,
        private val queriesData: ViewModel.SavedThreadQueriesData,
        private val readReceipt: Inbox.ReadReceipt,
        private val allStqLists: List<SavedThreadQueries.SavedThreadQuery>
    ) {
        suspend fun run() {
            // Each list is handled in order inside this coroutine, so a failure in the filter
            // stops the loop and the value below is never set.
            DialogUtils.forEachSuspending(stqListsThreadBelongTo, StqListsFilter(allStqLists, readReceipt))
            // Runs only after every list in stqListsThreadBelongTo has gone through the filter, so
            // the published value carries the filtered allStqLists. With an empty list nothing is
            // filtered and allStqLists is published as given.
            inbox.accessViewModel().savedThreadQueries.value = queriesData.copy(
                requestedAt = readReceipt.readReceiptTime,
                queries = allStqLists
            )
        }
    }
}

// Creates the inbox view model backed by its SavedStateHandle.
class ViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The cast is unchecked because create returns ViewModel for any modelClass. Asking this
     * factory for another class fails with ClassCastException where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = ViewModel(handle) as T
}

// Producers for the activity-scoped view models; extras fall back to the activity's defaults.
class FirstStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // Returns the activity's store, so every fragment of that activity shares one instance.
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must not be invoked before attach.
        return fragment.requireActivity().viewModelStore
    }
}

class FirstExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A caller-supplied producer always wins. The activity's defaults are used only when
        // extrasProducer is null, not when it returns empty extras.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class FirstFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * This is the activity's default factory, not ViewModelFactory, so the SavedStateHandle comes
     * from the activity's arguments.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

class SecondStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class SecondExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class SecondFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

class ThirdStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class ThirdExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ThirdFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
