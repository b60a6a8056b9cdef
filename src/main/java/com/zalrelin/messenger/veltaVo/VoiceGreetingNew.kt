/*
 * Lets the user choose, record or edit a voicemail greeting for a provisioned phone number and
 * save it. The setting arrives as a parcelled fragment argument and is handed to an
 * activity-scoped view model before the Compose screen is built, because the screen renders only
 * while that view model holds a setting. The screen's callbacks open other screens through one
 * result launcher, and media they return replaces the view model's current media. Saving builds an
 * update input from the latest setting and sends it through the view model. The view model's
 * update event then opens a follow-up screen when hosted in VeltaVoFragment, and finishes the
 * activity.
 */
package com.zalrelin.messenger.veltaVo

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.IDInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import app.binding.ComposeFragmentBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.zalrelin.messenger.utils.NavigationIntents
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.mediaPlayer.rememberPlayerState
import com.zalrelin.messenger.utils.activityViewModel
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar

class VoiceGreetingNew : Hilt_VoiceGreetingNew() {

    companion object {}

    /**
     * Read under the "voicemail_setting" key, and null when no such argument was given.
     */
    private fun getVoicemailSetting(): SimpleVoicemailSetting? = getArgumentsOrEmpty().getParcelable("voicemail_setting")

    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this fragment's
     * view.
     */
    private val viewModel: ViewModel by activityViewModels()

    /**
     * Drives progress display through the bindProgress call in onViewCreated.
     */
    private val progressViewModel: ProgressViewModel by activityViewModels()

    @Inject
    lateinit var voicemailSettingUseCase: FetchUserMediaUseCase

    /**
     * Not used directly here; handed to the view model on each save.
     */
    @Inject
    lateinit var updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor

    @Inject
    lateinit var mediaUseCase: ModifySettingInteractor

    /**
     * Each subtype fixes its own string resource and keeps its own copies of id and title.
     * Parcelize stores only the subtype's constructor values, and on recreation the base fields
     * are rebuilt from them, so both getters return the same values.
     */
    sealed class VoicemailLabel(
        private val labelId: String,
        private val labelTitle: String,
        private val labelResId: Int,
    ) : Parcelable {

        open fun getId() = labelId

        open fun getTitle() = labelTitle

        /**
         * Not overridden, so the value depends only on the subtype: voicemail_default_label or
         * voicemail_custom_label.
         */
        fun getLabelResId() = labelResId

        @Parcelize
        class DefaultVoicemailLabel(
            private val defaultLabelId: String,
            private val defaultLabelTitle: String,
        ) : VoicemailLabel(
            labelId = defaultLabelId,
            labelTitle = defaultLabelTitle,
            labelResId = R.string.voicemail_default_label,
        ) {
            override fun getId() = defaultLabelId

            override fun getTitle() = defaultLabelTitle
        }

        /**
         * Save checks for this subtype to decide whether a media id is sent.
         */
        @Parcelize
        class CustomVoicemailLabel(
            private val customLabelId: String,
            private val customLabelTitle: String,
        ) : VoicemailLabel(
            labelId = customLabelId,
            labelTitle = customLabelTitle,
            labelResId = R.string.voicemail_custom_label,
        ) {
            override fun getId() = customLabelId

            override fun getTitle() = customLabelTitle
        }
    }

