/*
 * Suspending function object that checks whether a phone provider is provisioned. If one is, it
 * returns without showing anything. If not, it shows a MaterialDialog with PhoneNumberEducation
 * content offering a new number or a number transfer. Each option starts the matching activity and
 * then closes the dialer. The dialog's Compose content, saved state and dismissal all follow the
 * dialer's lifecycle.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.manageNumbers.PhoneNumberEducation
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the phone number education sheet when no phone provider is provisioned.
 */
internal class StartCallCoroutine(
    private val dialer: Dialer,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the check completes, and true means the call may proceed with no sheet.
        val proceed = SessionUtils.awaitHasProviderProvisionedOfType(ContactType.PHONE)

        if (!proceed) {
            // requireContext throws if the dialer detached while the check was suspended.
            val phoneNumberSheet = MaterialDialog(dialer.requireContext())
            // Taps outside the sheet do not dismiss it.
            phoneNumberSheet.cancelOnTouchOutside(false)
            // The dialer acts as both lifecycle owner and saved-state owner, so the Compose
            // content follows the dialer's lifecycle.
            DialogUtils.setComposeContent(
                phoneNumberSheet,
                lifecycleOwner = dialer,
                savedStateRegistryOwner = dialer,
                context = dialer.requireContext(),
            ) {
                // Each option starts its activity before closing the dialer.
                PhoneNumberEducation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    onGetANewNumber = {
                        dialer.startActivity(IntentFactory.numberGatingIntent(phoneNumberSheet.context, null))
                        dialer.closeDialer()
                    },
                    onTransferExistingNumber = {
                        dialer.startActivity(
                            NavigationIntents.createPortNumberIntent(
                                dialer.requireContext(),
                                NumberType.PHONE,
                            ),
                        )
                        dialer.closeDialer()
                    },
                )
            }
            // Ties the dialog to the dialer's lifecycle, so it is dismissed when the dialer is
            // destroyed.
            phoneNumberSheet.lifecycleOwner(dialer)
            phoneNumberSheet.show()
        }
    }
}
