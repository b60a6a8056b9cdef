/*
 * Renders up to two power-related rows, one for app hibernation and one for battery optimizations,
 * each shown only when its flag is set. With both flags false, nothing is drawn. Both rows take
 * their state from screenState, forward taps to their own click callbacks and use onBack as the
 * row action.
 */
package com.zalrelin.messenger.status

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class BatteryOptimizationContent(
    private val showPreventAppHibernation: Boolean,
    private val screenState: ViewModel.ScreenState,
    private val allowAppHibernationClick: () -> Unit,
    private val onBack: () -> Unit,
    private val showIgnoreBatteryOptimizations: Boolean,
    private val ignoreBatteryOptimizationsClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (showPreventAppHibernation) {
            val strC = stringResource(R.string.prevent_app_hibernation)
            val strC2 = stringResource(R.string.prevent_app_hibernation_description)
            val checkState = if (screenState.exemptFromAppHibernation) CheckState.OK else CheckState.NOT_OK
            // Hibernation is shown as ERROR, while the battery optimization row below uses
            // WARNING.
            val statusSeverity = StatusSeverity.ERROR
            val onChange: (CheckState) -> Unit = { allowAppHibernationClick() }
            val onAction = onBack
            permissionItem(strC, strC2, statusSeverity, checkState, onChange, onAction)
            // The divider appears only when a second row follows. Both flags true gives row,
            // divider, row, while either flag alone gives a single row with no trailing divider.
            if (showIgnoreBatteryOptimizations) {
                Divider()
            }
        }
        if (showIgnoreBatteryOptimizations) {
            val strC3 = stringResource(R.string.ignore_battery_optimizations)
            val strC4 = stringResource(R.string.ignore_battery_optimizations_description)
            val checkState3 = if (screenState.ignoringBatteryOptimizations) CheckState.OK else CheckState.NOT_OK
            val statusSeverity2 = StatusSeverity.WARNING
            val onChange2: (CheckState) -> Unit = { ignoreBatteryOptimizationsClick() }
            val onAction2 = onBack
            permissionItem(strC3, strC4, statusSeverity2, checkState3, onChange2, onAction2)
        }
    }
}
