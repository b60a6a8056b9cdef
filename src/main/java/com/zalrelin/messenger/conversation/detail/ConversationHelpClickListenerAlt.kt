/*
 * Handles the tertiary button of a user-education interstitial by opening the help articles link;
 * no other callback is overridden here.
 */
package com.zalrelin.messenger.conversation.detail

import android.net.Uri
import android.view.View
import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory

class ConversationHelpClickListenerAlt(private val detail: ConversationDetail) :
    UserEducationManager.UserEducationInterstitial.NoOpInterstitialListener() {
    override fun onTertiaryClick(view: View) {
        super.onTertiaryClick(view)
        val uri = Uri.parse(detail.resources.getString(R.string.help_articles_link))
        // A link the app can route internally opens in-app; anything else is launched as a browser
        // intent.
        if (DeepLinkRouter.isRoutable(uri)) {
            DeepLinkRouter.of(uri).open(view.context)
        } else {
            val intent = IntentFactory.buildBrowserIntent(uri)
            ActivityLauncher.launch(view.context, intent)
        }
    }
}
