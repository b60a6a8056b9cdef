/*
 * Shows an invite confirmation screen built from fragment arguments, loads its image with a
 * transformation chosen by the photo style, and routes button taps to the next step of the account
 * flow. The screen is passed as flat string keys that toBundle writes and fromBundle reads back,
 * so both must keep the same keys. Whether the create-practice or the connect-different-clinic
 * button is visible depends on flowViewModel.isPatientFlow(). When the arguments carry client data
 * with a pop-over, a dialog is shown on top of the screen and tied to the view lifecycle.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ClientData
import app.binding.YouAreJoiningBinding as FragmentYouAreJoiningBinding
import com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreenPhotoStyle
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dimens.CornerRadius
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class YouAreJoiningFragment : BaseAccountCreationFlowFragment() {
    private val binding by viewBinding { DataBindingUtil.bind<FragmentYouAreJoiningBinding>(it)!! }

    private val onCreatePracticeClicked = { _: View ->
        flowViewModel.reAssociateAccountInviteClientId()
        findNavController().navigate(R.id.action_youAreJoiningFragment_to_enterMobileNumberFragment)
    }

    /**
     * The verified flag is looked up under a key that ends with the stored mobile number, so a
     * flag saved for a different number does not count. Without a stored number and a true flag
     * for it, the user goes to number entry first.
     */
    private val onConnectDifferentClinicClicked = { _: View ->
        flowViewModel.reAssociateAccountInviteClientId()

        val mobileNumber = flowViewModel.flowData["mobileNumber"] as? String
        val verified = flowViewModel.flowData["mobileNumberVerified:$mobileNumber"] == true
        if (mobileNumber != null && verified) {
            findNavController().navigate(R.id.action_youAreJoiningFragment_to_locateYourProviderFragment)
        } else {
            findNavController().navigate(R.id.action_youAreJoiningFragment_to_enterMobileNumberFragment)
        }
    }

    /**
     * The detected invite is re-confirmed only when the arguments do not mark the invite as manual
     * and a detected response exists. Navigation happens in every case.
     */
    private val onContinueClicked = { _: View ->
        val manualInvite = getArgumentsOrEmpty().getBoolean("manualInvite", false)
        if (!manualInvite) {
            flowViewModel.detectedInviteResponse?.let {
                flowViewModel.reConfirmInviteAssociation(it)
            }
        }
        findNavController().navigate(ViewModel.getNextAction(getArgumentsOrEmpty()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentYouAreJoiningBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // Missing strings become empty strings, and a missing photo style stays null.
        val screen = fromBundle(getArgumentsOrEmpty())
        binding.setConfirmationScreen(screen)

        var builder = Glide.with(this@YouAreJoiningFragment)
            .load(screen.imageURL)

        // An unknown or absent style loads the image with no transformation.
        builder = when (screen.photoStyle) {
            AssociateInviteConfirmationScreenPhotoStyle.BORDERED_CIRCLE ->
                builder.apply(RequestOptions.circleCropTransform())
            AssociateInviteConfirmationScreenPhotoStyle.BORDERED_ROUNDED_RECT ->
                builder.apply(RequestOptions.bitmapTransform(MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        CornerRadius.DEFAULT.px().toInt(),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )))
            AssociateInviteConfirmationScreenPhotoStyle.UNKNOWN__, null -> builder
        }

        builder.into(binding.logoImage)

        binding.createPractice.setOnClickListener(onCreatePracticeClicked)
        binding.connectDifferentClinic.setOnClickListener(onConnectDifferentClinicClicked)
        // The two conditions are opposites, so exactly one of these buttons is visible.
        binding.createPractice.setVisibilityIfChanged(if (flowViewModel.isPatientFlow()) View.GONE else View.VISIBLE)
        binding.connectDifferentClinic.setVisibilityIfChanged(if (!flowViewModel.isPatientFlow()) View.GONE else View.VISIBLE)
        binding.viewDetailsButton.setOnClickListener(onContinueClicked)

        getArgumentsOrEmpty().getParcelable<ClientData>("client_data")?.let { clientData ->
            val popOver = clientData.getPopOver() ?: return
            MaterialDialog(context).show {
                title(text = popOver.title)
                message(text = popOver.message)
                // The avatar view is added only when a photo URL is present. The image loads in
                // onShow, after the dialog's custom view exists.
                popOver.photoUrl?.let { photoUrl ->
                    customView(R.layout.avatar, horizontalPadding = true)
                    onShow { loadPopoverImage(photoUrl, it) }
                }
                positiveButton(text = popOver.buttonText)
                // Binding to viewLifecycleOwner dismisses the dialog when the fragment's view is
                // destroyed.
                lifecycleOwner(viewLifecycleOwner)
            }
        }
    }

    private fun loadPopoverImage(photoUrl: String, it: MaterialDialog) {
        // Glide.with(fragment) rejects a fragment that is not attached, so the load is skipped if
        // the fragment left before the dialog showed. The cast expects the avatar layout's root to
        // be an ImageView.
        if (isAdded && !isDetached) {
            Glide.with(this@YouAreJoiningFragment)
                .load(photoUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(it.getCustomView() as ImageView)
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle): ConfirmationScreen {
            return with(bundle) {
                ConfirmationScreen(
                    bundle.getString("body").orEmpty(),
                    bundle.getString("buttonText").orEmpty(),
                    bundle.getString("imageURL").orEmpty(),
                    bundle.getString("photoStyle")?.let {
                        // valueOf throws if the stored text is not a constant name. toBundle
                        // stores name, so a round trip matches.
                        AssociateInviteConfirmationScreenPhotoStyle.valueOf(it)
                    },
                    bundle.getString("title").orEmpty()
                )
            }
        }

        /**
         * A null screen gives a bundle of null values, which fromBundle reads as empty strings and
         * a null style.
         */
        fun toBundle(confirmationScreen: ConfirmationScreen?): Bundle {
            return Bundle().apply {
                putString("body", confirmationScreen?.body)
                putString("buttonText", confirmationScreen?.buttonText)
                putString("imageURL", confirmationScreen?.imageURL)
                putString("photoStyle", confirmationScreen?.photoStyle?.name)
                putString("title", confirmationScreen?.title)
            }
        }
    }
}
