/*
 * Shows the screen for a number transfer that is not allowed, choosing what to render from the
 * disallow reason and the number type. A single invoke draws the content inside the caller's
 * padding and branches on the reason: plain "unable to transfer" content, an EIN screen, a
 * dismissible admin dialogue, or one of two registration screens that open a web page. Two pieces
 * of state live in the composition: a one-shot dialogue flag and the registration URL. The private
 * MutableState extensions only read, set or open these values.
 */
package com.zalrelin.messenger.portNumber.gate

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.veltaVo.gate.EinRequiredScreen

/**
 * Because it implements a composable function of PaddingValues, an instance can be passed wherever
 * a content lambda taking padding is accepted; the three constructor values are fixed, so a
 * different reason needs a new instance.
 */
class PortNumberGatingContent(
    private val reason: DisallowPortInPhoneNumberReason,
    private val numberType: NumberType,
    private val onNext: () -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Applying the padding here keeps every branch clear of the insets the caller reserves.
        Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            // The URL is built once and saved with rememberSaveable, so later recompositions reuse
            // the same state instead of parsing the base URL again.
            val registrationUrl = rememberSaveable { rememberRegistrationUrl() }
            // Set once the dialogue has been confirmed, so it is no longer shown.
            val confirmed = remember { mutableStateOf(false) }

            // Each enum constant gets its own branch; PLAN_LIMIT_REACHED and UNKNOWN render the
            // same content.
            when (reason) {
                DisallowPortInPhoneNumberReason.PLAN_LIMIT_REACHED -> UnableToTransferNumber(
                    numberType,
                )

                DisallowPortInPhoneNumberReason.SOLE_PROPRIETOR_LIMIT_REACHED -> EinRequiredScreen()
                DisallowPortInPhoneNumberReason.NOT_ADMIN -> {
                    // Once the flag is true this branch draws nothing, so after dismissal the Box
                    // stays empty while onNext takes over.
                    if (!confirmed.isFlagSet()) {
                        TransferNumberGateDialogue(
                            title = stringResource(
                                when (numberType) {
                                    NumberType.PHONE -> R.string.unable_to_transfer_a_phone_number
                                    NumberType.FAX -> R.string.unable_to_transfer_a_fax_number
                                },
                            ),
                            text = stringResource(
                                when (numberType) {
                                    NumberType.PHONE -> R.string.no_phone_endpoint_contact_admin
                                    NumberType.FAX -> R.string.no_fax_endpoint_contact_admin
                                },
                            ),
                            onDismiss = { confirmed.confirmAndReturn(onNext) },
                        )
                    }
                }
                DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_REQUIRED -> PhoneRegistrationRequiredForNumberTransfer(
                    transferDescription = buildAnnotatedString {
                        append(stringResource(R.string.phone_registration_required_description_1))
                        append("\n")
                        append("\n")
                        append(stringResource(R.string.phone_registration_required_description_2))
                    },
                    nextButtonText = stringResource(id = R.string.begin_phone_registration),
                    onNext = { registrationUrl.openRegistrationUrl(uriHandler) },
                )
                DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_STATUS -> PhoneRegistrationRequiredForNumberTransfer(
                    transferDescription = buildAnnotatedString {
                        append(stringResource(R.string.phone_registration_status_description_1))
                        append("\n")
                        append("\n")
                        append(stringResource(R.string.phone_registration_status_description_2))
                        append("\n")
                        append("\n")
                        append(stringResource(R.string.phone_registration_status_description_3))
                    },
                    nextButtonText = stringResource(id = R.string.view_phone_registration_status),
                    onNext = { registrationUrl.openRegistrationStatusUrl(uriHandler) },
                )
                DisallowPortInPhoneNumberReason.PLAN_SUBSCRIPTION_REQUIRED -> Text(text = "PLAN_SUBSCRIPTION_REQUIRED")
                DisallowPortInPhoneNumberReason.UNKNOWN -> UnableToTransferNumber(numberType)
            }
        }
    }

    /**
     * run makes the result whatever onConfirm returns, which is Unit for the callback passed here.
     */
    private fun MutableState<Boolean>.confirmAndReturn(onConfirm: () -> Unit) = this.run {
        setFlag(true)
        onConfirm()
    }

    private fun MutableState<Boolean>.isFlagSet() = value

    private fun MutableState<Boolean>.setFlag(value: Boolean) {
        this.value = value
    }

    /**
     * Uses the Uri held in state at call time, so a replaced value would be the one opened.
     */
    private fun MutableState<Uri>.openRegistrationUrl(uriHandler: ContextUriHandler) =
        uriHandler.openUri(unwrapUrl().toString())

    private fun MutableState<Uri>.openRegistrationStatusUrl(uriHandler: ContextUriHandler) =
        uriHandler.openUri(unwrapUrl().toString())

    private fun MutableState<Uri>.unwrapUrl() = value

    /**
     * The result is the web base URL with the segments phone-registration and fullscreen appended
     * in that order; Uri.Builder encodes each segment and inserts the slashes.
     */
    private fun rememberRegistrationUrl() = mutableStateOf(
        Uri
            .parse(ServerUrls.getWebBaseUrl())
            .buildUpon()
            .appendPath(PATH_PHONE_REGISTRATION)
            .appendPath(PATH_PHONE_REGISTRATION_FULL)
            .build()
    )

    private companion object {
        private const val PATH_PHONE_REGISTRATION = "phone-registration"
        private const val PATH_PHONE_REGISTRATION_FULL = "fullscreen"
    }
}
