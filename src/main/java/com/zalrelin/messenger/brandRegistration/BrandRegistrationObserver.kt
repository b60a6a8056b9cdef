/*
 * Reacts to the loaded brand registration by first hiding the shared progress indicator. If
 * nothing came back, it shows a blocking dialog that closes the activity. Otherwise it copies the
 * registration's edit flag, type and brand info into the view model's edited info, and adds a
 * notice when editing is not allowed. Every dialog is bound to the fragment's view lifecycle.
 */
package com.zalrelin.messenger.brandRegistration

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.api.query.phoneQuery.BrandRegistrationResponse

internal class BrandRegistrationObserver(private val fragment: BrandRegistrationFragment): Observer<BrandRegistrationResponse?> {
    override fun onChanged(brandRegistration: BrandRegistrationResponse?) {
        this.fragment.sharedViewModel.hideProgress()

        if(brandRegistration == null) {
            MaterialDialog(this.fragment.requireContext())
                .message(R.string.registration_not_expected)
                .also {
                    // Back presses and outside taps cannot close the dialog, so it only goes away
                    // through OK or dismissal, and both of those finish the activity.
                    it.cancelable(false)
                }.positiveButton(R.string.okay) {
                    this.fragment.requireActivity().finish()
                }.onDismiss {
                    this.fragment.requireActivity().finish()
                }.lifecycleOwner(this.fragment.viewLifecycleOwner)
                .show()
        } else {
            this.fragment.viewModel.editedBrandInfo.value = ViewModel.EditedInfo(
                allowEdit = brandRegistration.allowEdit(),
                brandRegistrationType = brandRegistration.brandRegistrationType(),
                brandInfo = brandRegistration.toBrandInfo(),
            )

            // The edited info is stored before this check, so the fields are filled even when the
            // registration is read-only.
            if(!brandRegistration.allowEdit()) {
                MaterialDialog(this.fragment.requireContext())
                    .message(R.string.registration_already_submitted)
                    .positiveButton(R.string.okay)
                    .lifecycleOwner(this.fragment.viewLifecycleOwner)
                    .show()
            }
        }
    }
}
