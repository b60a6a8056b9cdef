package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import app.theme.SpruceTheme as AppTheme
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets

/**
 * Entry point that collects the view model's screen state with lifecycle awareness and hands it to
 * the stateless main screen.
 */
@Composable
fun DeactivateTeammateScreen1(
    composeNavigator: ComposeNavigator,
    entityToRemove: SimpleEntity,
    viewModel: TeammateAccountDeactivationViewModel
) {
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // The false argument to AppTheme is passed as shown; the theme variant it selects is decided
    // inside AppTheme.
    AppTheme(false) {
        DeactivateTeammateScreen1Main(composeNavigator, screenState, entityToRemove)
    }
}

@Composable
private fun DeactivateTeammateScreen1Main(
    composeNavigator: ComposeNavigator,
    screenState: TeammateAccountDeactivationViewModel.ScreenState,
    entityToRemove: SimpleEntity
) {
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the chosen replacement entity across configuration changes; null
    // means nothing has been picked yet.
    val selectedEntity = rememberSaveable { mutableStateOf<SimpleEntity?>(null) }
    // skipHalfExpanded makes the sheet go straight from hidden to fully expanded, so the candidate
    // list never opens half-shown.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scaffoldState = rememberScaffoldState()
    val cornerRadius = 4
    val sheetShape = RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)
    val scrimColor = Color.Black.copy(alpha = 0.5f)

    ModalBottomSheetLayout(
        sheetContent = {
            if (screenState.teammates.isEmpty()) {
                Text("loading...")
            } else {
                // Candidates exclude the entity being removed and the session's own entity
                val (teams, teammates) = screenState.teammates
                    .filter {
                        it.simpleEntity.id != entityToRemove.id && it.simpleEntity.id != Session.getEntityId()
                    }
                    .partition { it.simpleEntity.isGroup }
                LazyColumnWithInsets {
                    item(content = DeactivateTeammateSheetItems.header)
                    // Each section header is added only when its list is non-empty, so no header
                    // appears without rows beneath it.
                    if (teammates.isNotEmpty()) {
                        item(key = "teammates", content = DeactivateTeammateSheetItems.teammatesHeader)
                        items(
                            count = teammates.size,
                            itemContent = TeammateItemContent(teammates, selectedEntity, coroutineScope, bottomSheetState)
                        )
                    }
                    if (teams.isNotEmpty()) {
                        item(key = "teams", content = DeactivateTeammateSheetItems.teamsHeader)
                        items(
                            count = teams.size,
                            itemContent = TeamItemContent(teams, selectedEntity, coroutineScope, bottomSheetState)
                        )
                    }
                }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = sheetShape,
        scrimColor = scrimColor
    ) {
        ScaffoldWithInsets(
            modifier = Modifier,
            scaffoldState = scaffoldState,
            topBar = DeactivateTeammateScaffoldLambda(composeNavigator),
            content = DeactivateTeammateContent(
                screenState,
                entityToRemove,
                composeNavigator,
                selectedEntity,
                coroutineScope,
                bottomSheetState
            )
        )
    }
}
