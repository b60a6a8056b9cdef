/*
 * Shows the first step of deactivating a provider account as an admin. It collects the view
 * model's screen state and lays a modal bottom sheet over a scaffold, and in that sheet the user
 * picks a teammate or team to hand off to. One selection state, created in the main composable, is
 * shared by the sheet rows, the picker in the body and the Next button. Tapping the picker or a
 * sheet row launches the sheet's show() in a remembered coroutine scope, and a row tap also writes
 * the tapped entity into that state. Next then navigates to the second screen with the chosen
 * entity's id.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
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
import androidx.compose.material.ripple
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
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.accountManagement.DeactivateAccountAdminScreen2
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.accountManagement.bulletText
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The entry point collects the view model's screen state with lifecycle awareness, so collection
 * pauses while the lifecycle is below STARTED, and passes the current value down inside the app
 * theme.
 */
@Composable
fun DeactivateAccountAdminScreen1(
    composeNavigator: ComposeNavigator,
    viewModel: ProviderAccountDeactivationViewModel,
) {
    val state = viewModel.screenState.collectAsStateWithLifecycle()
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
    // The scope, selection and sheet state created here are shared by the sheet rows and the body,
    // so a pick made in the sheet updates both the picker and the Next button.
    val scope = rememberCoroutineScope()
    // The selection starts null, meaning nothing is picked, so Next is disabled and the picker
    // shows its prompt.
    val selectedEntity = rememberSaveable { mutableStateOf<SimpleEntity?>(null) }
    // With skipHalfExpanded, show() opens the sheet fully instead of stopping at half height.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scaffoldState = rememberScaffoldState()
    // The whole screen is the content of this sheet layout, and the sheet holds the list of
    // hand-off candidates.
    ModalBottomSheetLayout(
        sheetContent = {
            if (screenState.teammates.isEmpty()) {
                Text("loading...")
            } else {
                // The filter drops the signed-in member and the organization itself, and partition
                // splits the rest. For example, with ids me, org, Bob and the group Team X, the
                // filter keeps Bob and Team X, and partition puts Team X in groups and Bob in
                // teammates.
                val teams = screenState.teammates.filter { it.entity.id != Session.getEntityId() && it.entity.id != Session.getOrganizationId() }
                val (groups, teammates) = teams.partition { it.entity.isGroup }

                lazyColumnWithInsets {
                    // The heading is always the first item, and each section header below is added
                    // only when its section has rows.
                    item {
                        Text(
                            "Select a teammate to handoff to",
                            style = MaterialTheme.typography.h4,
                            modifier = Modifier.padding(bottom = 24.dp).padding(horizontal = 24.dp).padding(top = 24.dp)
                        )
                    }
                    if (teammates.isNotEmpty()) {
                        item(key = "teammates") {
                            Text(
                                "Teammates",
                                style = MaterialTheme.typography.subtitle2,
                                modifier = Modifier.padding(bottom = 4.dp).padding(horizontal = 16.dp).padding(top = 24.dp)
                            )
                        }
                        // Each teammate row keeps a saved selected flag whose init factory runs
                        // only when that state is first created, so the flag reflects the
                        // selection at that moment.
                        items(teammates) { teammate ->
                            val selected = rememberSaveable(init = SelectedStateFactory(teammate, selectedEntity))
                            // The tap handler stores the row's entity as the shared selection and
                            // shows the sheet.
                            val onSelected = EntitySelectedHandler(scope, selectedEntity, sheetState)

                            // Each row remembers its own interaction source for the ripple, and
                            // its border uses the primary colour when the row's flag is set,
                            // otherwise transparent.
                            EntitySmallIcon(
                                modifier = Modifier.clickable(
                                    indication = ripple(),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    onSelected(teammate.entity)
                                },
                                entity = teammate.entity,
                                name = teammate.entity.name,
                                address = teammate.email,
                                height = 48.dp,
                                iconSize = 36.dp,
                                borderColor = if (selected.value) MaterialTheme.colors.primary else Color.Transparent
                            )
                        }
                    }
                    if (groups.isNotEmpty()) {
                        item(key = "teams") {
                            Text(
                                "Teams",
                                style = MaterialTheme.typography.subtitle2,
                                modifier = Modifier.padding(bottom = 4.dp).padding(horizontal = 16.dp).padding(top = 24.dp)
                            )
                        }
                        // Team rows mirror teammate rows, with ConfirmedStateFactory and
                        // ConfirmEntitySelectedHandler computing the flag and handling the tap the
                        // same way.
                        items(groups) { teammate ->
                            val selected = rememberSaveable(init = ConfirmedStateFactory(teammate, selectedEntity))
                            val onSelected = ConfirmEntitySelectedHandler(scope, selectedEntity, sheetState)

                            EntitySmallIcon(
                                modifier = Modifier.clickable(
                                    indication = ripple(),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    onSelected(teammate.entity)
                                },
                                entity = teammate.entity,
                                name = teammate.entity.name,
                                address = teammate.email,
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
        // The scaffold sits inside the sheet layout, so the half-black scrim covers the whole
        // scaffold, top bar included, while the sheet is open.
        scaffoldWithInsets(
            modifier = Modifier,
            scaffoldState = scaffoldState,
            topBar = {
                spruceTopAppBar(
                    title = { Text(stringResource(R.string.deactivate_account)) },
                    navigationIcon = { BackPressHandler(composeNavigator)() },
                )
            },
            content = { padding ->
                DeactivateAccountAdminScreen1Body(padding, screenState, composeNavigator, selectedEntity, scope, sheetState)
            },
        )
    }
}

/**
 * The screen's body: who is deactivated, what happens, the picker that opens the hand-off sheet,
 * and Next, which stays off until someone is picked.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DeactivateAccountAdminScreen1Body(
    padding: PaddingValues,
    screenState: ProviderAccountDeactivationViewModel.ScreenState,
    composeNavigator: ComposeNavigator,
    selectedEntity: MutableState<SimpleEntity?>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // A Box is used so the loading spinner at the end can be layered, centred, on top of the
    // scrolling column.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(SpruceColorProvider.colors.background),
    ) {
        // Scroll is applied before padding, so the 16 dp padding scrolls with the content instead
        // of framing a fixed viewport.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // The signed-in member's name, looked up again only when the list changes.
            val name by rememberSaveable(screenState.teammates) {
                mutableStateOf(screenState.teammates.firstOrNull { it.entity.id == Session.getEntityId() }?.entity?.name)
            }
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = SpruceColorProvider.colors.textPrimary, fontSize = 23.sp, fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.deactivate_your_account))
                    }
                    withStyle(SpanStyle(color = SpruceColorProvider.colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Normal)) {
                        // When the list has no entry for the signed-in member, name is null, and
                        // only the line break follows the heading.
                        append("\n" + name.orEmpty())
                    }
                }
            )
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.deactivate_account_step_1_text), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.choose_teammate_text_self), color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(16.dp))
            // The picker: the chosen entity, or a prompt; a tap opens the sheet.
            Surface(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable { scope.launch { sheetState.show() } },
            ) {
                val entity = selectedEntity.value
                if (entity != null) {
                    // Once an entity is chosen, it replaces the prompt row and is shown with an
                    // empty address and a transparent border.
                    EntitySmallIcon(entity = entity, name = entity.name, address = "", height = 50.dp, iconSize = 36.dp, borderColor = Color.Transparent)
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
            // The fourth point names contact membership only where the organization has it.
            val organization = SessionUtils.getProviderOrganization()
            // Seven bullets appear in a fixed order. Only the third entry varies, and a missing
            // organization counts the same as contact membership being off.
            listOf(
                R.string.point_one,
                R.string.point_three,
                if (organization != null && organization.contactMembershipEnabled) R.string.point_four_self else R.string.point_four_2_self,
                R.string.point_five,
                R.string.point_six_self,
                R.string.point_eight_self,
                R.string.point_nine,
            ).forEach { bulletText(it) }
            Spacer(Modifier.height(29.dp))
            // The button is enabled only once something is picked, so the click reads a non-null
            // selection and passes its id to the second screen.
            PrimaryButton(enabled = selectedEntity.value != null, text = stringResource(R.string.next)) {
                composeNavigator.navigate(DeactivateAccountAdminScreen2(selectedEntity.value!!.id))
            }
            Spacer(Modifier.height(24.dp))
            ifNeedHelpOrHaveQuestions(textColor = Color.Black)
            Spacer(Modifier.height(24.dp))
        }
        // The spinner is drawn after the column in the Box, so it sits centred on top of the
        // content while loading.
        if (screenState.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
