/*
 * Supplies the composable pieces of a communication-channel picker: its title, close icon, OK and
 * save labels, and a header-plus-separator pair for each of the secure messaging, SMS and email
 * sections. A private preview lambda renders the picker content from sample endpoints, with a
 * state that is neither loading nor errored and with callbacks that do nothing. Each piece lives
 * in a single object val, so one lambda instance is reused wherever it is passed.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.notificationSettings.ListDivider as SectionSeparator
import com.zalrelin.messenger.ui.compose.NavBackIcon as AppIcon
import autoreply.composables.ItemHeader as itemHeader
import kotlinx.collections.immutable.toImmutableList
import app.entity.sample.EndpointSampleData

/**
 * Holds no mutable state; every member is a composable lambda that is built once, when the object
 * initializes.
 */
object ChannelPickerComposables {
    // Preview content: sample endpoints and no-op callbacks
    private val screenPreviewLambda: @Composable () -> Unit = {
        val endpointSampleData = EndpointSampleData()
        val endpoints = endpointSampleData.observeEndpoints().toList().toImmutableList()
        val channelPickerState = ChannelPickerViewModel.ScreenState(
            loading = false,
            error = null,
        )
        val onBackButtonClicked = remember { {} }
        val onEndpointSelected = remember { { _: Endpoint, _: Boolean -> } }
        val onRetryClicked = remember { {} }
        ChannelPickerFragmentContent(
            state = channelPickerState,
            endpoints = endpoints,
            onSave = onBackButtonClicked,
            onCheckedChange = onEndpointSelected,
            onRetry = onRetryClicked,
        )
    }

    /**
     * The RowScope receiver lets this be passed straight to a Material button's content slot.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * Full-width Column so the bold title spans the row it is placed in.
     */
    val titleLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Colour comes from the app theme provider, so the title follows theme changes.
            Text(
                text = stringResource(R.string.communication_channels),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * Pairs the close drawable with the app's navigation icon composable.
     */
    val closeIconLambda: @Composable () -> Unit = {
        AppIcon(painter = painterResource(R.drawable.ic_navigation_close))
    }

    /**
     * Uses the theme's primary colour at 16sp, smaller than the 20sp title.
     */
    val saveButtonLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.save),
            color = SpruceColorProvider.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * The LazyItemScope receiver lets these section lambdas be handed directly to a lazy list's
     * item builder.
     */
    val secureMessagingLambda: @Composable LazyItemScope.() -> Unit = {
        itemHeader(titleRes = R.string.secure_messaging)
    }

    /**
     * Separator that follows the secure messaging header.
     */
    val secureMessagingSeparatorLambda: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }

    val smsLambda: @Composable LazyItemScope.() -> Unit = {
        itemHeader(titleRes = R.string.sms)
    }

    /**
     * Separator shared by the SMS section, drawn like the others.
     */
    val smsSeparatorLambda: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }

    val emailLambda: @Composable LazyItemScope.() -> Unit = {
        itemHeader(titleRes = R.string.email)
    }

    /**
     * Separator under the email header, before its rows and footer.
     */
    val emailSeparatorLambda: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }

    /** Closes the email section, the list's last, with the same band as the separators. */
    val emailFooter: @Composable LazyItemScope.() -> Unit = {
        SectionSeparator()
    }
}
