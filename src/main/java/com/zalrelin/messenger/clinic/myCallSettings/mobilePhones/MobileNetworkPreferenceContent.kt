/*
 * Draws the mobile calling route picker from values the caller passes in. It keeps no state and
 * changes nothing itself: each choice goes back through one of the two callbacks. Picking cellular
 * while no usable number exists goes to the add-number callback instead of the route callback, so
 * the route is not switched to cellular without a number. The same callback also edits the number
 * from the row shown under the options.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as MyCallSettingsViewModel
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder
import com.zalrelin.messenger.dialpad.networkPreference.MobileCallingPreference
import com.zalrelin.messenger.domain.apollo.type.CallRoute

/**
 * Body of the mobile calling preference screen: the softphone and cellular options. Choosing the
 * cellular network without a mobile number on file asks for one first; the number in use is
 * shown under the options while the cellular route is selected.
 */
@Composable
internal fun ScaffoldContent(
    screenState: ViewModel.ScreenState,
    settingsScreenState: MyCallSettingsViewModel.ScreenState,
    callRoute: CallRoute?,
    mobileNumber: String?,
    onCallRouteSelected: (CallRoute) -> Unit,
    onAddMobileNumberDialogueOpened: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        ComposableSingletons.topBar()
        // The bar shows while either this screen's own state or the shared call settings state is
        // loading.
        if (screenState.loading || settingsScreenState.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // A null route is passed as UNKNOWN__ rather than null.
        MobileCallingPreference(
            currentSelection = callRoute ?: CallRoute.UNKNOWN__,
            onSelect = { route ->
                if (route == CallRoute.CELLULAR && mobileNumber.isNullOrBlank()) {
                    onAddMobileNumberDialogueOpened()
                } else {
                    onCallRouteSelected(route)
                }
            },
        )
        // The row needs both the cellular route and a non-blank number. Its tap reuses the
        // add-number callback to edit the number.
        if (callRoute == CallRoute.CELLULAR && !mobileNumber.isNullOrBlank()) {
            TitleBodyWithContentHolder(
                title = stringResource(R.string.mobile_phone_number),
                body = AudioCallComposeActivity.formatPhoneNumber(mobileNumber),
                footer = stringResource(R.string.edit),
                onClick = onAddMobileNumberDialogueOpened,
            )
        }
    }
}
