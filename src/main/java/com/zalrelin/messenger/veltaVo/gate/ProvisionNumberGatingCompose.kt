/*
 * Gates access to the provisioning screen on the organization's permission. If the permission is
 * already allowed, onCreate forwards straight on and finishes the host activity. Otherwise a
 * Compose screen shows the disallow reason, and its primary button opens plan subscription through
 * activityLauncher. On RESULT_OK the permission is checked again and the host activity finishes.
 */
package com.zalrelin.messenger.veltaVo.gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import timber.log.Timber

class ProvisionNumberGatingCompose : BaseFragment() {

    private val binding: FragmentWithComposeBinding by viewBinding { bindView(it) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The permission is read again here rather than reused from onCreate, so a change made
            // during subscription is seen. Any result other than RESULT_OK leaves the gate on
            // screen.
            val organization = SessionUtils.getProviderOrganization()
            if (organization?.allowProvisionPhoneNumberPermission?.allow == true) {
                // FLAG_ACTIVITY_FORWARD_RESULT passes the next screen's result back to whoever
                // started this activity, because this activity finishes right after.
                startActivity(ScreenIntents.veltaVoIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            }
            activity?.finish()
        }
    }

    override fun getTransitionType(): TransitionType = TransitionType.SHARED_AXIS_X

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SessionUtils.getProviderOrganization()?.allowProvisionPhoneNumberPermission?.allow == true) {
            startActivity(ScreenIntents.veltaVoIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)

        val organization = SessionUtils.getProviderOrganization()
        val reason = organization?.allowProvisionPhoneNumberPermission?.disallowReason

        // A null reason is only logged and is still handed to the screen.
        if (reason == null) {
            Timber.w("Disallow reason is null")
        }

        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvisionNumberGatingScreen(
                    reason = reason,
                    onBackPressed = { activity?.finish() },
                    onPrimaryButtonPress = {
                        activityLauncher.launch(NavigationIntents.createPlanSubscriptionIntent(requireContext()))
                    },
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        @JvmStatic
        private fun bindView(view: View): FragmentWithComposeBinding {
            // getBinding returns null for a view not bound through data binding, so the !! throws
            // in that case.
            return DataBindingUtil.getBinding(view)!!
        }
    }
}
