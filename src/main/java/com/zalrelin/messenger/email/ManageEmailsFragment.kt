/*
 * Hosts the email settings screen. It inflates a toolbar-plus-list layout, finds the
 * organization's provisioned email contact and hands it to the email Controller, which renders the
 * rows. The nested callback class turns the controller's two taps into actions: a clipboard copy
 * of the address, and a launch of the blocked-endpoints screen with the EMAIL type. The controller
 * and view binding are resolved on first use, both from onViewCreated.
 */
package com.zalrelin.messenger.email

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.IntentFactory
import androidx.core.content.ContextCompat

class ManageEmailsFragment : BaseFragmentWithInsets() {
    /**
     * A nested class holding the fragment, not an inner class. It reaches the fragment's binding
     * and context only when a tap arrives.
     */
    private class ManageEmailsCallBack(private val fragment: ManageEmailsFragment) :
        Controller.ContactCallBack {
        override fun onCopyEmail(emailAddress: ContactInfo) {
            val addressValue = emailAddress.displayValue
            // The address is used as both the clip label and the clip text.
            val clipboardInfo = ClipData.newPlainText(addressValue, addressValue)

            val clipboardParams = ClipboardHelper.ClipboardParams(
                fragment.binding.root,
                R.string.email_copied_clipboard
            )

            // binding.root is read at tap time, which works because taps come from this fragment's
            // own list while its view exists.
            ClipboardHelper(fragment.requireContext()).copy(clipboardInfo!!, clipboardParams, false)
        }

        override fun onBlockedEmailsClicked() {
            fragment.startActivity(
                IntentFactory.blockedNumbersIntent(
                    fragment.context,
                    BlockedInboundEndpointType.EMAIL
                )
            )
        }
    }

    /**
     * Bound from the view returned by onCreateView, so it may only be read after that view exists.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    /**
     * Evaluated on first access to controller, which happens in onViewCreated. It needs resources
     * and requireContext, so the fragment must be attached by then.
     */
    private val controllerLazy = lazy {
        val emailAddress = ContactUtils.findProvisionedContact(
            Session.findOrganization(Session.getOrganizationId()).contacts,
            ContactType.EMAIL
        ) ?: ContactInfo()

        Controller(resources, requireContext(), emailAddress, ManageEmailsCallBack(this))
    }

    private val controller by controllerLazy

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        setToolbar(
            binding.toolbarInclude.toolbar,
            ToolbarConfig(
                title = getString(R.string.email),
                homeAsUp = true
            )
        )

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be resolved, the decoration is still added, just without
                // calling setDivider.
                ContextCompat.getDrawable(context, R.drawable.simple_list_divider)?.let {
                    setDivider(it)
                }
            }
        )

        // This controller has no data setter that triggers builds, so rows only appear once
        // requestModelBuild runs. The models are then diffed into the adapter already attached
        // here.
        binding.recyclerView.setController(controller)
        controller.requestModelBuild()
    }
}
