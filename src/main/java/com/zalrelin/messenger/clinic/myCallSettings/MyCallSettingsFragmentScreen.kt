/*
 * Renders the settings screen for incoming calls. It shows, in order: a warning banner chosen from
 * notification and device state, a description with a tappable link to phone system settings, an
 * on/off toggle for accepting incoming calls, and read-only summaries for mobile phones, tablets
 * and desk phones, each ending in an Edit row. Data flows one way, from ViewModel.ScreenState into
 * the UI. The toggle goes back through viewModel.updateCallPreferences, and every other action
 * goes to a lambda supplied by the caller. The only local state is the no-devices dialog flag and
 * the remembered annotated strings. DevicesHeaderItem and InfoItem build the repeated rows of the
 * device sections.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.clinic.myPreferences.NoRalriRoBanner as CustomizePreferencesBanner
import com.zalrelin.messenger.clinic.myPreferences.AcceptCallOffBanner as IncomingCallsOffBanner
import com.zalrelin.messenger.clinic.myPreferences.ListFiller as PreferencesFooter
import com.zalrelin.messenger.messageDetail.SectionDivider
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.notificationSettings.DeviceNotificationsDisabledInternetCallingEnabledBanner as NotificationsDisabledBanner
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.asInput
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceSwitch
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider

/**
 * Public entry point that wraps the content in SpruceTheme and adapts the ViewModel to plain
 * callbacks. The toggle callback builds a CallPreferencesInput that names only allowIncomingCalls,
 * wrapping the Boolean in BooleanInput and then asInput. For example, switching on sends
 * BooleanInput(true). The four navigation lambdas are passed through unchanged.
 */
@Composable
fun MyCallSettingsFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    openMobilePhoneCallSettings: () -> Unit,
    openTabletCallSettings: () -> Unit,
    openVoipCallSettings: () -> Unit,
    openSystemNotificationSettings: () -> Unit
) {
    SpruceTheme {
        MyCallSettingsFragmentContent(
            screenState = screenState,
            onErrorShown = ErrorShownReference(viewModel),
            onOpenMobilePhoneCallSettings = openMobilePhoneCallSettings,
            onOpenTabletCallSettings = openTabletCallSettings,
            onOpenVoipCallSettings = openVoipCallSettings,
            onOpenSystemNotificationSettings = openSystemNotificationSettings,
            onAllowIncomingCallsChanged = { on ->
                viewModel.updateCallPreferences(callPreferencesInput = CallPreferencesInput(allowIncomingCalls = BooleanInput(on).asInput))
            }
        )
    }
}

/**
 * Stateless body of the screen that reads everything from screenState and reports user actions
 * only through the callbacks. The preferences sections appear only once entityPreferences is
 * non-null. The error dialog and the progress bar depend only on error and loading.
 */
