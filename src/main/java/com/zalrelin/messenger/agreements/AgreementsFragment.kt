/*
 * Shows an agreements screen whose text and link targets depend on whether the session user is a
 * provider. onCreateView only inflates the layout, and onViewCreated then reaches the views
 * through the bound binding to apply insets, set the toolbar and attach click listeners. Those
 * listeners open the terms or privacy URLs through IntentFactory and ActivityLauncher. The help
 * text is picked from Session and the provider organization's support links, then handed to
 * AccessibilityUtils.
 */
package com.zalrelin.messenger.agreements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.IntentFactory
import androidx.core.text.toSpannable
import app.binding.AgreementsBinding

class AgreementsFragment : BaseFragmentWithInsets() {
    /**
     * Binds the view that onCreateView already inflated; the !! throws if that view has no
     * data-binding layout.
     */
    private val bindingDelegate = viewBinding { DataBindingUtil.bind<AgreementsBinding>(it)!! }
    private val binding by bindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        return AgreementsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsToContent(binding.container)

        val context = requireContext()

        setToolbar(binding.footer.root as Toolbar, ToolbarConfig(getString(R.string.agreements)))

        // Session.isProvider() is checked each time the view is tapped, not when the listener is
        // attached.
        binding.subtitle.setOnClickListener {
            ActivityLauncher.launch(
                context,
                IntentFactory.viewUrlIntent(
                    if (Session.isProvider()) {
                        getString(R.string.terms_conditions_providers_url)
                    } else {
                        getString(R.string.terms_conditions_patients_url)
                    }
                )
            )
        }

        binding.title.setOnClickListener {
            ActivityLauncher.launch(context, IntentFactory.viewUrlIntent(getString(R.string.privacy_policy_providers_url)))
        }

        binding.content.titleView.apply {
            text = (
                if (Session.isProvider()) {
                    val org = SessionUtils.getProviderOrganization()
                    // A provider with no organization, no support links or no agreementsURL gets
                    // the patient help text, the same string non-providers get.
                    val url = org?.supportLinks?.agreementsURL
                    if (url != null) {
                        // The URL becomes the format argument of agreements_help.
                        resources.getString(R.string.agreements_help, url)
                    } else {
                        resources.getString(R.string.agreements_help_patients)
                    }
                } else {
                    resources.getString(R.string.agreements_help_patients)
                }
                ).toSpannable()
            AccessibilityUtils.setupTextView(this)
        }
    }
}
