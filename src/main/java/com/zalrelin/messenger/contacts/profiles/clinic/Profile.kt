/*
 * Shows one entity profile inside a fragment and lets the user select, edit, share or join it.
 * fetchProfile asks the activity-scoped view model for the profile, by entity id or else by token.
 * The view model publishes the result as entityProfileRes, whose observer feeds the list
 * controller and bindEntityProfile, which sets the header, the toolbar menu and the join button. A
 * join tap sets connectRequested, and the next onResume refetches once. A newThread event opens
 * the conversation and finishes the host activity.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import app.theme.SpruceTheme as spruceTheme
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.toAvatarFromHeader
import com.zalrelin.messenger.conversation.fromProfile as toSimpleEntityFromProfile
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.EntityProfileBinding as FragmentEntityProfileBinding
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import com.zalrelin.messenger.domain.interactor.ConnectWithPracticeUseCase
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.GetEntityProfileForToken
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tokens.TokenHolder

/**
 * Represents the entity profile and gives the user the ability
 * to open a new thread.
 */
@AndroidEntryPoint
class Profile : Hilt_Profile() {
    /**
     * fetchProfile passes this interactor to viewModel.getEntityProfile when an entity id is
     * present.
     */
    @Inject lateinit var entityProfile: EntityProfileInteractor
    /**
     * Used by fetchProfile only when entityId is empty and a token was given.
     */
    @Inject lateinit var entityProfileForToken: GetEntityProfileForToken
    @Inject lateinit var createThreadInteractor: EntityQueryInteractor
    /**
     * connectWithPractice(input) hands this use case to the view model, which runs it.
     */
    @Inject lateinit var connectWithPractice: ConnectWithPracticeUseCase

    /**
     * Looks up the data binding already attached to the view inflated in onCreateView; the !!
     * throws if the view carries no binding.
     */
    internal val binding by viewBinding { DataBindingUtil.getBinding<FragmentEntityProfileBinding>(it)!! }
    /**
     * A missing argument becomes the empty string, which fetchProfile treats as absent before it
     * falls back to the token. bindEntityProfile compares this id with the session's organization
     * and entity ids.
     */
    internal val entityId: String by lazy { arguments?.getString("entityId") ?: "" }
    /**
     * Read only when entityId is empty.
     */
    private val token: String by lazy { arguments?.getString("tokenForEntityProfile") ?: "" }

