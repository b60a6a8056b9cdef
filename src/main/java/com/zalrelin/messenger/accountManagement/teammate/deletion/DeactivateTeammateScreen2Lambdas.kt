/*
 * Holds composable lambdas for the second deactivate-teammate screen: a preview wrapper, a row
 * body showing OkButtonLabel and a deactivate_account text.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

// Composable lambdas used by the second deactivate-teammate screen.
object DeactivateTeammateScreen2Lambdas {
  internal val `lambda-1`: @Composable () -> Unit = {
    DeactivateTeammateScreen2Preview()
  }
  /**
   * Needs the RowScope receiver because OkButtonLabel is a RowScope extension.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    OkButtonLabel()
  }
  internal val `lambda-3`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.deactivate_account))
  }
}
