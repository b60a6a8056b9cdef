/*
 * Renders the first step of deactivating a teammate: a body describing the account and a picker
 * whose tap raises a modal sheet listing other teammates and teams from the view model's screen
 * state. One nullable selectedEntity state, created in DeactivateTeammateScreen1Main, is shared by
 * the sheet rows, the picker and the Next button. Row callbacks write it and hide the sheet, the
 * picker shows it, and Next stays disabled until it holds a value, then navigates with that
 * entity's id. The view model is only read, through its screenState flow.
 */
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
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.accountManagement.DeactivateTeammateScreen2 as DeactivateTeammateArgs
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.accountManagement.bulletText
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.provider.deletion.EntitySmallIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point that turns the view model's flow into plain state, so DeactivateTeammateScreen1Main
 * works only with a ScreenState value and can be composed without a view model.
 */
@Composable
fun DeactivateTeammateScreen1(
    composeNavigator: ComposeNavigator,
    entityToRemove: SimpleEntity,
    viewModel: TeammateAccountDeactivationViewModel
) {
    // Collection runs only while the lifecycle is at least STARTED; each new ScreenState
    // recomposes the main content.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    AppTheme(false) {
        DeactivateTeammateScreen1Main(composeNavigator, screenState, entityToRemove)
    }
}

@Composable
internal fun DeactivateTeammateScreen1Main(
    composeNavigator: ComposeNavigator,
    screenState: TeammateAccountDeactivationViewModel.ScreenState,
    entityToRemove: SimpleEntity
) {
    // Scope bound to this composition, used by click handlers to launch the suspending sheet show
    // and hide calls; those coroutines are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Null means nothing is picked yet. This single state is passed down to every sheet row, the
    // picker surface and the Next button, so a pick in the sheet updates all three.
    val selectedEntity = rememberSaveable { mutableStateOf<SimpleEntity?>(null) }
    // With skipHalfExpanded, show() opens the sheet straight to fully expanded instead of stopping
    // halfway.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scaffoldState = rememberScaffoldState()
    val cornerRadius = 4
    // Only the top two corners are rounded, by 4 dp, since the sheet rises from the bottom edge.
    val sheetShape = RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)
    // Dims the screen behind the open sheet with black at half opacity.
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
                    item(content = DeactivateTeammateScreen1Lambdas.`lambda-2`)
                    if (teammates.isNotEmpty()) {
                        item(key = "teammates", content = DeactivateTeammateScreen1Lambdas.`lambda-3`)
                        items(
                            count = teammates.size,
                            itemContent = { index ->
                                val teammate = teammates[index]
                                val selected = rememberSaveable(init = IsSelectedStateInitializer(teammate, selectedEntity))
                                TeammateRow(teammate, selected.value, EntitySelectedCallback(coroutineScope, selectedEntity, bottomSheetState))
                            }
                        )
                    }
                    if (teams.isNotEmpty()) {
                        item(key = "teams", content = DeactivateTeammateScreen1Lambdas.`lambda-4`)
                        items(
                            count = teams.size,
                            itemContent = { index ->
                                val team = teams[index]
                                val selected = rememberSaveable(init = RowSelectedStateInitializer(team, selectedEntity))
                                TeammateRow(team, selected.value, RowSelectedCallback(coroutineScope, selectedEntity, bottomSheetState))
                            }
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
            topBar = {
                SpruceTopAppBar(title = DeactivateTeammateScreen1Lambdas.`lambda-5`, navigationIcon = { BackPressHandler(composeNavigator)() })
            },
            content = { padding ->
                DeactivateTeammateScreen1Body(padding, screenState, entityToRemove, composeNavigator, selectedEntity, coroutineScope, bottomSheetState)
            }
        )
    }
}

/**
 * One row of the hand-off sheet; a tap picks the entity and closes the sheet.
 */
