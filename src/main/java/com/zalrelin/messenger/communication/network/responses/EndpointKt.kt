/*
 * Converts endpoints between the local Endpoint model and the Apollo fragment and enum types, and
 * lets the user pick one endpoint for a contact. pickEndpoint filters by channel and then takes
 * one of three paths. If nothing matches, it shows an explanatory dialog. If there is a single
 * match or an APP match, it hands that back directly. Otherwise it opens a bottom sheet, and the
 * selection is converted back to Endpoint before the callback. Endpoint keeps its channel as a
 * string, so the enum mappings here and ChannelType.valueOf must agree on names.
 */
@file:JvmName("EndpointKt")

package com.zalrelin.messenger.communication.network.responses

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.expandBottomSheet
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.requests.EndpointInput
import com.zalrelin.messenger.conversation.fromPlainEntity
import com.zalrelin.messenger.domain.apollo.fragment.EndpointWithOwner
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint as EndpointFragment
import com.zalrelin.messenger.utils.DialogUtils
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.call.keypad.NumberToCallSheet

/**
 * Maps the Apollo channel enum to the local one; UNKNOWN__ becomes APP rather than $UNKNOWN, so a
 * round trip through toChannelTypeFragment does not restore it.
 */
private fun getChannel(type: com.zalrelin.messenger.domain.apollo.type.ChannelType): ChannelType {
    return when (type) {
        com.zalrelin.messenger.domain.apollo.type.ChannelType.APP -> ChannelType.APP
        com.zalrelin.messenger.domain.apollo.type.ChannelType.EMAIL -> ChannelType.EMAIL
        com.zalrelin.messenger.domain.apollo.type.ChannelType.FAX -> ChannelType.FAX
        com.zalrelin.messenger.domain.apollo.type.ChannelType.SMS -> ChannelType.SMS
        com.zalrelin.messenger.domain.apollo.type.ChannelType.VOICE -> ChannelType.VOICE
        com.zalrelin.messenger.domain.apollo.type.ChannelType.VIDEO -> ChannelType.VIDEO
        com.zalrelin.messenger.domain.apollo.type.ChannelType.UNKNOWN__ -> ChannelType.APP
    }
}

/**
 * An empty filters list keeps every endpoint. No match shows a message and never calls
 * pickedEndpoint. One match is returned at once without UI. Several matches return the first APP
 * endpoint when APP is among the filters. Otherwise a sheet lists the matches with
 * externalEndpoint preselected.
 */
fun pickEndpoint(
    context: Context,
    owner: LifecycleOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    name: String,
    externalEndpoint: Endpoint? = null,
    endpoints: List<Endpoint>,
    filters: List<ChannelType> = listOf(),
    pickedEndpoint: (Endpoint) -> Unit
) {
    var filteredEndpoints: List<Endpoint> = endpoints
    // channelEnum throws on a channel string that is not a ChannelType name, so one such endpoint
    // aborts the whole call.
    if (filters.isNotEmpty()) filteredEndpoints = filteredEndpoints.filter { it.channelEnum in filters }
    if (filteredEndpoints.isEmpty()) {
        // Names the kind of endpoint for the missing-endpoint message; SMS and VOICE share the
        // phone-number text, and APP, VIDEO and $UNKNOWN share the app text.
        val per: (ChannelType) -> String = { channelType ->
            when (channelType) {
                ChannelType.SMS -> {
                    context.getString(R.string.a_phone_number)
                }

                ChannelType.EMAIL -> {
                    context.getString(R.string.an_email)
                }

                ChannelType.FAX -> {
                    context.getString(R.string.a_fax_number)
                }

                ChannelType.VOICE -> {
                    context.getString(R.string.a_phone_number)
                }

                ChannelType.APP -> {
                    context.getString(R.string.spruce_app)
                }

                ChannelType.`$UNKNOWN` -> {
                    context.getString(R.string.spruce_app)
                }

                ChannelType.VIDEO -> {
                    context.getString(R.string.spruce_app)
                }
            }
        }
        // Builds the list of wanted endpoint kinds for the message; with filters SMS, EMAIL, FAX
        // this gives "a phone number, an email or a fax number.". An empty filters list reaches
        // here only when endpoints is empty, and then no endpoint kind is named.
        val string = filters.dropLast(1).joinToString(separator = ", ", transform = per)
        // With a single filter, string is empty and no connector is added, so [EMAIL] yields just
        // "an email.".
        val or = if (filters.size > 1) "$string or " else string
        // With no filters, msg is only the period.
        val msg = "${or}${filters.lastOrNull()?.let(per).orEmpty()}."
        val dialog = MaterialDialog(context)
        dialog.message(text = context.getString(R.string.missing_endpoint, name, msg))
        dialog.positiveButton(R.string.okay)
        dialog.lifecycleOwner(owner)
        dialog.show()
        return
    } else {
        // A lone match needs no choice, so it is returned without UI even if it differs from
        // externalEndpoint.
        if (filteredEndpoints.size == 1) {
            pickedEndpoint(filteredEndpoints[0])
            return
        } else {
            // APP is preferred only when the caller listed it in filters; with no filters, several
            // endpoints still go to the sheet.
            if (filters.contains(ChannelType.APP) && filteredEndpoints.any { it.channelEnum == ChannelType.APP }) {
                pickedEndpoint(filteredEndpoints.first { it.channelEnum == ChannelType.APP })
                return
            }
        }
    }
    MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        // The title follows the first filter only; for example, [VOICE, SMS] gives the calling
        // title.
        val text: String = when (filters.firstOrNull()) {
            ChannelType.SMS -> {
                context.getString(R.string.number_to_sms)
            }

            ChannelType.VOICE -> {
                context.getString(R.string.number_to_call)
            }

            ChannelType.FAX -> {
                context.getString(R.string.number_to_fax)
            }

            else -> context.getString(R.string.select)
        }
        // Supplies NumberToCallSheet as this dialog's content, passing along the lifecycle and
        // saved-state owners it was given.
        DialogUtils.setComposeContent(
            this,
            lifecycleOwner = owner,
            savedStateRegistryOwner = savedStateRegistryOwner,
            context = context
        ) {
            // The sheet works on fragments, and the chosen one comes back through toEndpoint,
            // which leaves owner null and maps UNKNOWN__ to APP, so the callback's Endpoint can
            // differ from the listed one.
            NumberToCallSheet(
                WindowInsets.navigationBars,
                onDismissSheet = {
                    this@show.dismiss()
                },
                selectedEndpoint = externalEndpoint?.toEndpointFragment(),
                endpoints = filteredEndpoints.map { it.toEndpointFragment() },
                onEndpointSelected = {
                    pickedEndpoint(it.toEndpoint())
                    this@show.dismiss()
                },
                title = text
            )
        }
        // Opens the sheet fully expanded rather than at its peek height.
        expandBottomSheet()
        lifecycleOwner(owner)
        // Cancelling does nothing, so pickedEndpoint is simply not called.
        onCancel {}
    }
}