    /**
     * Registered as a property initializer, which meets the rule that launchers be registered
     * before the fragment is created. The greeting picker and the recording detail screen both
     * report back through this one callback.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        fun(activityResult: ActivityResult) {
            // Cancelled or other non-OK results, and OK results without a "user_media" extra,
            // leave the current media unchanged.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.getParcelableExtra<SimpleUserMedia>("user_media")?.let { viewModel.replaceMedia(it) }
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a setting the host activity is finished. Creation still goes on, and
        // onCreateView then skips initializing the view model.
        getVoicemailSetting() ?: requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation and before setContent, because the composition reads
        // viewModel.voicemailSetting.
        getVoicemailSetting()?.let {
            viewModel.initializeVoiceMailSetting(it)
        }
        return ComposeFragmentBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Ties disposal of the composition to the fragment's view lifecycle, so it is not
                // disposed only when the window detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // When the view model holds no setting, nothing is composed and the screen
                    // stays empty.
                    viewModel.voicemailSetting?.let {
                        VoiceGreetingScreen(
                            selectDifferentRecording = { simpleUserMedia ->
                                mediaPickerLauncher.launch(
                                    ActivityIntents.createGreetingsIntent(
                                        context = requireContext(),
                                        userMedia = simpleUserMedia,
                                        picking = true,
                                    ),
                                )
                            },
                            editRecording = { currentUserMedia ->
                                currentUserMedia ?: return@VoiceGreetingScreen
                                mediaPickerLauncher.launch(
                                    ActivityIntents.createRecordingDetailIntent(
                                        context = requireContext(),
                                        currentUserMedia = currentUserMedia,
                                    ),
                                )
                            },
                        ) {
                            // Reads the setting again at tap time, so media replaced after
                            // composition is what gets saved. With no setting, the tap does
                            // nothing.
                            val voiceMailSetting = viewModel.voicemailSetting ?: return@VoiceGreetingScreen
                            // Only a custom greeting sends its media id; the default greeting sends none.
                            val mediaIdInput: String? =
                                if (voiceMailSetting.selectedType is VoicemailLabel.CustomVoicemailLabel) {
                                    // Null when the custom setting has no media or that media has
                                    // no user media.
                                    voiceMailSetting.voicemailMedia?.userMedia?.id
                                } else {
                                    null
                                }
                            // The media id is always wrapped in a present IDInput; for the default
                            // greeting, or a custom one without media, the inner value is
                            // absent, not the outer field.
                            val pickedProvisionMediaIdInput = IDInput(value = Optional.presentIfNotNull(mediaIdInput))
                            val pickedMediaInput = Optional.presentIfNotNull(pickedProvisionMediaIdInput)
                            // Read at save time from the session, not captured when the screen was
                            // built.
                            val organizationId = Session.getOrganizationId()

                            val updateProvisionedVoiceMailInput = UpdateProvisionedNumberSettingsInput(
                                organizationID = organizationId,
                                provisionedNumber = voiceMailSetting.provisionedPhoneNumber,
                                voicemailUserMediaID = pickedMediaInput,
                            )

                            // The outcome comes back through voiceMailUpdated, observed in
                            // onViewCreated.
                            viewModel.updateProvisionedNumberSettings(
                                updateProvisionedNumberSettingsUseCase = updateProvisionedNumberSettingsUseCase,
                                input = updateProvisionedVoiceMailInput,
                            )

                            // The OK result is set as soon as the update is requested. The
                            // activity itself is finished only when the voiceMailUpdated event
                            // fires.
                            requireActivity().setResult(Activity.RESULT_OK)
                        }
                    }
                }
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so progress updates stop when the view is destroyed and
        // resume with a new view.
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel)
        // Observed with viewLifecycleOwner, so the observer goes away with the view and is added
        // again with each new view.
        viewModel.voiceMailUpdated.observe(
            viewLifecycleOwner,
            EventObserver {
                (parentFragment as? VeltaVoFragment)?.let { veltaVoFragment ->
                    val callIntent = NavigationIntents.createPhoneConfigurationIntent(
                        context = requireContext(),
                        initialVeltaVo = true,
                        contactId = veltaVoFragment.getValue("contact_id"),
                    )
                    // A follow-up call screen is opened only when this fragment is hosted inside
                    // VeltaVoFragment, using that parent's "contact_id" argument; in every case
                    // the activity is finished afterwards.
                    startActivity(callIntent)
                }
                requireActivity().finish()
            },
        )
    }
}

/**
 * Stateless toward the fragment apart from its three callbacks. Save is only invoked from the top
 * bar action, and the body is delegated to VoiceGreetingContent with the scaffold's insets.
 */
@Composable
fun VoiceGreetingScreen(
    selectDifferentRecording: (SimpleUserMedia?) -> Unit,
    editRecording: (SimpleUserMedia?) -> Unit,
    save: () -> Unit,
) {
    val context = LocalContext.current
    LocalOnBackPressedDispatcherOwner.current
    val scaffoldState = rememberScaffoldState()
    // Gets its view model through the activityViewModel helper. The voicemailSetting read on the
    // next line is then passed down to the content.
    val viewModel = activityViewModel<ViewModel>()
    val voicemailSetting = viewModel.voicemailSetting
    // Remembered across recompositions, so playback state is kept until this composable leaves the
    // composition.
    val playerState = rememberPlayerState()

    SpruceTheme {
        SpruceScaffold(
            modifier = Modifier.fillMaxSize().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                SpruceTopAppBar(
                    title = { Column { Text("Voice Greeting"); Text("Greeting") } },
                    modifier = Modifier,
                    actions = {
                        IconButton(
                            onClick = { save() },
                        ) {
                            Text("Save")
                        }
                    },
                )
            },
        ) { insets ->
            VoiceGreetingContent(voicemailSetting, selectDifferentRecording, playerState, context, viewModel, editRecording).renderGreetingScreen(insets)
        }
    }
}
