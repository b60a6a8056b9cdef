/*
 * Screen fragment that looks up a profile from either a typed phone number or a typed identifier,
 * opens the token profile screen for the result, and turns whatever entity that screen returns
 * into a new contact. The path runs from onSubmitClick to viewModel.getEntityProfileForToken, then
 * entityProfileResEvent to navigateToEntityProfile, which starts an activity for a result with
 * request code 0. onActivityResult then fills editViewModel and calls createEntity, and
 * contactUpdated leads to onContactUpdated. All three view models are scoped to the host activity.
 * The progress indicator shown in onActivityResult is hidden again by either the edit error or the
 * contact-updated handler.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.edit.ViewModel as EditViewModel
import com.zalrelin.messenger.contacts.edit.buildContactForm
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.interactor.CreateEntityInteractor
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.GetEntityProfileForToken
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentFindSpruceProfileBinding
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import javax.inject.Inject
import com.google.i18n.phonenumbers.NumberParseException as PhoneNumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import tokens.TokenHolder

@AndroidEntryPoint
class FindSpruceProfile : Hilt_FindSpruceProfile() {
    companion object {}

    @Inject
    lateinit var createEntity: CreateEntityInteractor

    @Inject
    lateinit var entityProfileForToken: GetEntityProfileForToken

    private val binding: FragmentFindSpruceProfileBinding by viewBinding { findBinding(it) }

    /**
     * The non-null assertion throws if the view has no data binding attached.
     */
    private fun findBinding(view: View) = DataBindingUtil.bind<FragmentFindSpruceProfileBinding>(view)!!

    /**
     * Scoped to the activity, so other fragments in the same activity get this instance. The
     * factory uses the application and this fragment as saved-state owner.
     */
    private val viewModel: ViewModel by activityViewModels { createProfileFactory() }

    private val editViewModel: EditViewModel by activityViewModels { createEditFactory() }

    private val progressViewModel: ProgressViewModel by activityViewModels()

    private fun createEditFactory() = SavedStateViewModelFactory(
        MessengerApplication.getInstance(), this
    )

    private fun createProfileFactory() = SavedStateViewModelFactory(
        MessengerApplication.getInstance(), this
    )


    /**
     * The "via_phone" argument picks between phone and identifier lookup, and it is false when
     * absent. requireArguments throws if the fragment has no arguments.
     */
    private val isViaPhone: Boolean
        get() = requireArguments().getBoolean("via_phone", false)

    private val showSelect: Boolean
        get() = requireArguments().getBoolean("show_select")

    private fun navigateToEntityProfile(entityProfile: ViewModel.EntityProfileWithToken) {
        // Request code 0 must match the branch in onActivityResult, which handles the returned
        // entity.
        startActivityForResult(
            ScreenIntents.tokenProfileIntent(requireContext(), entityProfile.token, showSelect),
            0
        )
    }

    private fun copyInviteLink(view: View) {
        // Only puts the keyboard on emailInput. The view argument is not used.
        KeyboardUtils.showKeyboard(binding.emailInput)
    }

    private fun onSubmitClick(view: View) {
        if (isViaPhone) {
            // In phone mode the number is read from nameInput, the field made visible for that
            // mode.
            var phoneNumber = binding.nameInput.text.toString()
            // The lookup runs only when ContactUtils.isEmergencyNumber accepts the text. Otherwise
            // the invalid-US-number dialog is shown and nothing is requested.
            if (ContactUtils.isEmergencyNumber(phoneNumber)) {
                try {
                    val validator = PhoneNumberUtil.getInstance()
                    // Parses with "US" as the default region and formats as E.164, so "(415)
                    // 555-0100" becomes "+14155550100".
                    val formattedNumber =
                        validator.format(validator.parse(phoneNumber, "US"), PhoneNumberUtil.PhoneNumberFormat.E164)
                    phoneNumber = formattedNumber
                } catch (e: PhoneNumberParseException) {
                    // On a parse failure the raw typed text is kept and still sent in the lookup
                    // below.
                    e.printStackTrace()
                }
                viewModel.getEntityProfileForToken(
                    EntityProfileInput(phoneNumber, TokenHolder.instance.getProfileImageSpecs()),
                    entityProfileForToken
                )
            } else {
                MaterialDialog(requireContext()).apply {
                    message(R.string.error_invalid_us_phone_number)
                    positiveButton(R.string.okay)
                    // Binding the dialog to the view lifecycle lets it be dismissed when the view
                    // is destroyed.
                    lifecycleOwner(viewLifecycleOwner)
                }.show()
            }
        } else {
            // In identifier mode the text comes from emailInput and must pass
            // ContactUtils.isValidIdentifier before any request is made.
            val inviteLink = binding.emailInput.text.toString()
            if (ContactUtils.isValidIdentifier(inviteLink)) {
                viewModel.getEntityProfileForToken(
                    EntityProfileInput(inviteLink, TokenHolder.instance.getProfileImageSpecs()),
                    entityProfileForToken
                )
            } else {
                MaterialDialog(requireContext()).apply {
                    message(R.string.error_invalid_secure_endpoint)
                    positiveButton(R.string.okay)
                    lifecycleOwner(viewLifecycleOwner)
                }.show()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentFindSpruceProfileBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the layout's included toolbar binding is null.
        setToolbar(binding.toolbarBinding!!.toolbar, ToolbarConfig(title = getString(R.string.connect), navigationOnClick = true, navigationIcon = R.drawable.abc_ic_clear_material))
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)

        // Shows the invite domain string followed by a slash, as a prefix before the identifier
        // field.
        binding.subtitleView.text = "${resources.getString(R.string.invite_domain)}/"
        binding.subtitleView.setOnClickListener {
            copyInviteLink(it)
        }

        if (isViaPhone) {
            binding.nameInput.visibility = View.VISIBLE
            binding.contentGroup.visibility = View.GONE
            // Reformats the phone number as the user types. It is attached only in phone mode.
            binding.nameInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        } else {
            binding.nameInput.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE
        }

        binding.searchButton.setOnClickListener {
            onSubmitClick(it)
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again if it is recreated.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            showProfileError(it)
        })
        editViewModel.error.observe(viewLifecycleOwner, EventObserver {
            showEditError(it)
        })
        editViewModel.contactUpdated.observe(viewLifecycleOwner, EventObserver {
            onContactUpdated(it)
        })

        viewModel.entityProfileResEvent.observe(viewLifecycleOwner, EventObserver {
            navigateToEntityProfile(it)
        })
    }

    private fun showProfileError(exception: Exception) {
        exception.showError(requireContext())
    }

    private fun showEditError(exception: Exception) {
        // Progress is hidden here because onActivityResult shows it before createEntity.
        progressViewModel.hideProgress()
        exception.showError(requireContext())
    }

    private fun onContactUpdated(contactUpdated: EntityDetail) {
        // Posts the new entity's id to ContactsList before the detail screen opens.
        EventBus.inject(ContactsList.EntityEvent(contactUpdated.id))
        progressViewModel.hideProgress()
        startActivity(
            ScreenIntents.entityDetailIntent(requireContext(), contactUpdated.toSimpleEntityFromDetail(), false, false, true)
        )
        // Finishing the host activity keeps the back stack from returning to this lookup screen.
        requireActivity().finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result ends handling here, whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            0 -> {
                // If the "entity" extra is missing, the let block is skipped and no contact is
                // created.
                val simpleEntity = data?.getParcelableExtra<SimpleEntity>("entity")
                simpleEntity?.let { simpleEntity ->
                    editViewModel.editedEntityInfo.value =
                        EditViewModel.EditedEntityInfo(simpleEntity.buildContactForm(), false)
                    // Progress stays visible until showEditError or onContactUpdated hides it.
                    progressViewModel.showProgress()
                    editViewModel.createEntity("", createEntity)
                }
            }
            else -> {}
        }
    }
}
