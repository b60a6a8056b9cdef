/*
 * Holds Compose lambdas for the admin deactivation screen as single shared instances. A private
 * lambda renders DeactivateAccountAdminScreen1Main with a fixed one-teammate state. Three
 * LazyItemScope item builders draw the "select a team or teammate" prompt and the teammates and
 * teams section headers. A last lambda draws the deactivate-account label. None of them hold
 * state, and each reads its text from string resources when it is composed.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.header
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity

object DeactivateAccountAdminScreen1Singletons {
    /**
     * Wires the main screen to a new DefaultComposeNavigator and a state that is initialized, not
     * loading and has no error. Its teammates list has exactly one entry, so the list renders with
     * data.
     */
    private val lambda1: @Composable () -> Unit = {
        DeactivateAccountAdminScreen1Main(
            navigator = DefaultComposeNavigator(),
            state = ProviderAccountDeactivationViewModel.ScreenState(
                error = null,
                loading = false,
                initialized = true,
                teammates = listOf(
                    ProviderAccountDeactivationViewModel.TeammateData(
                        entity = SimpleEntity(
                            id = "1",
                            name = "John Doe"
                        ),
                        email = "john@doe.example"
                    )
                )
            )
        )
    }
    /**
     * List item for the prompt above the selectable entries. The spacers give 20 dp above and 16
     * dp below, and the text is inset 8 dp from the start edge.
     */
    val lambda2: @Composable (LazyItemScope) -> Unit = { it: LazyItemScope ->
        with(it) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.select_a_team_or_teammate),
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.h()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Unit
    }
    /**
     * Calls header inside with(it), so the call runs with the LazyItemScope the item is invoked
     * with. The title comes from the teammates string.
     */
    val lambda3: @Composable (LazyItemScope) -> Unit = { it: LazyItemScope ->
        with(it) {
            header(
                title = stringResource(id = R.string.teammates)
            )
        }
    }
    /**
     * Same pattern as lambda3, with the teams string as title.
     */
    val lambda4: @Composable (LazyItemScope) -> Unit = { it: LazyItemScope ->
        with(it) {
            header(
                title = stringResource(id = R.string.teams)
            )
        }
    }
    /**
     * Bare label with no styling beyond the Text defaults.
     */
    val lambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.deactivate_account)
        )
    }
}
