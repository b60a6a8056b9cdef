/*
 * Builds the add number screen's top bar from the shared title and back icon lambdas.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as spruceTopAppBar

internal object AddNumberFragmentComposeLambda4 {
    @Composable
    operator fun invoke() {
      // SpruceTopAppBar is called through its lowercase import alias, and the plain Modifier adds
      // no size or padding.
      spruceTopAppBar(
        title = AddNumberFragmentComposeComposableSingletons.topBarTitle,
        modifier = Modifier,
        navigationIcon = AddNumberFragmentComposeComposableSingletons.navigationIcon,
      )
    }
  }
