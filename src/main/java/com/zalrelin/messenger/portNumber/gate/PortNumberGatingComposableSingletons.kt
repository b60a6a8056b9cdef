/*
 * Keeps composable lambdas as fixed values on one object so each is created once and reused. The
 * title lambda shows a bold heading, the back-icon lambda shows a navigation back icon, and the
 * bar lambda hands both to SpruceTopAppBar. A separate row-scoped lambda shows the upper-cased OK
 * text.
 */
package com.zalrelin.messenger.portNumber.gate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar

object PortNumberGatingComposableSingletons {
  val transferTitleComposable: @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth()) {
      Text(
        text = stringResource(R.string.transfer_an_existing_number),
        color = SpruceColorProvider.colors.textPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
      )
    }
  }
  val contentComposable: @Composable () -> Unit = {
    NavBackIcon()
  }
  /**
   * The arguments are positional, so their order decides which slot each lambda fills.
   */
  val bottomBarComposable: @Composable () -> Unit = {
    SpruceTopAppBar(
      transferTitleComposable,
      Modifier,
      contentComposable,
    )
  }
  /**
   * The RowScope receiver lets this lambda be passed wherever row-scoped content is expected.
   */
  val okButtonComposable: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok).uppercase())
  }
}
