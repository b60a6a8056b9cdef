/*
 * Decides whether to show in-app education content and records on the server that it was shown.
 * The content is either interstitials, shown in a dialog or an inflated view stub, or balloon
 * tooltips anchored to a view. Both paths gate display on the session's provider organization
 * education flags, honour a locally stored always-show preference that bypasses the gate, and send
 * an UpdateProviderUserEducationInput through launchUpdate on the activity's lifecycle scope
 * before building the UI. Interstitial content comes from InterstitialType entries, whose resource
 * ids toViewData resolves into strings before bindAndRun sets them on the data-binding layout.
 * Button clicks reach an InterstitialListener, and two equivalent mappers turn a mutation's
 * returned flags into the network response model.
 */
package com.zalrelin.messenger.userEducation

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.apollographql.apollo3.api.Optional
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.BalloonAnimation
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.ProviderUserEducation
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.SharedPrefs
import androidx.core.content.ContextCompat
import app.binding.VisitActionsBindingBase
import kotlinx.coroutines.launch
import com.skydoves.balloon.overlay.BalloonOverlayCircle

/**
 * Holds the always-show preference and the server update launcher that both nested helpers use; as
 * a Kotlin object, its state is shared across the whole process.
 */
object UserEducationManager {
    /**
     * Preference key read by isAlwaysShow and written by setAlwaysShow; both must use the same
     * key, or the override always reads as its false default.
     */
    private const val CACHE_KEY = "alwaysShow"
    private var alwaysShow: Boolean = false

    /**
     * Interstitial path: it gates on server flags, marks the interstitial as seen, inflates
     * user_education_view, binds the content and wires its buttons to a listener.
     */
    object UserEducationInterstitial {

        /**
         * Resolves every string resource id with the activity's getString, including slots that
         * point at R.string.empty, and wraps the drawable id in an ImageRequest, so the layout
         * receives only ready-to-show values.
         */
        private fun toViewData(data: EducationData, activity: FragmentActivity): EducationViewData =
            EducationViewData(
                icon = ImageRequest.fromResource(data.icon),
                title = activity.getString(data.title),
                subtitle = activity.getString(data.subtitle),
                item1 = activity.getString(data.item1),
                item2 = activity.getString(data.item2),
                item3 = activity.getString(data.item3),
                primaryButton = activity.getString(data.primaryButton),
                secondaryButton = activity.getString(data.secondaryButton),
                data.showLearnMoreButton,
                data.showDismissButton,
            )

