package com.zalrelin.messenger.billing.cancel

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Passed as the content lambda of a ColumnScope scope, so an instance can be handed over wherever that
 * scoped composable type is expected.
 */
internal class TransferOptionRadioContent(
  private val option: TransferOption,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(p1: ColumnScope) {
    renderOption(p1)
  }

  @Composable
  private fun renderOption(
    scope: ColumnScope,
  ) {
    // The equal 16dp spacers on both sides pad the description text symmetrically within the row.
    Spacer(
      modifier = Modifier.width(16.dp),
    )
    // option.description must be a string resource id, because it is resolved through
    // stringResource.
    Text(
      text = stringResource(option.description),
      modifier = Modifier,
      style = SpruceTextStyleProvider.textStyle.labelMedium.copy(
        color = SpruceColorProvider.colors.textPrimary,
      ),
    )
    Spacer(
      modifier = Modifier.width(16.dp),
    )
  }
}
