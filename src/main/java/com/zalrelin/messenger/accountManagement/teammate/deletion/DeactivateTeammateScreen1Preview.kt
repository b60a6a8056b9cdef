/*
 * Draws DeactivateTeammateScreen1Main from fixed sample data and a DefaultComposeNavigator, with
 * no live state behind it.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.TeammateData
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity

@Composable
internal fun DeactivateTeammateScreen1Preview() {
    // The same entity goes into the only TeammateData and is also entityToRemove.
    val user = SimpleEntity(
        id = "1",
        name = "John Doe",
    )
    // ScreenState is built positionally (null, false, true, then the one-entry list), so this
    // order must match its constructor.
    DeactivateTeammateScreen1Main(
        composeNavigator = DefaultComposeNavigator(),
        screenState = ScreenState(
            null,
            false,
            true,
            listOf(
                TeammateData(
                    user,
                    "john@doe.example"
                )
            )
        ),
        entityToRemove = user
    )
}
