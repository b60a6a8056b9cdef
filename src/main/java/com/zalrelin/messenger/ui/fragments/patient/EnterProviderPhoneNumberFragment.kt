/*
 * A node-flow page where the user enters a provider's phone number, which is then sent as the code
 * of an associate-invite request. A formatting text watcher enables Next only while the text
 * matches Patterns.PHONE, and the field is prefilled from the "provider_phone" flow parameter.
 * associateInvite3 calls goPrevious before the request and goNext when either callback runs. An
 * ORGANIZATION_CODE invite merges its data into the flow parameters and moves to the saved node.
 * Every other outcome shows a dialog. The client id lives in flowParams, so repeated attempts
 * reuse it.
 */
package com.zalrelin.messenger.ui.fragments.patient

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload
import com.zalrelin.messenger.domain.apollo.type.InviteType
import app.binding.EnterProviderPhoneNumberBinding as FragmentEnterProviderPhoneNumberBinding
import com.zalrelin.messenger.ui.fragments.NUXFragment
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnterProviderPhoneNumberFragment : NodeFlowFragment.NodeFlowPageFragment() {

    private lateinit var binding: FragmentEnterProviderPhoneNumberBinding

    /**
     * Created lazily once per fragment instance. Because it is always the same object, the
     * remove-then-add in onViewCreated attaches it to the field at most once.
     */
    private val phoneWatcherLazy: PhoneNumberFormattingTextWatcher by lazy {
        object : PhoneNumberFormattingTextWatcher() {
            @Synchronized
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                // This is the only place Next becomes enabled after onViewCreated disables it. It
                // runs after the base class has formatted the text.
                binding.next.isEnabled = isValidPhone(s.toString())
            }
        }
    }

    private fun prefillPhoneNumber() {
        // Parsed with US as the default region and reformatted to national format. If parsing
        // throws, the stored value is shown unchanged.
        var phoneNumber = getFlowParam("provider_phone")
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val numberProto = phoneUtil.parse(phoneNumber, "US")
            phoneNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        binding.phone.setText(phoneNumber)
        // Moves the cursor to the end of the prefilled text.
        binding.phone.setSelection(binding.phone.length())
    }

    /**
     * Returns the id stored under "accountInviteClientID". If that is missing or empty, it
     * generates one and stores it, so later requests in the same flow send the same id.
     */
    private fun getOrCreateClientId(): String {
        val fromBundle = flowParams.getString("accountInviteClientID")
        return if (fromBundle.isNullOrEmpty()) {
            val clientId = BaymaxUtils.generateId()
            flowParams.putString("accountInviteClientID", clientId)
            clientId
        } else {
            fromBundle
        }
    }

    private fun buildThemedContext(context: Context): ContextThemeWrapper {
        return ContextThemeWrapper(
            context,
            R.style.AppTheme_WhiteWindow
        )
    }

    private fun isValidPhone(s: String): Boolean {
        return Patterns.PHONE.matcher(s).matches()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_provider_phone_number, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar)
        setToolbarDisplayHomeAsUpEnabled(true)

        binding.next.setOnClickListener {
            val userEnteredPhone = binding.phone.text.toString()
            // Saves the typed number back to the flow parameter that prefillPhoneNumber reads, so
            // the field can be restored from it.
            putFlowParam("provider_phone", userEnteredPhone)
            associateInvite3(userEnteredPhone, true)
        }
        // Starts disabled. The watcher is attached before the prefill below, so a valid prefilled
        // number enables Next right away.
        binding.next.isEnabled = false

        // IME Next acts as a click only while the button is enabled. Returning false otherwise
        // leaves the action unhandled.
        binding.phone.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (!binding.next.isEnabled) {
                        return@setOnEditorActionListener false
                    }

                    binding.next.performClick()

                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.phone.removeTextChangedListener(phoneWatcherLazy)
        binding.phone.addTextChangedListener(phoneWatcherLazy)

        // Must run after the watcher is attached, so the prefilled text is formatted and
        // validated.
        prefillPhoneNumber()

        binding.connectToSupport.setOnClickListener {
            val dialog = MaterialDialog(buildThemedContext(requireContext()))
            dialog.title(res = R.string.connect_to_spruce_support)
            dialog.message(res = R.string.connect_to_spruce_support_description)
            dialog.positiveButton(res = R.string.connect) {
                // Sends a fixed code with the default showGenericError of true.
                associateInvite3("spruce-care-concierge-android")
            }
            dialog.negativeButton(res = R.string.cancel)
            dialog.show()
        }
    }

    /**
     * With showGenericError true, any failed or non-organization response shows the
     * provider-not-found dialog. With false, it shows the server's message from
     * ResponseUtils.errorMessageOf instead.
     */
    fun associateInvite3(code: String, showGenericError: Boolean = true) {
        // Each request calls goPrevious here and goNext exactly once in whichever callback runs.
        goPrevious()

        val input = AssociateInviteInput(code, getOrCreateClientId())
        val call = Api.getService().associateInvite(input)
        trackRequest(
            call,
            object : Callback<AssociateInvitePayload> {

                private fun showProviderNotFoundDialog() {
                    val dialog = MaterialDialog(buildThemedContext(requireContext()))
                    dialog.message(res = R.string.provider_not_found)
                    dialog.positiveButton(res = R.string.okay)
                    dialog.show()
                }

                private fun showResponseErrorDialog(response: Response<AssociateInvitePayload>) {
                    val dialog = MaterialDialog(buildThemedContext(requireContext()))
                    dialog.message(text = ResponseUtils.errorMessageOf(response))
                    dialog.positiveButton(res = R.string.okay)
                    dialog.show()
                }

                override fun onResponse(
                    call: Call<AssociateInvitePayload>,
                    response: Response<AssociateInvitePayload>
                ) {
                    // Runs first in both callbacks, whatever the outcome.
                    goNext()

                    if (ResponseUtils.isResponseSuccessful(response)) {
                        val payload = response.body()!!
                        val invite = payload.data.associateInvite
                        // Only an ORGANIZATION_CODE invite moves the flow forward. A successful
                        // response with another invite type is treated like a failure; for
                        // example, a number entered with Next shows the provider-not-found dialog.
                        if (invite.inviteType == InviteType.ORGANIZATION_CODE) {
                            mergeFlowParams(NUXFragment.bundleFromInvite(invite))
                            navigateToSavedNode()
                        } else if (showGenericError) {
                            showProviderNotFoundDialog()
                        } else {
                            showResponseErrorDialog(response)
                        }
                    } else if (showGenericError) {
                        showProviderNotFoundDialog()
                    } else {
                        showResponseErrorDialog(response)
                    }
                }

                // Transport failures ignore showGenericError and always show the message from
                // BaymaxUtils.getErrorMessage.
                override fun onFailure(call: Call<AssociateInvitePayload>, t: Throwable) {
                    goNext()

                    val dialog = MaterialDialog(buildThemedContext(requireContext()))
                    dialog.message(
                        text = BaymaxUtils.getErrorMessage(
                            requireContext(),
                            t
                        )
                    )
                    dialog.positiveButton(res = R.string.okay)
                    dialog.show()
                }
            }
        )
    }
}