/**
 * Inverse of getChannel for each local value, with $UNKNOWN mapped to UNKNOWN__.
 */
fun ChannelType.toChannelTypeFragment(): com.zalrelin.messenger.domain.apollo.type.ChannelType {
    return when (this) {
        ChannelType.APP -> com.zalrelin.messenger.domain.apollo.type.ChannelType.APP
        ChannelType.EMAIL -> com.zalrelin.messenger.domain.apollo.type.ChannelType.EMAIL
        ChannelType.FAX -> com.zalrelin.messenger.domain.apollo.type.ChannelType.FAX
        ChannelType.SMS -> com.zalrelin.messenger.domain.apollo.type.ChannelType.SMS
        ChannelType.VOICE -> com.zalrelin.messenger.domain.apollo.type.ChannelType.VOICE
        ChannelType.VIDEO -> com.zalrelin.messenger.domain.apollo.type.ChannelType.VIDEO
        ChannelType.`$UNKNOWN` -> com.zalrelin.messenger.domain.apollo.type.ChannelType.UNKNOWN__
    }
}


/**
 * Stores the channel as the local enum's name so channelEnum can parse it back; owner stays null.
 */
fun EndpointFragment.toEndpoint(): Endpoint {
    return Endpoint(
        id = this.id,
        channel = getChannel(this.channel).name,
        displayValue = this.displayValue,
        label = this.label,
        addressableValue = this.addressableValue,
        isInternal = this.isInternal
    )
}

/**
 * __typename is fixed to Endpoint; channelEnum throws if channel is not a ChannelType name.
 */
fun Endpoint.toEndpointFragment(): EndpointFragment {
    return EndpointFragment(
        channel = this.channelEnum.toChannelTypeFragment(),
        displayValue = this.displayValue,
        id = this.id,
        label = this.label,
        addressableValue = this.addressableValue,
        isInternal = this.isInternal,
        __typename = "Endpoint"
    )
}

/**
 * Only channel and id are passed, positionally, so their order must match EndpointInput's
 * parameters.
 */
fun Endpoint.toEndpointInput(): EndpointInput {
    return EndpointInput(
        this.channelEnum,
        this.id,
    )
}

/**
 * Same mapping as the fragment version, plus owner converted from its plainEntity; if owner or
 * plainEntity is absent, owner stays null.
 */
fun EndpointWithOwner.toEndpoint(): Endpoint {
    return Endpoint(
        id = this.id,
        channel = getChannel(this.channel).name,
        displayValue = this.displayValue,
        label = this.label,
        addressableValue = this.addressableValue,
        isInternal = this.isInternal,
        owner = this.owner?.plainEntity?.fromPlainEntity()
    )
}
