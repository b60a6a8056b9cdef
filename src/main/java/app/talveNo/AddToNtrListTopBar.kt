package app.talveNo

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * The add-to-ring-list screen's bar: its title and the back icon that leaves the screen.
 */
@Composable
fun AddToNtrListTopBar() {
  SpruceTopAppBar(
    title = {
      Text(
        text = stringResource(R.string.add_number),
        style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
      )
    },
    navigationIcon = { NavBackIcon() },
  )
}
