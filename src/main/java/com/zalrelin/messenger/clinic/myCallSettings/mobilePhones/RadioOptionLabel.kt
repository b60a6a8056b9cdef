package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import theme.AppColors
import theme.AppTypography

/**
 * Used as the content lambda of a column, so it can be passed wherever a ColumnScope block is
 * expected.
 */
internal class RadioOptionLabel(
    private val option: SoftphoneCallerIdOption,
    private val selected: Boolean,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The equal top and bottom spacing keeps every option the same height whatever its text.
        Spacer(modifier = Modifier.height(16.dp))
        // An unselected option shows both its title and description in the disabled colour.
        Text(
            text = option.title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.current.caption.copy(
                color = if (selected) AppColors.current.orangeP else AppColors.current.textDisabled
            ),
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = option.description,
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.current.body.copy(
                color = if (selected) AppColors.current.textPrimary else AppColors.current.textDisabled
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
