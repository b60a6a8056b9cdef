/*
 * Reacts to the buttons of the phone user-education interstitial, and every handler finishes the
 * hosting activity after the parent's handling. The primary button starts the number gating flow
 * with a null second argument. The secondary button starts porting an existing phone number. A
 * custom result only finishes the activity.
 */
package com.zalrelin.messenger.conversation.create

import android.view.View
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.userEducation.UserEducationManager.UserEducationInterstitial
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

class PhoneOptionListener internal constructor(private val conversation: CreateNewConversation) : UserEducationInterstitial.NoOpInterstitialListener() {
    override fun onCustomResult(view: View) {
        super.onCustomResult(view)
        conversation.requireActivity().finish()
    }

    override fun onPrimaryClick(view: View) {
        super.onPrimaryClick(view)
        conversation.startActivity(IntentFactory.numberGatingIntent(conversation.context, null))
        conversation.requireActivity().finish()
    }

    override fun onSecondaryClick(view: View) {
        super.onSecondaryClick(view)
        conversation.startActivity(NavigationIntents.createPortNumberIntent(conversation.requireContext(), NumberType.PHONE))
        conversation.requireActivity().finish()
    }
}
