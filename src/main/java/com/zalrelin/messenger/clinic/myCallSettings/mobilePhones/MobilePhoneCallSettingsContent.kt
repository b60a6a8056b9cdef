/*
 * Lays out the mobile call settings from values the screen passes in, in a fixed top-to-bottom
 * order with two early exits. The progress bar and the notification banner come before either
 * exit. The rest waits for call preferences, and the section on what rings also needs availability
 * on and mobile phone preferences loaded. Turning calls on goes straight to the shared settings
 * view model. Turning them off, the route, the caller ID and the number go through callbacks the
 * screen handles.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ToggleRedesignCell
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as MyCallSettingsViewModel
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences
import com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.notificationSettings.DeviceNotificationsDisabledBanner

/**
 * Body of the mobile phone call settings screen: the availability switch, the calling preference
 * (route) and, while calls ring, what rings: the mobile number for the cellular route, or the
 * device, caller ID and call screening for the softphone route.
 */
@Composable
internal fun MobilePhoneCallSettingsContent(
    innerPadding: PaddingValues,
    screenState: ViewModel.ScreenState,
    openSystemNotificationSettings: () -> Unit,
    callPreferences: EntityPreferences.CallPreferences?,
    callRouteMobile: CallRoute?,
    settingsScreenState: MyCallSettingsViewModel.ScreenState,
    editMobilePhoneNumber: (String) -> Unit,
    mobilePhonePreferences: MobilePhonePreferences?,
    context: Context,
    availability: Boolean,
    settingsViewModel: MyCallSettingsViewModel,
    onAvailabilityChange: () -> Unit,
    changeNetworkPreference: () -> Unit,
    changeCallerIdPreference: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
    ) {
        // The bar shows if either this screen's state or the shared call settings state is
        // loading.
        if (screenState.loading || settingsScreenState.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The banner comes before the null check below, so it still shows while call preferences
        // are missing.
        if (!settingsScreenState.deviceNotificationsEnabled) {
            DeviceNotificationsDisabledBanner(openDeviceNotificationSettings = openSystemNotificationSettings)
        }
        // Nothing can be changed until the call preferences have loaded.
        if (callPreferences == null) return@Column

        ToggleRedesignCell(
            text = stringResource(R.string.allow_incoming_calls_on_mobile_phones),
            isOn = availability,
            onOffSwitch = { on ->
                // Turning calls on applies at once; turning them off asks first (the screen's
                // warning dialog sends the change).
                if (on) {
                    // Only callAvailabilityMobile is passed; the other input fields keep their
                    // defaults.
                    settingsViewModel.updateCallPreferences(
                        CallPreferencesInput(callAvailabilityMobile = Optional.present(BooleanInput(true)))
                    )
                } else {
                    onAvailabilityChange()
                }
            },
        )
        Divider()
        // The route row appears only when the shared settings allow changing the mobile route. Its
        // Edit uses the same callback as the softphone ring target section below.
        if (settingsScreenState.allowModifyCallRouteMobile) {
            TitleBodyWithContentHolder(
                title = stringResource(R.string.mobile_calling_preference),
                body = context.getString(
                    when (callRouteMobile) {
                        // A null route, or one other than cellular or softphone, shows the empty
                        // string resource.
                        CallRoute.CELLULAR -> R.string.cellular_network
                        CallRoute.SOFTPHONE -> R.string.softphone
                        else -> R.string.empty
                    }
                ),
                footer = stringResource(R.string.edit),
                onClick = changeNetworkPreference,
            )
            Divider()
        }
        // Second exit: with calls off, or with mobile phone preferences not loaded, nothing about
        // what rings is shown, though the route row above still is.
        if (!availability || mobilePhonePreferences == null) return@Column

        // Any other route, null included, adds nothing below.
        when (callRouteMobile) {
            CallRoute.CELLULAR -> {
                TitleBodyWithContentHolder(
                    title = stringResource(R.string.mobile_phone_number),
                    body = AudioCallComposeActivity.formatPhoneNumber(mobilePhonePreferences.mobilePhoneNumber),
                )
                // The trailing () invokes what EditButtonContent returns. The edit callback is
                // given the number currently on file.
                EditButtonContent { editMobilePhoneNumber(mobilePhonePreferences.mobilePhoneNumber) }()
            }
            CallRoute.SOFTPHONE -> {
                // Softphone shows the ring target, then caller ID and press-one-to-answer, each as
                // a title row followed by its control.
                RingTargetSection(changeNetworkPreference, mobilePhonePreferences)()
                TitleBodyWithContentHolder(title = stringResource(R.string.caller_id_display))
                EditActionButton(changeCallerIdPreference, mobilePhonePreferences)()
                TitleBodyWithContentHolder(title = stringResource(R.string.press_one_to_answer))
                // This piece is handed the shared view model rather than a callback.
                CallScreeningToggleContent(mobilePhonePreferences, settingsViewModel)()
            }
            else -> {}
        }
    }
}
