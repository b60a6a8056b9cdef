/*
 * Reacts to the buttons of the fax user-education interstitial, and every button finishes the
 * hosting activity. The primary button opens in-app fax number provisioning when the provider
 * organization permits it, and otherwise opens a support link in its place. The secondary button
 * starts porting an existing fax number.
 */
package com.zalrelin.messenger.conversation.create

import android.net.Uri
import android.view.View
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.userEducation.UserEducationManager.UserEducationInterstitial
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

class FaxOptionListener internal constructor(private val conversation: CreateNewConversation) : UserEducationInterstitial.NoOpInterstitialListener() {
    override fun onCustomResult(view: View) {
        super.onCustomResult(view)
        conversation.requireActivity().finish()
    }

    override fun onPrimaryClick(view: View) {
        super.onPrimaryClick(view)
        val providerOrganization = SessionUtils.getProviderOrganization()
        // In-app provisioning requires a non-null organization whose allowProvisionFaxNumbers is
        // true, so a null organization falls through to the link path.
        if (providerOrganization != null && providerOrganization.allowProvisionFaxNumbers) {
            conversation.startActivity(IntentFactory.faxProvisionIntent(conversation.context))
        } else {
            val providerOrganization2 = SessionUtils.getProviderOrganization()
            // Uses the organization's provisionFaxNumberURL when the organization, its support
            // links and that URL are all present, and falls back to the generic support URI
            // otherwise.
            DeepLinkRouter.of(providerOrganization2?.supportLinks?.provisionFaxNumberURL?.let { Uri.parse(it) } ?: DeepLinkRouter.supportUri()).open(conversation.context)
        }
        conversation.requireActivity().finish()
    }

    override fun onSecondaryClick(view: View) {
        super.onSecondaryClick(view)
        conversation.startActivity(NavigationIntents.createPortNumberIntent(conversation.requireContext(), NumberType.FAX))
        conversation.requireActivity().finish()
    }
}
