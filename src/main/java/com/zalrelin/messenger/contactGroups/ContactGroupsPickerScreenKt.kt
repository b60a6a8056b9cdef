/*
 * Provides fixed composable content with no parameters, each held once in a property: a back
 * navigation icon, a search icon, and three section groups for teammates, teams and VoIP phones.
 * Each group is a 20dp spacer, a header padded 16dp on each side, and an 8dp spacer. All three
 * headers share one style, so changing one means changing all three.
 */
package com.zalrelin.messenger.contactGroups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

// Shared composable lambdas of the contact groups picker screen: toolbar icons, section headers and spacers.
internal object `ComposableSingletons$ContactGroupsPickerScreenKt` {
  val lambda1: @Composable () -> Unit = {
      NavBackIcon()
  }

  /**
   * Passing the localized search string as contentDescription gives screen readers a label for an
   * icon that has no visible text.
   */
  val lambda2: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_search_new),
          contentDescription = stringResource(R.string.search)
      )
  }

  /**
   * This 20dp gap opens the teammates group, as lambda6 and lambda9 open the teams and VoIP phones
   * groups.
   */
  val lambda3: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(20.dp))
  }

  /**
   * copy keeps the theme's titleMedium font settings and replaces only the color with the theme's
   * primary text color.
   */
  val lambda4: @Composable LazyItemScope.() -> Unit = {
      Text(
          text = stringResource(R.string.teammates),
          modifier = Modifier.padding(horizontal = 16.dp),
          style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
      )
  }

  /**
   * This 8dp spacer closes the teammates group after its header.
   */
  val lambda5: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(8.dp))
  }

  val lambda6: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(20.dp))
  }

  val lambda7: @Composable LazyItemScope.() -> Unit = {
      Text(
          text = stringResource(R.string.teams),
          modifier = Modifier.padding(horizontal = 16.dp),
          style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
      )
  }

  val lambda8: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(8.dp))
  }

  val lambda9: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(20.dp))
  }

  /**
   * Keep this header's padding and style the same as the teammates and teams headers so the three
   * sections line up.
   */
  val lambda10: @Composable LazyItemScope.() -> Unit = {
      Text(
          text = stringResource(R.string.voip_phones),
          modifier = Modifier.padding(horizontal = 16.dp),
          style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary)
      )
  }

  val lambda11: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(8.dp))
  }
}