@Composable
private fun MyCallSettingsFragmentContent(
    screenState: ViewModel.ScreenState,
    onErrorShown: () -> Unit,
    onOpenMobilePhoneCallSettings: () -> Unit,
    onOpenTabletCallSettings: () -> Unit,
    onOpenVoipCallSettings: () -> Unit,
    onOpenSystemNotificationSettings: () -> Unit,
    onAllowIncomingCallsChanged: (Boolean) -> Unit
) {
    // Remembered so the same scaffold state survives recomposition; it is handed to the scaffold
    // below.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // May be null before preferences arrive; every block that reads device details is guarded by a
    // let on this value.
    val preferences = screenState.entityPreferences
    val error = screenState.error

    // The dialog is shown whenever screenState carries an error. Both OK and dismiss call
    // onErrorShown and nothing hides it locally, so it stays until a new ScreenState arrives with
    // error cleared.
    error?.let { error ->
        val onDismiss = { onErrorShown() }
        // Read during composition and captured by the link callback, which runs later outside
        // composition.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        // The message text comes from ErrorMapper and may contain links; LinkableText opens tapped
        // links through the captured uriHandler.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.ok))
                }
            },
            text = {
                LinkableText(
                    text = ErrorMapper.getErrorMessage(context, error),
                    textStyle = getNormalTextStyle(),
                    onLinkClick = { uriHandler.openUri(it) }
                )
            }
        )
    }

    // The scaffold supplies the top app bar, and its inner padding is applied to the content Box
    // so content starts below the bar.
    SpruceScaffold(
        modifier = Modifier.fillMaxSize().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.my_call_settings)) })
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The full-screen loading text appears only on the first load. With initialized=false
            // and loading=true the text shows. With initialized=true and loading=true the content
            // stays visible and only the progress bar at the bottom of this Box signals the
            // reload.
            if (!screenState.initialized && screenState.loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else {
                // Local flag for the "no devices" dialog, set only by the toggle handler below.
                // Because it is remembered inside this branch, it resets to false if the loading
                // branch replaces the content.
                var showNoDevicesDialog by remember { mutableStateOf(false) }
                if (showNoDevicesDialog) {
                    // Shown after an attempt to turn incoming calls on is refused because no
                    // device can ring; both buttons simply clear the local flag.
                    SpruceAlertDialog(
                        onDismissRequest = { showNoDevicesDialog = false },
                        confirmButton = {
                            TextButton(onClick = { showNoDevicesDialog = false }) {
                                Text(text = stringResource(R.string.ok))
                            }
                        },
                        text = {
                            Text(text = stringResource(R.string.no_call_devices_available))
                        }
                    )
                }
                // Scrolls vertically and pads only the bottom by the navigation bar inset, so the
                // last rows are not drawn under the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                ) {
                    // The banner block needs loaded preferences; without them no banner is shown
                    // and the screen goes straight to the description.
                    preferences?.let { preferences ->
                        val uriHandler = SpruceUriHandlerProvider.uriHandler
                        // A missing value reads as off, which selects the "incoming calls off"
                        // banner if no earlier banner applies.
                        val allowIncomingCalls = preferences.callPreferences?.allowIncomingCalls ?: false
                        val notificationsEnabled = screenState.deviceNotificationsEnabled
                        val voipEnabled = screenState.allowModifyCallRouteMobile
                        // The notification warning applies only when device notifications are off
                        // and allowModifyCallRouteMobile is true.
                        val showNotificationsWarning = !notificationsEnabled && voipEnabled
                        // The three device groups below are read with !!, so this block requires
                        // callPreferences to be non-null whenever entityPreferences is.
                        val mobilePhonePreferences = preferences.callPreferences!!
                            .mobilePhonePreferences.mobilePhonePreferences
                        val softphonePreferences = preferences.callPreferences!!
                            .tabletSoftphonePreferences.softphonePreferences
                        val deskPhonePreferences = preferences.callPreferences!!
                            .deskPhonePreferences
                        // A mobile phone counts as able to ring on callAvailability alone.
                        val mobileAvailable = mobilePhonePreferences.callAvailability
                        // Tablets and desk phones also need an assigned device. For example, a
                        // tablet with device=null and callAvailability=true does not count.
                        val tabletAvailable = softphonePreferences.device != null && softphonePreferences.callAvailability
                        val deskPhoneAvailable = deskPhonePreferences.device != null && deskPhonePreferences.callAvailability
                        // True only when none of the three can ring. For example, mobile off, no
                        // tablet device, and a desk phone with availability off gives true.
                        val noDevicesAvailable = !mobileAvailable && !deskPhoneAvailable && !tabletAvailable
                        // At most one banner shows, checked in priority order: notification
                        // warning, then no devices, then incoming calls off. For example,
                        // notifications off with voip on and no devices shows only the
                        // notification banner.
                        if (showNotificationsWarning) {
                            NotificationsDisabledBanner(openDeviceNotificationSettings = onOpenSystemNotificationSettings)
                            SectionDivider()
                        } else if (noDevicesAvailable) {
                            // The banner's learn-more callback opens the URL held in the
                            // customize_personal_pref_url string resource.
                            CustomizePreferencesBanner(
                                learnMoreAboutManagingCalls = {
                                    uriHandler.openUri(context.getString(R.string.customize_personal_pref_url))
                                }
                            )
                            SectionDivider()
                        } else if (!allowIncomingCalls) {
                            IncomingCallsOffBanner()
                            SectionDivider()
                        } else {
                        }
                    }
                    // Builds the screen description, whose trailing "phone system" words are a
                    // tappable link.
                    Spacer(modifier = Modifier.height(16.dp))
                    SpruceUriHandlerProvider.uriHandler
                    val descriptionStyle = SpruceTextStyleProvider.textStyle.bodySmall
                    val linkColor = SpruceColorProvider.colors.primary
                    val textColor = SpruceColorProvider.colors.textSecondary
                    // Remembered without keys, so the annotated string, with the colors and text
                    // captured here, is built on first composition and then reused.
                    val descriptionText by remember {
                        mutableStateOf(
                            buildAnnotatedString {
                                // The outer span gives the whole paragraph the secondary text
                                // color; it is closed by the last pop.
                                pushStyle(descriptionStyle.copy(color = textColor).toSpanStyle())
                                append(context.getString(R.string.my_call_settings_description))
                                append(" ")
                                // Marks the link range by tag only. The click handler checks
                                // whether the tag is present and never reads the annotation's
                                // value.
                                pushStringAnnotation(tag = "phoneSystem", annotation = "")
                                // Recolors just the link words; withStyle pops its own style when
                                // its block ends.
                                withStyle(descriptionStyle.copy(color = linkColor).toSpanStyle()) {
                                    append(context.getString(R.string.phone_system))
                                }
                                // Closes the "phoneSystem" annotation, so the following "." is not
                                // clickable. Pushes and pops must pair in reverse order.
                                pop()
                                append(".")
                                pop()
                            }
                        )
                    }
                    // onClick receives the character offset of the tap. Querying annotations over
                    // offset..offset returns only those covering that character, so taps outside
                    // the link words do nothing.
                    ClickableText(
                        text = descriptionText,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        style = descriptionStyle,
                        onClick = { offset ->
                            descriptionText
                                .getStringAnnotations("phoneSystem", offset, offset)
                                .firstOrNull()
                                ?.let {
                                    // Starts the activity described by the intent from
                                    // NavigationIntents, using the composition's context.
                                    context.startActivity(NavigationIntents.createPhoneSystemSettingsIntent(context))
                                }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    SectionDivider()
                    Spacer(modifier = Modifier.height(16.dp))
                    // Header and explanation for the incoming-calls toggle. Together with the
                    // toggle row, they show even when preferences have not loaded.
                    Text(
                        text = stringResource(R.string.accept_incoming_calls),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                            color = SpruceColorProvider.colors.textPrimary
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(R.string.accept_incoming_calls_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider()
                    // Read again from screenState because the earlier preferences value is scoped
                    // to its let block. A null value reads as off.
                    val callPreferences = screenState.entityPreferences?.callPreferences
                    val allowIncomingCalls = callPreferences?.allowIncomingCalls ?: false
                    // The whole row is the toggle target with the Switch role for accessibility.
                    // The switch inside has no handler of its own, so taps anywhere in the row
                    // arrive here.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = allowIncomingCalls,
                                enabled = true,
                                role = Role.Switch,
                                onValueChange = { checked ->
                                    if (checked) {
                                        // Turning calls on while no device can ring shows a dialog instead
                                        val mobilePhonePreferences =
                                            callPreferences?.mobilePhonePreferences?.mobilePhonePreferences
                                        // These reads use safe calls, so with callPreferences=null
                                        // all three devices count as unavailable and turning on
                                        // shows the dialog.
                                        val softphonePreferences =
                                            callPreferences?.tabletSoftphonePreferences?.softphonePreferences
                                        val deskPhonePreferences = callPreferences?.deskPhonePreferences
                                        // Same availability rules as the banner: mobile on
                                        // availability alone, tablet and desk phone only with an
                                        // assigned device.
                                        val mobileAvailable = mobilePhonePreferences?.callAvailability == true
                                        val tabletAvailable = softphonePreferences?.device != null &&
                                            softphonePreferences.callAvailability
                                        val deskPhoneAvailable = deskPhonePreferences?.device != null &&
                                            deskPhonePreferences.callAvailability
                                        // Turning calls on with no device able to ring opens the
                                        // dialog and returns without calling back. The switch
                                        // keeps showing off because it renders from screenState,
                                        // not from the tapped value.
                                        if (!mobileAvailable && !deskPhoneAvailable && !tabletAvailable) {
                                            showNoDevicesDialog = true
                                            return@toggleable
                                        }
                                        // Only reached when at least one device can ring.
                                        onAllowIncomingCallsChanged(checked)
                                    } else {
                                        // Turning calls off is always forwarded, with no device
                                        // check.
                                        onAllowIncomingCallsChanged(checked)
                                    }
                                }
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label mirrors the same allowIncomingCalls value as the switch.
                        Text(
                            text = if (allowIncomingCalls) {
                                stringResource(R.string.on)
                            } else {
                                stringResource(R.string.off)
                            },
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                color = SpruceColorProvider.colors.textPrimary
                            )
                        )
                        // onCheckedChange is null, so the switch is display-only and the row's
                        // toggleable handles input.
                        SpruceSwitch(checked = allowIncomingCalls, onCheckedChange = null, enabled = true)
                    }
                    SectionDivider()
                    // The device sections need loaded preferences and, like the banner block, rely
                    // on callPreferences being non-null.
                    preferences?.let { preferences ->
                        val voipEnabled = screenState.allowModifyCallRouteMobile
                        val mobilePhonePreferences = preferences.callPreferences!!
                            .mobilePhonePreferences.mobilePhonePreferences
                        val softphonePreferences = preferences.callPreferences!!
                            .tabletSoftphonePreferences.softphonePreferences
                        val deskPhonePreferences = preferences.callPreferences!!
                            .deskPhonePreferences
                        // These are raw availability flags. The tablet and desk phone sections are
                        // gated separately on having a device.
                        val mobileCallAvailability = mobilePhonePreferences.callAvailability
                        val tabletCallAvailability = softphonePreferences.callAvailability
                        val deskPhoneCallAvailability = deskPhonePreferences.callAvailability
                        Spacer(modifier = Modifier.height(20.dp))
                        // The mobile section always shows, unlike the tablet and desk phone
                        // sections.
                        DevicesHeaderItem(
                            titleRes = R.string.mobile_phones,
                            subtitleRes = R.string.mobile_phones_subtitle,
                            learnMoreUrlRes = R.string.phone_calls_url
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Divider()
                        // The availability and routing rows appear only when
                        // allowModifyCallRouteMobile is true. The route-specific details below
                        // depend on availability instead.
                        if (voipEnabled) {
                            Spacer(modifier = Modifier.height(16.dp))
                            InfoItem(
                                titleRes = R.string.allow_incoming_calls_on_mobile_phones,
                                valueRes = if (mobileCallAvailability) {
                                    // When on, the value is the generic "on" string; when off, it
                                    // is a message that mobile phones will not ring.
                                    R.string.on
                                } else {
                                    R.string.off_mobile_phones_will_not_ring
                                }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            InfoItem(
                                titleRes = R.string.mobile_calling_preference,
                                valueRes = when (mobilePhonePreferences.callRouteMobile) {
                                    // The when is used as an expression, so it must cover every
                                    // CallRoute constant; UNKNOWN__ is the Apollo fallback for
                                    // enum values the client does not know.
                                    CallRoute.CELLULAR -> R.string.cellular_network
                                    CallRoute.SOFTPHONE -> R.string.softphone
                                    // An unknown route maps to the string resource named empty.
                                    CallRoute.UNKNOWN__ -> R.string.empty
                                }
                            )
                        }
                        // The number and softphone details show whenever the mobile phone can
                        // ring, even when the routing rows above are hidden.
                        if (mobileCallAvailability) {
                            when (mobilePhonePreferences.callRouteMobile) {
                                CallRoute.CELLULAR -> {
                                    // Keyed on the raw number, so formatting reruns only when the
                                    // number changes.
                                    val mobilePhoneNumber by remember(mobilePhonePreferences.mobilePhoneNumber) {
                                        mutableStateOf(
                                            AudioCallComposeActivity.formatPhoneNumber(
                                                mobilePhonePreferences.mobilePhoneNumber
                                            )
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                    InfoItem(
                                        titleRes = R.string.mobile_phone_number,
                                        valueText = mobilePhoneNumber
                                    )
                                }
                                // Softphone routing shows the device to ring, the caller ID
                                // setting and the press-one-to-answer flag.
                                CallRoute.SOFTPHONE -> {
                                    Spacer(modifier = Modifier.height(16.dp))
                                    // A missing device name leaves both InfoItem values null, so
                                    // the value line renders empty.
                                    InfoItem(
                                        titleRes = R.string.mobile_phone_to_ring,
                                        valueText = mobilePhonePreferences.softphoneDevice?.name
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    // The caller ID setting is turned into a string resource id by
                                    // callerIdLabelRes, then resolved by stringResource.
                                    InfoItem(
                                        titleRes = R.string.caller_id_display,
                                        valueText = stringResource(
                                            mobilePhonePreferences.softphoneCallerID.callerIdLabelRes()
                                        )
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    InfoItem(
                                        titleRes = R.string.press_one_to_answer,
                                        valueRes = if (mobilePhonePreferences.softphoneCallScreening) {
                                            R.string.on
                                        } else {
                                            R.string.off
                                        }
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Divider()
                        // clickable comes before padding in the modifier chain, so the padded area
                        // is part of the tap target. Tapping opens the mobile phone editor through
                        // the caller's lambda.
                        Text(
                            text = stringResource(R.string.edit),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onOpenMobilePhoneCallSettings() }
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                color = SpruceColorProvider.colors.primary
                            )
                        )
                        Divider()
                        // Tablets appear only when a softphone device is assigned and
                        // allowModifyCallRouteMobile is true.
                        val showTablets = softphonePreferences.device != null && voipEnabled
                        if (showTablets) {
                            SectionDivider()
                            Spacer(modifier = Modifier.height(20.dp))
                            DevicesHeaderItem(
                                titleRes = R.string.tablets,
                                subtitleRes = R.string.tablets_subtitle,
                                learnMoreUrlRes = R.string.phone_calls_url
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Divider()
                            Spacer(modifier = Modifier.height(16.dp))
                            // The tablet availability row always shows within the section. The
                            // device, caller ID and press-one rows follow only when availability
                            // is on.
                            InfoItem(
                                titleRes = R.string.allow_incoming_calls_on_tablets,
                                valueRes = if (tabletCallAvailability) {
                                    R.string.on
                                } else {
                                    R.string.off_tablets_will_not_ring
                                }
                            )
                            if (tabletCallAvailability) {
                                Spacer(modifier = Modifier.height(16.dp))
                                // Shows the device name, or an empty value line if the name is
                                // null.
                                InfoItem(
                                    titleRes = R.string.tablet_to_ring,
                                    valueText = softphonePreferences.device?.name
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                InfoItem(
                                    titleRes = R.string.caller_id_display,
                                    valueText = stringResource(softphonePreferences.callerID.callerIdLabelRes())
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                // Shows on or off from the tablet's callScreening flag, resolved
                                // to the matching string.
                                InfoItem(
                                    titleRes = R.string.press_one_to_answer,
                                    valueRes = if (softphonePreferences.callScreening) R.string.on else R.string.off
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            Divider()
                            // Opens the tablet editor through the caller's lambda.
                            Text(
                                text = stringResource(R.string.edit),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onOpenTabletCallSettings() }
                                    .padding(horizontal = 16.dp, vertical = 16.dp),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.primary
                                )
                            )
                            Divider()
                        }
                        // The desk phone section depends only on an assigned desk phone device,
                        // not on allowModifyCallRouteMobile.
                        val hasDeskPhone = screenState.entityPreferences?.callPreferences?.deskPhonePreferences?.device != null
                        if (hasDeskPhone) {
                            SectionDivider()
                            Spacer(modifier = Modifier.height(20.dp))
                            DevicesHeaderItem(
                                titleRes = R.string.voip_desk_phones,
                                subtitleRes = R.string.voip_desk_phones_subtitle,
                                learnMoreUrlRes = R.string.phone_calls_url
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Divider()
                            Spacer(modifier = Modifier.height(16.dp))
                            // Shows on when the desk phone can take calls; otherwise shows a
                            // message that desk phones will not ring.
                            InfoItem(
                                titleRes = R.string.allow_incoming_calls_on_voip_desk_phones,
                                valueRes = if (deskPhoneCallAvailability) {
                                    R.string.on
                                } else {
                                    R.string.off_voip_desk_phones_will_not_ring
                                }
                            )
                            if (deskPhoneCallAvailability) {
                                Spacer(modifier = Modifier.height(16.dp))
                                // The desk phone's displayName is shown here, where the other
                                // device rows use name.
                                InfoItem(
                                    titleRes = R.string.voip_desk_phones_to_ring,
                                    valueText = preferences.callPreferences!!
                                        .deskPhonePreferences.device?.displayName
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            Divider()
                            // Opens the desk phone editor through the caller's lambda.
                            Text(
                                text = stringResource(R.string.edit),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onOpenVoipCallSettings() }
                                    .padding(horizontal = 16.dp, vertical = 16.dp),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                                    color = SpruceColorProvider.colors.primary
                                )
                            )
                            Divider()
                            SectionDivider()
                        }
                        // The footer closes the list and, being inside the preferences block, only
                        // shows once preferences have loaded.
                        PreferencesFooter(modifier = Modifier.weight(1f, fill = true))
                    }
                }
            }
            // The bar is drawn over the top edge of the content Box whenever loading is true,
            // including under the first-load text.
            if (screenState.loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Builds a device section header: a title, then the subtitle followed by a "learn more" link. The
 * link's annotation carries the URL string resolved from learnMoreUrlRes, and a tap opens that URL
 * through the uriHandler. Every call site passes constant resource ids, and the annotated text is
 * remembered without keys, so it is built once per call site.
 */
@Composable
private fun DevicesHeaderItem(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes learnMoreUrlRes: Int
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(id = titleRes),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Colors, style, context and uriHandler are read during composition so the remember block
        // and the click callback can capture them.
        val textColor = SpruceColorProvider.colors.textSecondary
        val linkColor = SpruceColorProvider.colors.primary
        val textStyle = SpruceTextStyleProvider.textStyle.bodySmall
        val context = LocalContext.current
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        val textValue by remember {
            mutableStateOf(
                buildAnnotatedString {
                    pushStyle(textStyle.copy(color = textColor).toSpanStyle())
                    // A paragraph style nested inside the span style. The three pops at the end
                    // close, in reverse order, the annotation, this paragraph style and the outer
                    // span style.
                    pushStyle(textStyle.toParagraphStyle())
                    append(context.getString(subtitleRes))
                    append(" ")
                    // Unlike the description link, this annotation's value is the URL itself, read
                    // back as item on click.
                    pushStringAnnotation(
                        tag = "learnMore",
                        annotation = context.getString(learnMoreUrlRes)
                    )
                    // Only the "learn more" words take the link color and fall inside the
                    // annotation.
                    withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                        append(context.getString(R.string.learn_more))
                    }
                    pop()
                    pop()
                    pop()
                }
            )
        }
        // The tap offset is matched against "learnMore" annotations covering that character, so
        // only taps on the link open a URL.
        ClickableText(
            text = textValue,
            modifier = Modifier.fillMaxWidth(),
            onClick = { offset ->
                textValue
                    .getStringAnnotations("learnMore", offset, offset)
                    .firstOrNull()
                    ?.let { stringAnnotation ->
                        uriHandler.openUri(stringAnnotation.item)
                    }
            }
        )
    }
}

/**
 * A labelled value row: a small secondary-colored title above a primary-colored value. When both
 * valueText and valueRes are given, valueText wins; when neither is given, the value line is
 * empty.
 */
@Composable
private fun InfoItem(
    @StringRes titleRes: Int,
    @StringRes valueRes: Int? = null,
    valueText: String? = null
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(id = titleRes),
            style = SpruceTextStyleProvider.textStyle.labelSmall.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Precedence, traced: valueText="Pixel" shows "Pixel"; valueText=null with
        // valueRes=R.string.on shows that string; both null show "".
        Text(
            text = valueText ?: valueRes?.let { stringResource(id = valueRes) } ?: "",
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}
