/*
 * Bundles one required boolean per tooltip, interstitial or prompt, telling the UI which education
 * hints to show. No flag has a default value.
 */
package com.zalrelin.messenger.communication.network.responses

class ProviderUserEducation(
    val showInboxTooltip : Boolean,
    val showContactsTooltip : Boolean,
    val showConversationDetailsButtonTooltip: Boolean,
    val showSpruceLinksInterstitial: Boolean,
    val showProfileEditingInterstitial: Boolean,
    val showAboutMeEditingInterstitial: Boolean,
    val showUpdatedToLightningInterstitial: Boolean,
    val showOutboundCallRoutingOptionsInterstitial: Boolean,
    val showMobileSoftphonesCallingPreferencePromptBeforeCall: Boolean
)
