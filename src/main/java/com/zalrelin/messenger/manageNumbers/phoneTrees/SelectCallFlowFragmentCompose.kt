/*
 * Lets the user pick a phone tree from a Compose screen and writes the choice into a view model
 * shared with the parent fragment. A caller builds the arguments with createArguments, which
 * stores a parcelable CallFlowSelectionData under one key. onCreateView renders
 * SelectCallFlowScreen from the view model's screen state and passes the stored call flow ID as
 * the query. A pick goes through onPhoneTreeSelected, which reads the same arguments again to
 * choose between the round-the-clock update and the card-period update before popping the back
 * stack.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class SelectCallFlowFragmentCompose : Hilt_SelectCallFlowFragmentCompose() {
    /**
     * Scoped to the parent fragment, so the parent sees the selection after this fragment pops;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val viewModel: PhoneTreeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        // The key written here must match the one getCallFlowSelectionData reads, or selection
        // silently does nothing.
        fun createArguments(
            is247: Boolean,
            cardPeriodLabelID: String?,
            selectedCallFlowID: String?
        ): Bundle = Bundle().apply {
            putParcelable("call_flow_selection_data", CallFlowSelectionData(
                is247 = is247,
                cardPeriodLabelID = cardPeriodLabelID,
                selectedCallFlowID = selectedCallFlowID
            ))
        }

        data class CallFlowSelectionData(
            val is247: Boolean = false,
            val cardPeriodLabelID: String? = null,
            val selectedCallFlowID: String? = null
        ) : android.os.Parcelable {
            /**
             * Reads fields in the exact order writeToParcel writes them: an int flag where any
             * nonzero value means true, then the two nullable strings; reordering either side
             * corrupts the restored values.
             */
            constructor(parcel: android.os.Parcel) : this(
                is247 = parcel.readInt() != 0,
                cardPeriodLabelID = parcel.readString(),
                selectedCallFlowID = parcel.readString()
            )

            override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
                parcel.writeInt(if (is247) 1 else 0)
                parcel.writeString(cardPeriodLabelID)
                parcel.writeString(selectedCallFlowID)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : android.os.Parcelable.Creator<CallFlowSelectionData> {
                override fun createFromParcel(parcel: android.os.Parcel): CallFlowSelectionData =
                    CallFlowSelectionData(parcel)

                override fun newArray(size: Int): Array<CallFlowSelectionData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * From API 33 the typed overload is used and the deprecated one below it otherwise; either way
     * the result is null when there are no arguments or the key is absent.
     */
    private fun getCallFlowSelectionData(): CallFlowSelectionData? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("call_flow_selection_data", CallFlowSelectionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("call_flow_selection_data")
        }

    private fun onPhoneTreeSelected(phoneTree: PhoneTree) {
        val data = getCallFlowSelectionData() ?: return
        // is247 wins over a card label; with is247 false and no label, or with no arguments at
        // all, nothing is stored and the screen stays open.
        if (data.is247) {
            viewModel.setSelectedPhoneTree(phoneTree)
            parentFragmentManager.popBackStack()
        } else if (data.cardPeriodLabelID != null) {
            viewModel.updateCardPhoneTree(phoneTree, data.cardPeriodLabelID)
            parentFragmentManager.popBackStack()
        }
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_Y

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even while the fragment lives on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new state emitted by the view model triggers recomposition of the screen
                // below.
                val screenState by viewModel.getScreenState().collectAsState()

                SelectCallFlowScreen(
                    screenState = screenState,
                    query = getCallFlowSelectionData()?.selectedCallFlowID,
                    onCallFlowSelected = { onPhoneTreeSelected(it) }
                )
            }
        }
        return binding.root
    }
}
