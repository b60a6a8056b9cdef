package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity

@Composable
internal fun DeactivateTeammateScreen2Preview() {
    val user = SimpleEntity(
        id = "1",
        name = "John Doe",
        url = null
    )
    // loggedInEntityId "2" differs from the sample id "1", so the entity is not the logged-in
    // user; onSelect ignores both arguments.
    showDeactivateTeammateScreen2Main(
        navigator = DefaultComposeNavigator(),
        screenState = ScreenState(),
        entity = user,
        loggedInEntityId = "2",
        onSelect = { _: SimpleEntity, _: SimpleEntity -> }
    )
}
