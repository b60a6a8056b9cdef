/*
 * Collects the text kept under flowData's "email" and "password" keys and starts account creation
 * for the provider or patient flow. Each edit of y4 or B4 rechecks both fields to set A4's enabled
 * state and writes the text back to flowData. prefillFields runs after those watchers are
 * attached, so restored text also sets A4. Once accountCreated fires, the fragment routes to a
 * notification-permission step, then a fingerprint step, or else finishes the activity and starts
 * the next screen for the account type.
 */
package com.zalrelin.messenger.nux

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import biometric.DeviceCapabilities
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.databinding.FragmentCreateAccountBinding
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.utils.Analytics
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.isEmpty
import com.zalrelin.messenger.utils.isValidEmail
import com.zalrelin.messenger.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import inputfilter.CharacterFilter

@AndroidEntryPoint
class CreateAccountFragment : BaseFragment<ViewModel>() {

    private val binding by viewBinding(CreateAccountBindingFactory)

    /**
     * A missing or non-String value becomes null through the safe cast, and setText(null) leaves
     * the field empty.
     */
    private fun prefillFields() {
        binding.y4.setText(viewModel.flowData["email"] as? String)
        binding.B4.setText(viewModel.flowData["password"] as? String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCreateAccountBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda accepts a character only when it is not a Unicode space separator;
        // isSpaceChar is false for tabs and newlines.
        binding.y4.filters = arrayOf<InputFilter>(CharacterFilter { !Character.isSpaceChar(it) })
        binding.y4.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Validity depends on both fields, so each watcher recomputes it; flowData keeps
                // the latest text for prefillFields when the view is recreated.
                binding.A4.isEnabled = isFormValid()
                viewModel.flowData["email"] = s.toString()
            }
        })
        binding.B4.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding.A4.isEnabled = isFormValid()
                viewModel.flowData["password"] = s.toString()
            }
        })

        // Returning true consumes the next action after moving focus; any other action returns
        // false and gets the default handling.
        binding.y4.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.B4.requestFocus()
                    true
                }
                else -> false
            }
        }

        binding.B4.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Next acts as submit only when A4 is enabled; otherwise false leaves the
                    // action to the default handling.
                    if (binding.A4.isEnabled) {
                        binding.A4.performClick()
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }
        }
        // Notification permission is checked before fingerprint, so a user missing both sees only
        // the notification step from here.
        viewModel.accountCreated.observe(viewLifecycleOwner, EventObserver { account ->
            // Below Android 13 no runtime permission is needed to post notifications
            val checkResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                } else {
                    PackageManager.PERMISSION_GRANTED
                }

            // Below API 33 checkResult is always PERMISSION_GRANTED, so showNotificationStep is
            // false; on API 33 with the permission denied it is true.
            val notificationsEnabled = checkResult == PackageManager.PERMISSION_GRANTED
            val showNotificationStep = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationsEnabled
            val showFingerprintStep =
                DeviceCapabilities.isFingerprintAvailable(context) && !DeviceCapabilities.isFingerprintEnabled(context)
            when {
                showNotificationStep -> {
                    // Both step screens receive the account type under "accountTypeKey".
                    findNavController().navigate(
                        R.id.action_createAccountFragment_to_enableNotificationsFragment,
                        bundleOf("accountTypeKey" to account.accountType),
                    )
                }
                showFingerprintStep -> {
                    findNavController().navigate(
                        R.id.action_createAccountFragment_to_enableFingerprintFragment,
                        bundleOf("accountTypeKey" to account.accountType),
                    )
                }
                else -> {
                    // finish() only schedules the activity's end, so requireContext and
                    // startActivity below still work; account types other than the two handled
                    // close the activity without starting anything.
                    requireActivity().finish()
                    when (account.accountType) {
                        AccountType.PATIENT -> {
                            val intent = IntentFactory.homeIntent(requireContext())
                            // Stores the current time in milliseconds as signup_time and flags the
                            // session before opening home.
                            Analytics.Recorder.record("signup_time", System.currentTimeMillis())
                            Session.setNewSignup(true)
                            startActivity(intent)
                        }
                        AccountType.PROVIDER -> {
                            val intent =
                                if (viewModel.isInviteDetected() && !viewModel.forceCreateOrg) {
                                    IntentFactory.homeIntent(context)
                                } else {
                                    IntentFactory.leadFormIntent(context)
                                }
                            startActivity(intent)
                        }
                        else -> {
                        }
                    }
                }
            }
        })

        binding.D4.setText(
            when {
                // Any flow that is not the provider flow gets the patient subtitle.
                viewModel.isProviderFlow() -> R.string.create_account_subtitle_provider
                else -> R.string.create_account_subtitle_patient
            }
        )
        binding.D4.setup()

        binding.A4.setOnClickListener {
            // With neither flow active the when has no branch to run, so the click does nothing.
            when {
                viewModel.isProviderFlow() -> viewModel.createProviderAccount()
                viewModel.isPatientFlow() -> viewModel.createPatientAccount()
            }
        }

        prefillFields()
    }

    /**
     * Example: a valid email with B4 empty gives false, which keeps A4 disabled.
     */
    private fun isFormValid(): Boolean =
        binding.y4.text.toString().isValidEmail() && !binding.B4.isEmpty()
}
