/*
 * Draws DeactivateTeammateScreen2Main with a default ScreenState, one sample entity and a
 * DefaultComposeNavigator.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity

@Composable
internal fun DeactivateTeammateScreen2Preview() {
    // Its id "1" differs from alternateEntityId "2", so the two ids passed below are distinct.
    val user = SimpleEntity(
        id = "1",
        name = "John Doe",
    )
    // The transfer target "2" is not in the (empty) teammate list; onRemoveClick ignores both
    // arguments.
    DeactivateTeammateScreen2Main(
        composeNavigator = DefaultComposeNavigator(),
        screenState = ScreenState(),
        entityToRemove = user,
        alternateEntityId = "2",
        onRemoveClick = { _: SimpleEntity, _: SimpleEntity -> }
    )
}
