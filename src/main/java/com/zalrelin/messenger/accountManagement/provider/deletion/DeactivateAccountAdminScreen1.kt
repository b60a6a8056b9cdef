package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import app.theme.SpruceTheme
import app.theme.LazyColumnWithInsets as lazyColumnWithInsets
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

@Composable
fun DeactivateAccountAdminScreen1(
    composeNavigator: ComposeNavigator,
    viewModel: ProviderAccountDeactivationViewModel,
) {
    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED and
    // resume with the latest state.
    val state = viewModel.screenState.collectAsStateWithLifecycle()
    // The theme is forced to the non-dark variant for this screen.
    SpruceTheme(false) {
        DeactivateAccountAdminScreen1Main(composeNavigator, state.value)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DeactivateAccountAdminScreen1Main(
    composeNavigator: ComposeNavigator,
    screenState: ProviderAccountDeactivationViewModel.ScreenState
) {
    val scope = rememberCoroutineScope()
    // The selection survives configuration changes and process recreation, since rememberSaveable
    // stores it in the saved-instance bundle.
    val selectedEntity = rememberSaveable { mutableStateOf<SimpleEntity?>(null) }
    // With skipHalfExpanded the sheet goes straight from hidden to fully expanded, so show() never
    // stops at a half-height state.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scaffoldState = rememberScaffoldState()
    ModalBottomSheetLayout(
        sheetContent = {
            if (screenState.teammates.isEmpty()) {
                // An empty teammate list is treated as still loading, so an organization with no
                // teammates keeps showing this text.
                Text("loading...")
            } else {
                // The signed-in entity and its own organization entity are removed, so neither can
                // be chosen as the handoff target.
                val teams = screenState.teammates.filter { it.entity.id != Session.getEntityId() && it.entity.id != Session.getOrganizationEntityId() }
                // Groups go to the Teams section and everything else to Teammates; either list may
                // come out empty.
                val (groups, teammates) = teams.partition { it.entity.isGroup() }

                lazyColumnWithInsets {
                    item {
                        Text(
                            "Select a teammate to handoff to",
                            style = MaterialTheme.typography.h4,
                            modifier = Modifier.padding(bottom = 24.dp).padding(horizontal = 24.dp).padding(top = 24.dp)
                        )
                    }
                    // Each header is emitted only when its section has rows, so no empty section
                    // heading appears.
                    if (teammates.isNotEmpty()) {
                        item(key = "teammates") {
                            Text(
                                "Teammates",
                                style = MaterialTheme.typography.subtitle2,
                                modifier = Modifier.padding(bottom = 4.dp).padding(horizontal = 16.dp).padding(top = 24.dp)
                            )
                        }
                        // Rows carry no key, so Compose tracks them by position; reordering the
                        // list can pair saved selection state with the wrong row.
                        items(teammates) { teammate ->
                            val selected = rememberSaveable(init = SelectedStateFactory(teammate, selectedEntity))
                            val onSelected = EntitySelectedHandler(scope, selectedEntity, sheetState)

                            EntitySmallIcon(
                                modifier = Modifier.clickable(
                                    indication = rememberRipple(),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    onSelected(teammate.entity)
                                },
                                entity = teammate.entity,
                                name = teammate.entity.name,
                                address = teammate.entity.address,
                                height = 48.dp,
                                iconSize = 36.dp,
                                borderColor = if (selected.value) MaterialTheme.colors.primary else Color.Transparent
                            )
                        }
                    }
                    if (groups.isNotEmpty()) {
                        // The header keys "teammates" and "teams" must stay distinct, because a
                        // LazyColumn rejects duplicate keys.
                        item(key = "teams") {
                            Text(
                                "Teams",
                                style = MaterialTheme.typography.subtitle2,
                                modifier = Modifier.padding(bottom = 4.dp).padding(horizontal = 16.dp).padding(top = 24.dp)
                            )
                        }
                        items(groups) { teammate ->
                            val selected = rememberSaveable(init = ConfirmedStateFactory(teammate, selectedEntity))
                            val onSelected = ConfirmEntitySelectedHandler(scope, selectedEntity, sheetState)

                            EntitySmallIcon(
                                modifier = Modifier.clickable(
                                    indication = rememberRipple(),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    onSelected(teammate.entity)
                                },
                                entity = teammate.entity,
                                name = teammate.entity.name,
                                address = teammate.entity.address,
                                height = 48.dp,
                                iconSize = 36.dp,
                                borderColor = if (selected.value) MaterialTheme.colors.primary else Color.Transparent
                            )
                        }
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
        scrimColor = Color.Black.copy(alpha = 0.5f),
    ) {
        // The body receives the same selection state, scope and sheet state, so it can open this
        // sheet and read the chosen entity.
        scaffoldWithInsets(
            modifier = Modifier,
            scaffoldState = scaffoldState,
            topBar = DeactivateAccountScaffoldContent(composeNavigator),
            content = DeactivateAccountBodyContent(screenState, composeNavigator, selectedEntity, scope, sheetState),
        )
    }
}