@Composable
private fun TeammateRow(
    teammate: TeammateAccountDeactivationViewModel.TeammateData,
    selected: Boolean,
    onSelected: (SimpleEntity) -> Unit,
) {
    // The whole icon row is clickable and passes the row's entity to onSelected; the teammate's
    // email is shown as the address, and a selected row gets a primary-coloured border instead of
    // a transparent one.
    EntitySmallIcon(
        modifier = Modifier.clickable { onSelected(teammate.simpleEntity) },
        entity = teammate.simpleEntity,
        name = teammate.simpleEntity.name,
        address = teammate.email,
        height = 48.dp,
        iconSize = 36.dp,
        borderColor = if (selected) MaterialTheme.colors.primary else Color.Transparent,
    )
}

/**
 * The screen's body: the teammate being deactivated, what happens, the picker that opens the
 * hand-off sheet, and Next, which stays off until someone is picked.
 */
@Composable
private fun DeactivateTeammateScreen1Body(
    padding: PaddingValues,
    screenState: TeammateAccountDeactivationViewModel.ScreenState,
    entity: SimpleEntity,
    navigator: ComposeNavigator,
    selectedEntity: MutableState<SimpleEntity?>,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
) {
    // The Box lets the loading spinner at the end be drawn centred on top of the scrolling column
    // rather than in its flow.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(SpruceColorProvider.colors.background),
    ) {
        // Scroll is applied before padding, so the 16 dp inset scrolls with the content instead of
        // staying fixed at the edges.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // The teammate's email, looked up again only when the list changes.
            val email by rememberSaveable(screenState.teammates) {
                // If the entity is not in the list, for example while teammates is still empty,
                // email is null and the second line below shows only the newline with no address.
                mutableStateOf(screenState.teammates.firstOrNull { it.simpleEntity.id == entity.id }?.email)
            }
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = SpruceColorProvider.colors.textPrimary, fontSize = 23.sp, fontWeight = FontWeight.Bold)) {
                        // The title string takes the entity's name as a format argument and is set
                        // bold at 23 sp above the 17 sp email line.
                        append(stringResource(R.string.deactivate_user, entity.name))
                    }
                    withStyle(SpanStyle(color = SpruceColorProvider.colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Normal)) {
                        append("\n" + email.orEmpty())
                    }
                }
            )
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.deactivate_account_step_1_text), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.choose_teammate_text), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(16.dp))
            // The picker: the chosen entity, or a prompt; a tap opens the sheet.
            Surface(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable { scope.launch { bottomSheetState.show() } },
            ) {
                // Reading selectedEntity.value here makes this surface recompose when a sheet row
                // stores a new pick.
                val selected = selectedEntity.value
                if (selected != null) {
                    EntitySmallIcon(entity = selected, name = selected.name, address = "", height = 50.dp, iconSize = 36.dp, borderColor = Color.Transparent)
                } else {
                    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(R.drawable.ic_profile), null, Modifier.size(25.dp))
                        Text(
                            stringResource(R.string.select_team_teammate),
                            modifier = Modifier.padding(start = 16.dp),
                            color = SpruceColorProvider.colors.textSecondary,
                            fontSize = 17.sp,
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.bullet_head), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(16.dp))
            // The third point names contact membership only where the organization has it.
            val organization = SessionUtils.getProviderOrganization()
            // Seven bullet strings in fixed order; only the third varies. A null organization, or
            // one with contactMembershipEnabled false, gives point_four_2, otherwise point_four.
            listOf(
                R.string.point_one,
                R.string.point_three,
                if (organization != null && organization.contactMembershipEnabled) R.string.point_four else R.string.point_four_2,
                R.string.point_five,
                R.string.point_six,
                R.string.point_eight,
                R.string.point_nine,
            ).forEach { bulletText(it) }
            Spacer(Modifier.height(29.dp))
            // enabled and the non-null assertion in the click handler read the same selectedEntity
            // state; Next passes the picked entity's id to DeactivateTeammateArgs for the
            // following step.
            PrimaryButton(enabled = selectedEntity.value != null, text = stringResource(R.string.next)) {
                navigator.navigate(DeactivateTeammateArgs(selectedEntity.value!!.id))
            }
            Spacer(Modifier.height(24.dp))
            ifNeedHelpOrHaveQuestions(textColor = Color.Black)
            Spacer(Modifier.height(24.dp))
        }
        // While loading is true the spinner is drawn over the centre of the body; the column
        // underneath stays composed.
        if (screenState.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
