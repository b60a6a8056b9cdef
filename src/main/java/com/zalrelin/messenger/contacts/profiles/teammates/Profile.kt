/*
 * Shows a teammate's profile in a fragment whose header collapses through a MotionLayout
 * transition. The entity id and the contact-info flag come from the arguments. An activity-scoped
 * view model loads the profile, and each result it publishes is pushed into the list controller
 * and bound into the header. Window insets are written into the guidelines of both motion states
 * and into the padding. When the viewer opens their own profile, an edit menu appears, and any
 * return from the edit screen reloads the profile the next time the view resumes.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.toAvatarFromHeader
import app.binding.TeammateProfileBinding as FragmentTeammateProfileBinding
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.MessengerApplication.getInstance
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tokens.TokenHolder

@AndroidEntryPoint
class Profile : Hilt_Profile() {

    @Inject
    lateinit var entityProfile: EntityProfileInteractor

    @Inject
    lateinit var updateProviderUserEducation: UpdateProviderUserEducationUseCase

    /**
     * onCreateView returns only the inflated root, so every access to the binding goes through
     * this delegate, which rebinds that root with bindLayout.
     */
    val binding by viewBinding { bindLayout(it) }
    /**
     * requireArguments throws when the fragment has no arguments at all, while a missing
     * "entityId" key falls back to an empty string.
     */
    private val entityId by lazy { readEntityId(this) }
    /**
     * Contact info is shown unless the caller explicitly passes false.
     */
    private val showContactInfo by lazy { readShowContactInfo(this) }
    /**
     * Scoped to the activity, so the loaded profile and error events are shared with anything else
     * in the same activity that asks for this view model. The factory uses the application and
     * this fragment as the saved-state owner.
     */
    private val profileViewModel by activityViewModels<ViewModel>(factoryProducer = { createProfileViewModelFactory(this) })
    private val teamViewModel by activityViewModels<com.zalrelin.messenger.team.ViewModel>(factoryProducer = { createTeamViewModelFactory(this) })

    /**
     * Lazy because createController calls requireContext, which only works once the fragment is
     * attached; the first use is in onViewCreated.
     */
    private val controller by lazy { createController(this) }
    private val uiStateViewModel by activityViewModels<ProgressViewModel>()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewLifecycleOwner.lifecycle.apply {
            addObserver(ResumeObserver(this@Profile))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentTeammateProfileBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)
        (binding.topToolbar as Toolbar).apply {
            setToolbar(this, ToolbarConfig())
            // The edit menu appears only when the profile belongs to the signed-in entity.
            if (Session.getEntityId() == entityId) {
                inflateMenu(R.menu.edit)
                setOnMenuItemClickListener { onEditMenuItemSelected(this@Profile, it) }
            }
        }

        // The same own-profile check gates the about-me interstitial, so other people's profiles
        // never show it.
        if (entityId == Session.getEntityId()) {
            UserEducationManager.UserEducationInterstitial.showWithStub(
                activity = requireActivity(),
                updateProviderUserEducation = updateProviderUserEducation,
                which = UserEducationManager.UserEducationInterstitial.InterstitialType.ABOUT_ME_PROFILE_INTERSTITIAL
            )
        }
        profileViewModel.bindProgress(viewLifecycleOwner, uiStateViewModel, binding.loadingIndicator)
        profileViewModel.error.observe(viewLifecycleOwner, EventObserver { e: Exception -> onProfileError(this, e) })
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                ).apply { setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!) }
            )
            setController(controller)
        }
        // The observer is registered before the load starts. Because the view model is shared at
        // activity level, LiveData also redelivers any profile already held when this view becomes
        // active.
        profileViewModel.entityProfileRes.observe(viewLifecycleOwner) { onEntityProfileLoaded(this, it) }
        loadEntityProfile()
    }

    private fun applyWindowInsets(view: View) =
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { insetsView, insets ->
            handleWindowInsets(this, insetsView, insets)
        }

    /**
     * Fills the header from the profile. Both the expanded and the toolbar subtitle are hidden
     * when the subtitle is null or empty, and the overlay is reset to the surface color, which
     * matches the transition's start state.
     */
    private fun bindEntityProfile(profile: EntityProfile) {
        binding.apply {
            title = profile.header.name
            setSubtitle(profile.header.subtitle)
            avatar = profile.header.avatar.headerAvatar.toAvatarFromHeader().avatar()

            if (profile.header.subtitle.isNullOrEmpty()) {
                subtitle.setVisibilityIfChanged(View.GONE)
                toolbarSubtitle.setVisibilityIfChanged(View.GONE)
            } else {
                subtitle.setVisibilityIfChanged(View.VISIBLE)
                toolbarSubtitle.setVisibilityIfChanged(View.VISIBLE)
            }

            val headerColor = profile.backgroundColor
            val backgroundSurfaceColor = ContextCompat.getColor(requireContext(), R.color.surface)
            val backgroundHeaderColor = ContextCompat.getColor(requireContext(), R.color.profileHeaderColor)

            setHeaderColor(backgroundSurfaceColor)

            container.setBackgroundColor(backgroundSurfaceColor)
            // setTransitionListener replaces the previous listener, so reloading the profile does
            // not stack multiple color animators on the container.
            container.setTransitionListener(
                TransitionListener(
                    backgroundSurfaceColor,
                    backgroundHeaderColor,
                    this@Profile
                )
            )
        }
    }

    /**
     * Internal so ResumeObserver can trigger a reload. The result comes back through
     * entityProfileRes rather than a return value, and the image specs are read fresh from
     * TokenHolder on each call.
     */
    internal fun loadEntityProfile() {
        profileViewModel.getEntityProfile(
            entityProfileInput = EntityProfileInput(entityId = entityId, profileImageSpecs = TokenHolder.instance.getProfileImageSpecs()),
            entityProfile = entityProfile,
        )
    }

    /**
     * Called on every frame of the collapse transition by TransitionListener, and once per bind,
     * to tint the overlay behind the header.
     */
    internal fun setHeaderColor(@ColorInt backgroundHeaderColor: Int) {
        binding.overlay.setBackgroundColor(backgroundHeaderColor)
    }

    companion object {
        private fun createTeamViewModelFactory(viewModelOwner: Profile) =
            SavedStateViewModelFactory(getInstance(), viewModelOwner)

        /**
         * DataBindingUtil.bind returns null when the view is not the root of a data-binding
         * layout; the !! turns that into a crash before the cast to the teammate profile binding.
         */
        private fun bindLayout(root: View) = DataBindingUtil.bind<ViewDataBinding>(root)!! as FragmentTeammateProfileBinding

        private fun createProfileViewModelFactory(viewModelOwner: Profile) =
            SavedStateViewModelFactory(getInstance(), viewModelOwner)

        /**
         * Combines system bar, keyboard and display cutout insets, which yields the largest value
         * per side. For example, a 48 px navigation bar under a 300 px keyboard gives a bottom of
         * 300. The result is applied to both motion states so the layout stays inside the insets
         * whether expanded or collapsed.
         */
        private fun handleWindowInsets(
            fragment: Profile,
            view: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {

            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.ime()
                    or WindowInsetsCompat.Type.displayCutout()
            )

            val top = insets.top
            val bottom = insets.bottom
            val start = insets.left
            val end = insets.right

            // Top and start guidelines are measured from the beginning edge and bottom and end
            // from the far edge. A constraint set that is absent is skipped.
            val startSet: ConstraintSet? =
                fragment.binding.container.getConstraintSet(R.id.start)
            val endSet: ConstraintSet? = fragment.binding.container.getConstraintSet(R.id.end)
            if (startSet != null) {
                startSet.setGuidelineBegin(R.id.top_inset_guideline, top)
                startSet.setGuidelineEnd(R.id.bottom_inset_guideline, bottom)
                startSet.setGuidelineBegin(R.id.start_inset_guideline, start)
                startSet.setGuidelineEnd(R.id.end_inset_guideline, end)
            }
            if (endSet != null) {
                endSet.setGuidelineBegin(R.id.top_inset_guideline, top)
                endSet.setGuidelineEnd(R.id.bottom_inset_guideline, bottom)
                endSet.setGuidelineBegin(R.id.start_inset_guideline, start)
                endSet.setGuidelineEnd(R.id.end_inset_guideline, end)
            }
            // The edited sets are pushed back with updateState so MotionLayout actually uses the
            // new guideline positions for each state.
            fragment.binding.container.updateState(R.id.start, startSet)
            fragment.binding.container.updateState(R.id.end, endSet)

            // The toolbar takes the top and side insets but never bottom padding. The list takes
            // the sides and the bottom, and updatePadding leaves its top padding as it was.
            fragment.binding.topToolbar.updatePadding(left = start, top = top, right = end, bottom = 0)
            fragment.binding.recyclerView.updatePadding(
                left = start,
                right = end,
                bottom = bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            return windowInsets
        }

        /**
         * The controller's endpoint taps are routed back through this fragment by
         * EndpointActionHandler.
         */
        private fun createController(fragment: Profile) =
            Controller(
                context = fragment.requireContext(),
                showContactInfo = fragment.showContactInfo,
                resources = fragment.resources,
                callBack = EndpointActionHandler(fragment)
            )

        private fun readEntityId(fragment: Profile) =
            fragment.requireArguments().getString("entityId") ?: ""

        private fun readShowContactInfo(fragment: Profile) =
            fragment.requireArguments().getBoolean("showContactInfo", true)

        /**
         * The controller accepts a null profile, but bindEntityProfile needs a value. The
         * controller is updated and asked to rebuild before the header is bound.
         */
        private fun onEntityProfileLoaded(
            fragment: Profile,
            entityProfile: EntityProfile?,
        ) {
            fragment.apply {
                controller.entityProfile = entityProfile
                controller.requestModelBuild()
                bindEntityProfile(entityProfile!!)
            }
        }

        /**
         * Request code 100 is not checked when the result returns; onActivityResult reloads for
         * any result. Returning true marks the edit item as handled, and any other item is left to
         * other handlers.
         */
        private fun onEditMenuItemSelected(fragment: Profile, menuItem: MenuItem): Boolean {
            fragment.apply {
                if (menuItem.itemId == R.id.edit) {
                    startActivityForResult(
                        NavigationIntents.createTeammateEditProfileIntent(requireContext(), entityId),
                        100
                    )
                    return true
                }
                return false
            }
        }

        private fun onProfileError(fragment: Profile, e: Exception) {
            fragment.apply {
                DialogUtils.showErrorDialog(e, requireContext())
            }
        }
    }
}