    /**
     * Scoped to the host activity, so the profile result, errors and new-thread events outlive
     * this fragment's view and are shared with fragments of the same activity that request this
     * type.
     */
    private val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(
            MessengerApplication.getInstance(),
            this,
        )
    }

    private val progressViewModel: ProgressViewModel by activityViewModels()

    /**
     * Built lazily on first use; the tap handler receives this fragment.
     */
    internal val controller: Controller by lazy {
        Controller(resources, EndpointTapHandler(this))
    }

    /**
     * Set on a join tap and cleared by onResume, so returning from the join flow triggers exactly
     * one refetch.
     */
    private var connectRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = FragmentEntityProfileBinding.inflate(inflater, container, false).root

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Registered for any request and result code, so each returned result adds one more
        // observer to the view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(
            ResumeLifecycleObserver(this, 0L, false, this),
        )
    }

    override fun onResume() {
        super.onResume()
        // Cleared before fetching so that later resumes do not refetch again.
        if (connectRequested) {
            connectRequested = false
            fetchProfile()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)

        setToolbar(binding.topToolbar, ToolbarConfig())
        binding.topToolbar.inflateMenu(R.menu.profile)

        // Every item stays hidden until a profile arrives; bindEntityProfile then picks the one to
        // show.
        binding.topToolbar.menu.forEach { it.isVisible = false }
        binding.topToolbar.setOnMenuItemClickListener { item -> handleMenuItem(item) }

        binding.recyclerView.setController(controller)

        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            DialogUtils.showErrorDialog(error, requireContext())
        })

        // Calling this before the observer is attached loses nothing, since LiveData hands its
        // latest value to an observer when it becomes active.
        fetchProfile()

        // Each emission replaces the controller's profile and rebinds the header and menu.
        viewModel.entityProfileRes.observe(viewLifecycleOwner) {
            controller.entityProfile = it.entityProfile
            bindEntityProfile(it.entityProfile)
        }

        // Opens the new thread's conversation under the session organization, then finishes the
        // activity so this screen is not returned to.
        viewModel.newThread.observe(viewLifecycleOwner, EventObserver { thread ->
            startActivity(IntentFactory.newThreadIntent(
                requireContext(), thread.title, Session.getOrganizationId(), thread.id, true
            ))

            requireActivity().finish()
        })

        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        // Returns true when the item was handled; share returns false when no profile or URL is
        // loaded.
        return when (item.itemId) {
            R.id.edit -> {
                // Request code 100; the result comes back through onActivityResult.
                startActivityForResult(
                    NavigationIntents.createEditProfileIntent(requireContext(), entityId),
                    100
                )
                true
            }
            R.id.select -> {
                val entityProfile = viewModel.entityProfileRes.value?.entityProfile

                // If no profile is loaded yet, the activity finishes without a result, so the
                // caller gets the default RESULT_CANCELED.
                if (entityProfile != null) {
                    val entity = entityProfile.toSimpleEntityFromProfile()

                    requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("entity", entity)
                        // Null when the profile has no codes.
                        putExtra("code", entityProfile.codes.firstOrNull())
                    })
                }

                requireActivity().finish()
                true
            }
            R.id.menu_item_share -> {
                viewModel.entityProfileRes.value?.entityProfile?.url?.let {
                    ShareCompat.IntentBuilder.from(requireActivity())
                        .setType("text/plain")
                        .setText(it)
                        .setChooserTitle(getString(R.string.share))
                        .startChooser()

                    true
                } ?: false
            }
            else -> false
        }
    }

    /**
     * At most one menu item ends up visible. showSelect wins over edit, and edit wins over share.
     * For example, with showSelect false, allowEdit true and entityId equal to the session entity
     * id, only edit shows, even if the URL is set. Share shows only when neither select nor edit
     * applies and the URL is non-empty.
     */
    private fun bindEntityProfile(entityProfile: EntityProfile) {
        if (entityProfile.url.isEmpty()) {
            binding.topToolbar.menu.findItem(R.id.menu_item_share)?.isVisible = false
        }

        val showSelect = requireArguments().getBoolean("showSelect", false)
        val allowEdit = entityProfile.allowEdit
        val isMyClinic = Session.getOrganizationId() == entityId
        val isMe = Session.getEntityId() == entityId
        val showEdit = allowEdit && (isMe || isMyClinic)

        // Resets every item first, so a rebind never leaves an item from an earlier profile
        // visible.
        binding.topToolbar.menu.forEach { it.isVisible = false }

        when {
            showSelect -> binding.topToolbar.menu.findItem(R.id.select)?.isVisible = true
            showEdit -> binding.topToolbar.menu.findItem(R.id.edit)?.isVisible = true
            else -> binding.topToolbar.menu.findItem(R.id.menu_item_share)?.isVisible = entityProfile.url.isNotEmpty()
        }

        binding.heading = entityProfile.header.name
        binding.subheading = entityProfile.header.subtitle
        binding.avatar = entityProfile.header.avatar.headerAvatar.toAvatarFromHeader().avatar()

        // A null or empty subtitle hides both the body subtitle and the collapsed-toolbar
        // subtitle.
        if (entityProfile.header.subtitle.isNullOrEmpty()) {
            binding.subtitle.setVisibilityIfChanged(View.GONE)
            binding.toolbarSubtitle.setVisibilityIfChanged(View.GONE)
        } else {
            binding.subtitle.setVisibilityIfChanged(View.VISIBLE)
            binding.toolbarSubtitle.setVisibilityIfChanged(View.VISIBLE)
        }

        entityProfile.backgroundColor
        // The header and motion layout start at startColor; the transition listener receives both
        // colors and this fragment.
        val startColor = ContextCompat.getColor(requireContext(), R.color.neutral_1)
        val endColor = ContextCompat.getColor(requireContext(), R.color.profileHeaderColor)

        setHeaderColor(startColor)

        binding.motionLayout.setBackgroundColor(startColor)

        binding.motionLayout.setTransitionListener(MotionProgressListener(startColor, endColor, this))

        if (entityProfile.showJoinButton) {
            binding.headerBinding.join.setVisibilityIfChanged(View.VISIBLE)
            // The flag is set before any branch, so a tap refetches on the next resume even when
            // the session has no organization and nothing is sent.
            binding.headerBinding.join.setOnClickListener {
                connectRequested = true

                // A provider organization gets a confirmation dialog built from
                // ProfileHeaderContent, which ignores outside touches. Any other organization
                // connects directly through the APP outbound endpoint.
                Session.getOrganization()?.also { org ->
                    if (org is ProviderOrganization) {
                        MaterialDialog(requireContext()).apply {
                            DialogUtils.setComposeContent(
                                this,
                                lifecycleOwner = this@Profile,
                                context = requireContext(),
                                content = { ProfileHeaderContent(this@Profile, org, entityProfile, this)() }
                            )
                            lifecycleOwner(this@Profile)
                            this.cancelOnTouchOutside(false)
                            show()
                        }

                        // Leaves the listener so that no direct connect request is sent as well.
                        return@setOnClickListener
                    }

                    val endpoint = EndpointUtils.currentEndpoints.availableOutboundEndpoints
                        .find { it.channelEnum == ChannelType.APP }

                    // The endpoint address is sent as absent when no APP endpoint exists. A
                    // profile without codes makes the elvis return leave the listener without a
                    // request. Each tap generates a fresh UUID.
                    connectWithPractice(
                        ConnectWithPracticeInput(
                            Optional.presentIfNotNull(endpoint?.addressableValue),
                            Session.getOrganizationId(),
                            entityProfile.codes.firstOrNull() ?: return@setOnClickListener,
                            ContactUtils.newUuid()
                        )
                    )
                }
            }
            binding.headerBinding.join.text = entityProfile.joinButtonText
        } else {
            binding.headerBinding.join.setVisibilityIfChanged(View.GONE)
        }
    }

    internal fun setHeaderColor(startColor: Int) {
        binding.headerBackground.setBackgroundColor(startColor)
    }

    private fun applyWindowInsets(view: View) {
        // Insets combine system bars, display cutout and IME. For example, a 24 px status bar and
        // a 48 px navigation bar set the top guidelines to begin at 24 and the bottom guidelines
        // to end at 48, in both the start and end sets. The motion transition then keeps content
        // clear of them at either end.
        ViewCompat.setOnApplyWindowInsetsListener(binding.motionLayout) { _, insets ->
            val i = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime())

            val topInset = i.top
            val bottomInset = i.bottom
            val leftInset = i.left
            val rightInset = i.right

            val startSet = binding.motionLayout.getConstraintSet(R.id.start)
            val endSet = binding.motionLayout.getConstraintSet(R.id.end)

            startSet?.also {
                it.setGuidelineBegin(R.id.top_inset_guideline, topInset)
                it.setGuidelineEnd(R.id.bottom_inset_guideline, bottomInset)
                it.setGuidelineBegin(R.id.start_inset_guideline, leftInset)
                it.setGuidelineEnd(R.id.end_inset_guideline, rightInset)
            }

            endSet?.also {
                it.setGuidelineBegin(R.id.top_inset_guideline, topInset)
                it.setGuidelineEnd(R.id.bottom_inset_guideline, bottomInset)
                it.setGuidelineBegin(R.id.start_inset_guideline, leftInset)
                it.setGuidelineEnd(R.id.end_inset_guideline, rightInset)
            }

            // Pushes the edited constraint sets back, since changes to the fetched sets take
            // effect only through updateState.
            binding.motionLayout.updateState(R.id.start, startSet)
            binding.motionLayout.updateState(R.id.end, endSet)

            // The toolbar takes the top inset, and the list takes the bottom inset; the list's top
            // padding keeps its current value.
            binding.topToolbar.updatePadding(
                left = i.left,
                top = i.top,
                right = i.right,
                bottom = 0,
            )

            binding.recyclerView.updatePadding(
                left = i.left,
                right = i.right,
                bottom = i.bottom,
            )

            // Returns the insets unchanged.
            insets
        }
    }

    /**
     * The entity id takes precedence over the token; when both are empty nothing is requested and
     * no profile is bound.
     */
    internal fun fetchProfile() {
        if (entityId.isNotEmpty()) {
            viewModel.getEntityProfile(EntityProfileInput(entityId, TokenHolder.instance.getProfileImageSpecs()), entityProfile)
        } else if (token.isNotEmpty()) {
            viewModel.getEntityProfileForToken(
                EntityProfileInput(token, TokenHolder.instance.getProfileImageSpecs()),
                entityProfileForToken
            )
        }
    }

    internal fun connectWithPractice(input: ConnectWithPracticeInput) {
        viewModel.connectWithPractice(input, connectWithPractice)
    }

    @Composable
    fun ConnectClinicToClinicDialog(
        myOrgName: String,
        orgToConnectName: String,
        imageRequest: ImageRequest,
        onConnect: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // Wraps the dialog content in spruceTheme; ConnectClinicDialogContent yields a composable
        // that is invoked at once.
        spruceTheme(
            content = { ConnectClinicDialogContent(imageRequest, orgToConnectName, myOrgName, onConnect, onCancel)() }
        )
    }
}
