/*
 * Shows the screen for joining an existing organization, with three actions: the role chip opens
 * an email app, the join button contacts support, and the secondary button opens the knowledge
 * center URL. onViewCreated attaches the listeners, and each one passes the fragment to a helper
 * in the companion object.
 */
package com.zalrelin.messenger.nux

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import app.binding.JoinOrganizationBinding

class JoinExistingOrganizationFragment : BaseAccountCreationFlowFragment() {
    private val binding by viewBinding(Companion::findBinding)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return JoinOrganizationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Made non-checkable so a tap only fires the click listener and never toggles the chip's
        // checked state.
        binding.roleChip.isCheckable = false
        binding.roleChip.setOnClickListener { openEmailApp(this, it) }
        binding.joinButton.setOnClickListener { onSupportEmailClick(this, it) }
        binding.secondaryButton.setOnClickListener { onKnowledgeCenterClick(this, it) }
    }

    companion object {
        private fun findBinding(view: View) = DataBindingUtil.bind<JoinOrganizationBinding>(view)!!

        private fun openEmailApp(
            fragment: JoinExistingOrganizationFragment,
            view: View,
        ) {
            // Builds a selector for the main activity of apps in the email category. NEW_TASK
            // starts it in its own task, and the chooser lets the user pick when several email
            // apps exist.
            val selectorIntent =
                Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_EMAIL,
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(Intent.createChooser(selectorIntent, "Choose an email app"))
        }

        private fun onSupportEmailClick(
            fragment: JoinExistingOrganizationFragment,
            view: View,
        ) {
            // When a support thread exists, the support deep link opens it in the app. Otherwise
            // an email chooser is built from support_email, the empty string resource, null and
            // the chooser title.
            if (ContactUtils.hasSupportThread()) {
                DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(fragment.context)
            } else {
                fragment.startActivity(
                    ScreenIntents.emailChooserIntent(
                        fragment.getString(R.string.support_email),
                        fragment.getString(R.string.empty),
                        null,
                        fragment.getString(R.string.title_email_chooser),
                    ),
                )
            }
        }

        private fun onKnowledgeCenterClick(
            fragment: JoinExistingOrganizationFragment,
            view: View,
        ) {
            // Opens knowledge_center_url through ActivityLauncher, passing the fragment's context
            // rather than calling startActivity on the fragment.
            ActivityLauncher.launch(
                fragment.context,
                ScreenIntents.viewUrlIntent(
                    fragment.getString(R.string.knowledge_center_url),
                ),
            )
        }
    }
}