        /**
         * Each entry fixes the content of one interstitial or info modal. Only the first three
         * entries have server flags in shouldShowInterstitial and buildUpdateInput. For every
         * other entry shouldShowInterstitial returns false, so showWithStub shows it on every
         * call, and its mark-as-seen mutation carries only the organization id.
         */
        enum class InterstitialType(val educationData: EducationData) {
            SPRUCE_LINK_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_spruce_link_education_icon,
                    title = R.string.spruce_link_education_title,
                    subtitle = R.string.spruce_link_education_subtile,
                    item1 = R.string.spruce_link_education_item1,
                    item2 = R.string.spruce_link_education_item2,
                    item3 = R.string.spruce_link_education_item3,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.got_it,
                )
            ),
            PROFILE_EDITING_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_profile_education_icon,
                    title = R.string.profile_education_title,
                    subtitle = R.string.profile_education_subtitle,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.got_it,
                )
            ),
            ABOUT_ME_PROFILE_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_about_me_profile_education_icon,
                    title = R.string.about_me_profile_education_title,
                    subtitle = R.string.about_me_profile_education_subtitle,
                    item1 = R.string.about_me_profile_education_item1,
                    item2 = R.string.about_me_profile_education_item2,
                    item3 = R.string.about_me_profile_education_item3,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.got_it,
                )
            ),
            PROFESSIONAL_PHONE_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_phone_education_icon,
                    title = R.string.phone_education_title,
                    subtitle = R.string.phone_education_subtitle,
                    item1 = R.string.phone_education_item1,
                    item2 = R.string.phone_education_item2,
                    item3 = R.string.phone_education_item3,
                    primaryButton = R.string.phone_education_p_button_text,
                    secondaryButton = R.string.phone_education_s_button_text,
                )
            ),
            PROFESSIONAL_FAX_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_fax_education_icon,
                    title = R.string.fax_education_title,
                    subtitle = R.string.fax_education_subtitle,
                    item1 = R.string.fax_education_item1,
                    item2 = R.string.fax_education_item2,
                    item3 = R.string.fax_education_item3,
                    primaryButton = R.string.fax_education_p_button_text,
                    secondaryButton = R.string.phone_education_s_button_text,
                )
            ),
            AUTO_WELCOME_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_welcome_message_education_icon,
                    title = R.string.welcome_message_education_title,
                    subtitle = R.string.welcome_message_education_subtitle,
                    item1 = R.string.welcome_message_education_item1,
                    item2 = R.string.welcome_message_education_item2,
                    item3 = R.string.welcome_message_education_item3,
                    primaryButton = R.string.welcome_message_education_p_button_text,
                    secondaryButton = R.string.empty,
                )
            ),
            AUTO_RESPONDER_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_normemex_education_icon,
                    title = R.string.normemex_message_education_title,
                    subtitle = R.string.normemex_message_education_subtitle,
                    item1 = R.string.normemex_message_education_item1,
                    item2 = R.string.normemex_message_education_item2,
                    item3 = R.string.normemex_message_education_item3,
                    primaryButton = R.string.normemex_message_education_p_button_text,
                    secondaryButton = R.string.empty,
                )
            ),
            SAVED_MESSAGES_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_saved_messages_education_icon,
                    title = R.string.saved_message_education_title,
                    subtitle = R.string.saved_message_education_subtitle,
                    item1 = R.string.saved_message_education_item1,
                    item2 = R.string.saved_message_education_item2,
                    item3 = R.string.saved_message_education_item3,
                    primaryButton = R.string.saved_message_education_p_button_text,
                    secondaryButton = R.string.empty,
                )
            ),
            INVITE_TEAMMATE_INTERSTITIAL(
                EducationData(
                    icon = R.drawable.ic_invite_teammate_education_icon,
                    title = R.string.invite_teammate_education_title,
                    subtitle = R.string.invite_teammate_education_subtitle,
                    item1 = R.string.invite_teammate_education_item2,
                    item2 = R.string.invite_teammate_education_item3,
                    item3 = R.string.empty,
                    primaryButton = R.string.invite_teammate_education_p_button_text,
                    secondaryButton = R.string.empty,
                )
            ),
            FILE_TO_INFO_MODAL(
                EducationData(
                    icon = R.drawable.ic_file_to_info,
                    title = R.string.empty,
                    subtitle = R.string.file_to_info_text,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showLearnMoreButton = true,
                    showDismissButton = true
                )
            ),
            ASSIGNMENT_INFO_MODAL(
                EducationData(
                    icon = R.drawable.ic_assign_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.assign_info_text,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showDismissButton = true
                )
            ),
            CONVERSATION_BETWEEN_INFO_MODAL_SECURE(
                EducationData(
                    icon = R.drawable.ic_conversation_between_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.conversation_between_info_text_secure,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showLearnMoreButton = true,
                    showDismissButton = true
                )
            ),
            CONVERSATION_BETWEEN_INFO_MODAL_SMS(
                EducationData(
                    icon = R.drawable.ic_conversation_between_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.conversation_between_info_text_sms,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showLearnMoreButton = true,
                    showDismissButton = true
                )
            ),
            CONVERSATION_BETWEEN_INFO_MODAL_FAX(
                EducationData(
                    icon = R.drawable.ic_conversation_between_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.conversation_between_info_text_fax,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showLearnMoreButton = true,
                    showDismissButton = true
                )
            ),
            CONVERSATION_BETWEEN_INFO_MODAL_EMAIL(
                EducationData(
                    icon = R.drawable.ic_conversation_between_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.conversation_between_info_text_email,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showLearnMoreButton = true,
                    showDismissButton = true
                )
            ),
            CONVERSATION_TAGS_INFO_MODAL(
                EducationData(
                    icon = R.drawable.ic_tag_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.conversation_tags_info_text,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showDismissButton = true
                )
            ),
            CONTACT_TAGS_INFO_MODAL(
                EducationData(
                    icon = R.drawable.ic_tag_info_icon,
                    title = R.string.empty,
                    subtitle = R.string.contact_tags_info_text,
                    item1 = R.string.empty,
                    item2 = R.string.empty,
                    item3 = R.string.empty,
                    primaryButton = R.string.empty,
                    secondaryButton = R.string.empty,
                    showDismissButton = true
                )
            ),
        }

        /**
         * Raw resource ids plus two button flags. The defaults let the info-modal entries name
         * only the fields they use. icon defaults to 0 rather than a drawable, so every entry
         * above passes one explicitly.
         */
        data class EducationData(
            val icon: Int = 0,
            val title: Int = R.string.empty,
            val subtitle: Int = R.string.empty,
            val item1: Int = R.string.empty,
            val item2: Int = R.string.empty,
            val item3: Int = R.string.empty,
            val primaryButton: Int = R.string.empty,
            val secondaryButton: Int = R.string.empty,
            val showLearnMoreButton: Boolean = false,
            val showDismissButton: Boolean = false,
        )

        /**
         * Resolved form of EducationData that bindAndRun sets on the layout. toViewData passes the
         * last two flags positionally, so their order here must match EducationData.
         */
        data class EducationViewData(
            val icon: ImageRequest,
            val title: String,
            val subtitle: String,
            val item1: String,
            val item2: String,
            val item3: String,
            val primaryButton: String,
            val secondaryButton: String,
            val showLearnMoreButton: Boolean,
            val showDismissButton: Boolean,
        )

        /**
         * Receives button clicks and, on the dialog path, the dismissal. Which button triggers
         * which method is fixed by showDialog and bindClickListeners, not by the method names.
         */
        interface InterstitialListener {
            /**
             * Called from the dialog's dismiss callback with the dialog's custom view after any
             * kind of dismissal; the stub path never calls it.
             */
            fun onCustomResult(view: View)

            /**
             * Triggered by tertiaryButton on both the dialog and the stub path.
             */
            fun onPrimaryClick(view: View)

            /**
             * Triggered by quaternaryButton on both the dialog and the stub path.
             */
            fun onSecondaryClick(view: View)

            /**
             * Only the dialog path calls this, from secondaryButton.
             */
            fun onTertiaryClick(view: View)
        }

        /**
         * Open and with empty bodies, so callers override only the callbacks they need; show and
         * showWithStub use it as their default listener.
         */
        open class NoOpInterstitialListener : InterstitialListener {
            override fun onCustomResult(view: View) { }

            override fun onPrimaryClick(view: View) { }

            override fun onSecondaryClick(view: View) { }

            override fun onTertiaryClick(view: View) { }
        }

        /**
         * Stub-path wiring: only two buttons get listeners, and nothing is dismissed or hidden
         * after a click, because the inflated view stays in the host layout.
         */
        private fun bindClickListeners(
            binding: VisitActionsBindingBase,
            listener: InterstitialListener
        ) {
            binding.tertiaryButton.setOnClickListener { view: View ->
                dispatchPrimaryClick(listener, view)
            }

            binding.quaternaryButton.setOnClickListener { view: View ->
                dispatchSecondaryClick(listener, view)
            }
        }

        /**
         * Stub counterpart of handlePrimaryClick, with no dismissal step.
         */
        private fun dispatchPrimaryClick(listener: InterstitialListener, it: View) { listener.onPrimaryClick(it) }

        /**
         * Dispatches to onSecondaryClick; this matches handleSecondaryClick, so both the stub and
         * dialog paths route the quaternary button to the same listener method.
         */
        private fun dispatchSecondaryClick(listener: InterstitialListener, it: View) { listener.onSecondaryClick(it) }

        /**
         * Starts from an input that holds only the session's organization id and sets exactly one
         * hasShown flag for the three types with server state. Other types fall through the else
         * branch and return the bare input. Example: PROFILE_EDITING_INTERSTITIAL yields
         * organizationID plus hasShownProfileEditingInterstitial = Optional.present(true).
         */
        private fun buildUpdateInput(which: InterstitialType): UpdateProviderUserEducationInput {
            // The generated input is immutable, so each branch reassigns this var with a copy that
            // carries the flag.
            var input = UpdateProviderUserEducationInput(
                organizationID = Session.getOrganizationId()
            )
            when (which) {
                InterstitialType.SPRUCE_LINK_INTERSTITIAL -> input =
                    input.copy(hasShownSpruceLinksInterstitial = Optional.present(true))
                InterstitialType.PROFILE_EDITING_INTERSTITIAL -> input =
                    input.copy(hasShownProfileEditingInterstitial = Optional.present(true))
                InterstitialType.ABOUT_ME_PROFILE_INTERSTITIAL -> input =
                    input.copy(hasShownAboutMeEditingInterstitial = Optional.present(true))
                else -> {}
            }

            return input
        }

        /**
         * Returns true only when the organization's matching show flag is exactly false. A null
         * organization, a null education block or a null flag compares unequal to false and gives
         * false. Example: showSpruceLinksInterstitial = true gives false here, so showWithStub
         * displays the interstitial; showSpruceLinksInterstitial = false gives true, and it is
         * suppressed unless always-show is set.
         */
        private fun shouldShowInterstitial(which: InterstitialType): Boolean {
            val providerUserEducation = SessionUtils.getProviderOrganization()

            return when (which) {
                InterstitialType.SPRUCE_LINK_INTERSTITIAL -> providerUserEducation?.providerUserEducation?.showSpruceLinksInterstitial == false
                InterstitialType.PROFILE_EDITING_INTERSTITIAL -> providerUserEducation?.providerUserEducation?.showProfileEditingInterstitial == false
                InterstitialType.ABOUT_ME_PROFILE_INTERSTITIAL -> providerUserEducation?.providerUserEducation?.showAboutMeEditingInterstitial == false
                else -> false
            }
        }

        /**
         * Sets the resolved view data on the binding before running action, so the dialog or click
         * wiring done inside action always works on a populated layout.
         */
        private fun bindAndRun(
            which: InterstitialType,
            activity: FragmentActivity,
            binding: ViewDataBinding,
            action: () -> Unit
        ) {
            // 28 is the data binding variable id of the education view data
            binding.setVariable(28, toViewData(which.educationData, activity))
            action.invoke()
        }

        /**
         * Fire-and-forget: returns as soon as the mutation coroutine is launched, so showWithStub
         * goes on to display the UI without waiting for the server.
         */
        private fun markAsSeen(
            which: InterstitialType,
            activity: FragmentActivity,
            updateProviderUserEducation: UpdateProviderUserEducationUseCase
        ) {
            launchUpdate(activity, updateProviderUserEducation, buildUpdateInput(which))
        }

        /**
         * Wraps the already bound layout root in a MaterialDialog. The root must have no parent,
         * which holds because show and showWithStub inflate with a null parent and attachToRoot
         * false.
         */
        private fun showDialog(
            activity: FragmentActivity,
            binding: VisitActionsBindingBase,
            listener: InterstitialListener
        ) {
            val dialog = MaterialDialog(activity)
            // noVerticalPadding removes the dialog's own vertical padding around the custom
            // layout.
            dialog.customView(view = binding.root, noVerticalPadding = true)

            dialog.getCustomView()

            // Button-to-callback mapping is shifted: tertiaryButton calls onPrimaryClick,
            // quaternaryButton calls onSecondaryClick, secondaryButton calls onTertiaryClick, and
            // primaryButton only dismisses. Changing layout ids must keep this mapping or
            // listeners receive the wrong callback.
            binding.tertiaryButton.setOnClickListener { view: View ->
                handlePrimaryClick(listener, dialog, view)
            }
            binding.quaternaryButton.setOnClickListener { view: View ->
                handleSecondaryClick(listener, dialog, view)
            }
            binding.secondaryButton.setOnClickListener { view: View ->
                handleTertiaryClick(listener, dialog, view)
            }
            binding.primaryButton.setOnClickListener { view: View ->
                handleDismissClick(dialog, view)
            }

            // Runs after every dismissal, whether a button handler or some other route closed the
            // dialog, so onCustomResult gives the listener one place to react to the dialog
            // closing.
            dialog.onDismiss { result: MaterialDialog ->
                handleCustomResult(
                    listener,
                    dialog,
                    result
                )
            }
            // Shown only after all click and dismiss listeners are attached, so no early tap is
            // lost.
            dialog.show()
        }

        /**
         * Single dismissal point shared by all four button handlers.
         */
        private fun dismissDialog(dialog: MaterialDialog) { dialog.dismiss() }

        /**
         * Dismisses before notifying, so the dialog is already dismissed when onPrimaryClick runs;
         * the two handlers below keep the same order.
         */
        private fun handlePrimaryClick(listener: InterstitialListener, dialog: MaterialDialog, it: View) {
            dismissDialog(dialog)
            listener.onPrimaryClick(it)
        }

        private fun handleSecondaryClick(listener: InterstitialListener, dialog: MaterialDialog, it: View) {
            dismissDialog(dialog)
            listener.onSecondaryClick(it)
        }

        private fun handleTertiaryClick(listener: InterstitialListener, dialog: MaterialDialog, it: View) {
            dismissDialog(dialog)
            listener.onTertiaryClick(it)
        }

        /**
         * primaryButton reaches only this handler, so the only effect the listener sees is the
         * onCustomResult from the dismiss callback.
         */
        private fun handleDismissClick(dialog: MaterialDialog, it: View) { dismissDialog(dialog) }

        /**
         * Hands the listener the dialog's custom view, which is the bound layout root set in
         * showDialog, so it can read the views it showed.
         */
        private fun handleCustomResult(
            listener: InterstitialListener,
            dialog: MaterialDialog,
            result: MaterialDialog
        ) {
            listener.onCustomResult(dialog.getCustomView())
        }

        /**
         * Unconditional entry point: it ignores the server flags and the always-show preference,
         * sends no mark-as-seen mutation and presents a new dialog on every call; showWithStub is
         * the gated variant.
         */
        fun show(
            activity: FragmentActivity,
            which: InterstitialType,
            listener: InterstitialListener = NoOpInterstitialListener()
        ) {
            // A null parent with attachToRoot false leaves the root detached, so MaterialDialog
            // can adopt it as its custom view.
            val binding = DataBindingUtil.inflate<VisitActionsBindingBase>(
                LayoutInflater.from(activity),
                R.layout.user_education_view,
                null,
                false
            )

            bindAndRun(which, activity, binding) {
                showInflatedInterstitial(activity, binding, listener)
            }
        }

        private fun showInflatedInterstitial(
            activity: FragmentActivity,
            binding: VisitActionsBindingBase,
            listener: InterstitialListener
        ) { showDialog(activity, binding, listener) }

        /**
         * Gated entry point. When the gate passes, it first marks the type as seen, then shows it
         * in one of three ways: with no stub, as a dialog like show; with a stub that is already
         * inflated, by making its root visible again without rebinding; otherwise by inflating the
         * stub with user_education_view, binding the data and wiring the two stub buttons.
         */
        fun showWithStub(
            stub: ViewStubProxy? = null,
            activity: FragmentActivity,
            updateProviderUserEducation: UpdateProviderUserEducationUseCase,
            which: InterstitialType,
            listener: InterstitialListener = NoOpInterstitialListener()
        ) {
            // With or without a stub, the interstitial shows only if the always-show preference
            // is set or shouldShowInterstitial returns false, so the naming is inverted relative
            // to what the check returns.
            if (isAlwaysShow() || !shouldShowInterstitial(which)) {
                // Runs before any UI work, so the server update is sent even if the later
                // null-safe chain ends early and nothing appears.
                markAsSeen(which, activity, updateProviderUserEducation)
                when (stub) {
                    null -> {
                        // Same detached inflation as show, so the root can become the dialog's
                        // custom view.
                        val binding = DataBindingUtil.inflate<VisitActionsBindingBase>(
                            LayoutInflater.from(activity),
                            R.layout.user_education_view,
                            null,
                            false
                        )

                        bindAndRun(which, activity, binding) {
                            showInflatedInterstitialFromStub(
                                activity,
                                binding,
                                listener
                            )
                        }
                    }
                    else -> {
                        // A repeat call on the same stub lands here: the view data and click
                        // listeners from the first inflation stay in place, so a different which
                        // or listener passed now has no effect on what is shown.
                        if (stub.isInflated) {
                            stub.root?.visibility = View.VISIBLE
                        } else {
                            // The layout resource must be set before inflate(), because ViewStub
                            // refuses to inflate without one; a ViewStub can be inflated only
                            // once, and the isInflated branch above keeps this path from running
                            // twice.
                            stub.viewStub?.apply {
                                this.layoutResource = R.layout.user_education_view
                            }
                            // Each step is null-safe: a missing ViewStub or a null binding ends
                            // the chain without showing or wiring anything.
                            stub
                                .viewStub
                                ?.inflate()
                                ?.let { inflatedView ->
                                    DataBindingUtil.bind<VisitActionsBindingBase>(inflatedView)
                                }?.let { binding ->
                                    bindAndRun(which, activity, binding) {
                                        bindClickListeners(
                                            binding,
                                            listener
                                        )
                                    }
                                }
                        }
                    }
                }
            }
        }

        private fun showInflatedInterstitialFromStub(
            activity: FragmentActivity,
            binding: VisitActionsBindingBase,
            listener: InterstitialListener
        ) { showDialog(activity, binding, listener) }
    }

    /**
     * Runs MarkEducationAsShownAction as the coroutine body on the activity's lifecycleScope, so
     * the update is cancelled if the activity is destroyed first; markAsSeen and markTooltipSeen
     * both go through here.
     */
    internal fun launchUpdate(
        activity: FragmentActivity,
        updateProviderUserEducation: UpdateProviderUserEducationUseCase,
        input: UpdateProviderUserEducationInput
    ) {
        activity.lifecycleScope.launch(block = MarkEducationAsShownAction(updateProviderUserEducation, input))
    }

    /**
     * Reads the preference on each call and defaults to false when it was never set; both gates
     * consult it.
     */
    fun isAlwaysShow(): Boolean = SharedPrefs.getBoolean(CACHE_KEY, false)

    /**
     * Persists the override, so it survives restarts and is picked up by isAlwaysShow at the next
     * gate check.
     */
    fun setAlwaysShow(isAlwaysShow: Boolean) {
        alwaysShow = isAlwaysShow
        SharedPrefs.putBoolean(CACHE_KEY, isAlwaysShow)
    }

    /**
     * Positional mapping: arguments match ProviderUserEducation's constructor by order. Adding or
     * reordering a constructor parameter of the same type can therefore shift values between flags
     * without a compile error. UserEducationMapper does the same mapping with named arguments.
     */
    fun UpdateProviderUserEducationMutation.ProviderUserEducation.toProviderUserEducation(): ProviderUserEducation =
        ProviderUserEducation(
            showInboxTooltip,
            showContactsTooltip,
            showConversationDetailsButtonTooltip,
            showSpruceLinksInterstitial,
            showProfileEditingInterstitial,
            showAboutMeEditingInterstitial,
            showUpdatedToLightningInterstitial,
            showOutboundCallRoutingOptionsInterstitial,
            showMobileSoftphonesCallingPreferencePromptBeforeCall
        )

    /**
     * Tooltip path: the same gate, mark and show sequence as showWithStub, rendered as a Balloon
     * anchored to a view, with an extra session check and a per-call forceShow.
     */
    object TooltipHelper {
        fun show(
            forceShow: Boolean = false,
            anchor: View,
            activity: FragmentActivity,
            which: TooltipType,
            updateProviderUserEducation: UpdateProviderUserEducationUseCase
        ) {
            // Returns before reading flags or sending any mutation when no session exists, and
            // forceShow does not override this.
            if (!Session.hasAnySession()) return
            // Example: with forceShow false and always-show unset, a showInboxTooltip of true or
            // null makes shouldShowTooltip return false, so the inbox balloon appears; a value of
            // false returns early here.
            val always = forceShow || isAlwaysShow()
            if (!always && shouldShowTooltip(which)) return

            // Marks the tooltip as seen before the balloon is built or shown, so the server update
            // goes out whether or not the balloon displays.
            markTooltipSeen(which, activity, updateProviderUserEducation)
            showTooltip(which, activity) { balloon ->
                showBalloonOnAnchor(which, anchor, balloon)
            }
        }

        // The when expressions in shouldShowTooltip and showTooltip have no else branch, so a new
        // entry fails to compile until those and the other per-type whens handle it.
        enum class TooltipType {
            INBOX_TOOL_TIP,
            CONTACTS_TOOL_TIP,
            CONVERSATION_DETAIL_BOTTOM_TOOL_TIP,
        }

        // Same comparison as shouldShowInterstitial: true only for an explicit false flag, and
        // false for a null organization, a null education block or a null flag.
        private fun shouldShowTooltip(type: TooltipType): Boolean {
            val org = SessionUtils.getProviderOrganization()
            return when (type) {
                TooltipType.INBOX_TOOL_TIP ->
                    org?.providerUserEducation?.showInboxTooltip == false
                TooltipType.CONTACTS_TOOL_TIP ->
                    org?.providerUserEducation?.showContactsTooltip == false
                TooltipType.CONVERSATION_DETAIL_BOTTOM_TOOL_TIP ->
                    org?.providerUserEducation?.showConversationDetailsButtonTooltip == false
            }
        }

        private fun markTooltipSeen(
            type: TooltipType,
            activity: FragmentActivity,
            updateProviderUserEducation: UpdateProviderUserEducationUseCase
        ) {
            launchUpdate(
                activity,
                updateProviderUserEducation,
                buildTooltipUpdateInput(type)
            )
        }

        // Builds a balloon with per-type text and extra styling through createBalloon, then passes
        // it to function, which does the anchoring; building and showing stay separate.
        private fun showTooltip(
            type: TooltipType,
            activity: FragmentActivity,
            function: (Balloon) -> Unit
        ) {
            val balloon = when (type) {
                TooltipType.INBOX_TOOL_TIP -> createBalloon(activity) { b ->
                    b.setTextResource(R.string.inbox_tool_tip_text)
                }
                TooltipType.CONTACTS_TOOL_TIP -> createBalloon(activity) { b ->
                    b.setTextResource(R.string.contact_tool_tip_text)
                }
                TooltipType.CONVERSATION_DETAIL_BOTTOM_TOOL_TIP -> createBalloon(activity) { b ->
                    b.setTextResource(R.string.conversation_tool_tip_text)
                    b.setArrowPosition(0.4f)
                    // Only the conversation detail tooltip dims the screen, with a circle of
                    // radius 65 left undimmed in the overlay.
                    b.setOverlayColorResource(R.color.black_overlay)
                    b.setOverlayShape(BalloonOverlayCircle(65f))
                    b.setIsVisibleOverlay(true)
                }
            }
            function(balloon)
        }

        // Every type aligns below the anchor; the per-type branches are the place to give one type
        // a different placement.
        private fun showBalloonOnAnchor(
            type: TooltipType,
            anchor: View,
            balloon: Balloon
        ) {
            when (type) {
                TooltipType.INBOX_TOOL_TIP -> anchor.showAlignBottom(balloon)
                TooltipType.CONTACTS_TOOL_TIP -> anchor.showAlignBottom(balloon)
                TooltipType.CONVERSATION_DETAIL_BOTTOM_TOOL_TIP -> anchor.showAlignBottom(balloon)
            }
        }

        // Applies the shared look, then runs block, so any setting that block repeats overrides
        // the default set here before build.
        fun createBalloon(context: Context, block: (Balloon.Builder) -> Unit): Balloon {
            val builder = Balloon.Builder(context)
            with(builder) {
                // A width ratio of 1 sizes the balloon to the full screen width, and the left and
                // right margins below keep it off the edges.
                setWidthRatio(1F)
                setHeight(Int.MIN_VALUE)
                setPadding(16)
                setMarginLeft(11)
                setMarginRight(11)
                setArrowSize(14)
                setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                setCornerRadius(16F)
                setTextSize(15f)
                setTextGravity(Gravity.START)
                setTextColorResource(R.color.white)
                setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tooltip_icon))
                setBackgroundColorResource(R.color.blue_5)
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(lifecycleOwner)
            }
            block(builder)
            return builder.build()
        }

        // Like buildUpdateInput, but every type sets a flag. Example: CONTACTS_TOOL_TIP yields
        // organizationID plus hasShownContactsTooltip = Optional.present(true).
        private fun buildTooltipUpdateInput(type: TooltipType): UpdateProviderUserEducationInput {
            var input = UpdateProviderUserEducationInput(organizationID = Session.getOrganizationId())
            when (type) {
                TooltipType.INBOX_TOOL_TIP ->
                    input = input.copy(hasShownInboxTooltip = Optional.present(true))
                TooltipType.CONTACTS_TOOL_TIP ->
                    input = input.copy(hasShownContactsTooltip = Optional.present(true))
                TooltipType.CONVERSATION_DETAIL_BOTTOM_TOOL_TIP ->
                    input = input.copy(hasShownConversationDetailsButtonTooltip = Optional.present(true))
            }
            return input
        }
    }

    /** Turns the education flags a mutation returns into the session's copy of them. */
    object UserEducationMapper {
        /**
         * Named arguments make this mapping independent of constructor order; keep it in step with
         * the positional extension above when fields are added.
         */
        fun toProviderUserEducation(
            education: UpdateProviderUserEducationMutation.ProviderUserEducation,
        ): ProviderUserEducation = ProviderUserEducation(
            showInboxTooltip = education.showInboxTooltip,
            showContactsTooltip = education.showContactsTooltip,
            showConversationDetailsButtonTooltip = education.showConversationDetailsButtonTooltip,
            showSpruceLinksInterstitial = education.showSpruceLinksInterstitial,
            showProfileEditingInterstitial = education.showProfileEditingInterstitial,
            showAboutMeEditingInterstitial = education.showAboutMeEditingInterstitial,
            showUpdatedToLightningInterstitial = education.showUpdatedToLightningInterstitial,
            showOutboundCallRoutingOptionsInterstitial = education.showOutboundCallRoutingOptionsInterstitial,
            showMobileSoftphonesCallingPreferencePromptBeforeCall =
                education.showMobileSoftphonesCallingPreferencePromptBeforeCall,
        )
    }
}
