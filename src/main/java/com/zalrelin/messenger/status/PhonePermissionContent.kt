/*
 * Renders one WARNING-severity row for the call-phone permission, which is OK when screenState
 * reports the permission granted.
 */
package com.zalrelin.messenger.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class PhonePermissionContent(
    private val screenState: ViewModel.ScreenState,
    private val onBack: () -> Unit,
    private val onRequest: (List<String>, Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val strC = stringResource(R.string.phone_permission)
        val strC2 = stringResource(R.string.phone_permission_description)
        val checkState = if (screenState.callPhonePermissionGranted) CheckState.OK else CheckState.NOT_OK
        val statusSeverity = StatusSeverity.WARNING
        // Every tap requests only CALL_PHONE, whatever the check state, and passes the grant flag
        // as read at composition; onBack then becomes the row action.
        val onChange: (CheckState) -> Unit = {
            onRequest(listOf("android.permission.CALL_PHONE"), screenState.callPhonePermissionGranted)
        }
        val onAction = onBack
        permissionItem(
            strC,
            strC2,
            statusSeverity,
            checkState,
            onChange,
            onAction
        )
    }
}
