/*
 * Renders the confirmation step for deactivating a teammate's account and hands the actual removal
 * to a view model. The outer composable collects the view model's screen state and owns two saved
 * flags: one for a removal in flight and one for the success dialog. It passes the state down to
 * the inner composable that draws the form. The form enables its button only once the user types a
 * fixed phrase, and it also needs a transfer target found in the state's teammate list before it
 * calls back up. That callback sets the in-flight flag and then calls removeTeammate, which brings
 * the effect that watches later states into the composition.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import app.theme.SpruceColorProvider
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.bulletText as DeactivateDataWarning
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as FooterText
import com.zalrelin.messenger.accountManagement.simpleTextField as PersonHolderEmail
import com.zalrelin.messenger.accountManagement.redNextButton as RedNextButton
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.ui.compose.blockingOverlay
import kotlinx.coroutines.launch
import app.theme.SpruceAlertDialog as AppAlertDialog
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopAppBar
import app.theme.SpruceTextButton

/**
 * Wires the view model to the form: state flows down from screenState, and the remove request
 * flows up through onRemoveClick. The two saved flags are shared with DeactivateTeammateEffect so
 * it can clear the in-flight flag or open the success dialog.
 */
@Composable
fun DeactivateTeammateScreen2(
    composeNavigator: ComposeNavigator,
    entityToRemove: SimpleEntity,
    alternateEntityId: String,
    viewModel: TeammateAccountDeactivationViewModel,
) {
    // Collection is tied to the lifecycle and pauses below STARTED by default, so the form redraws
    // from the latest state when the screen becomes visible again.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // The as? cast yields null when the context is not a ComponentActivity; in that case
    // dismissing the dialog only hides it and no activity is finished.
    val activity = LocalContext.current as? ComponentActivity
    // Used both as an effect key and inside the effect, so a new lifecycle owner restarts the
    // effect.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    AppTheme(false) {
        // Both flags use rememberSaveable so they outlive configuration changes; after a rotation
        // mid-removal, removing comes back true, so the effect is launched again and a second tap
        // is still ignored.
        val showDialog = rememberSaveable { mutableStateOf(false) }
        val removing = rememberSaveable { mutableStateOf(false) }

        // Shared by the dialog's dismiss request and its button, so both tapping outside and
        // confirming close the screen by finishing the host activity.
        val onDismiss: () -> Unit = {
            showDialog.value = false
            activity?.finish()
        }
        // Only DeactivateTeammateEffect can open the dialog, since it receives showDialog as
        // showSuccessDialog; nothing in this composable sets the flag to true.
        if (showDialog.value) {
            AppAlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { SpruceTextButton(onClick = onDismiss, content = DeactivateTeammateScreen2Lambdas.`lambda-2`) },
                text = { Text("${entityToRemove.name} is deactivated successfully.", style = MaterialTheme.typography.body1) }
            )
        }
        // The effect exists only while a removal is in flight. Because it is keyed on screenState
        // and lifecycle, it restarts with every new state emitted after removeTeammate, and it is
        // dropped as soon as removing goes back to false.
        // The effect reads the state through a State, so it sees each new value.
        val currentScreenState = rememberUpdatedState(screenState)
        if (removing.value) {
            LaunchedEffect(
                key1 = screenState,
                key2 = lifecycle,
                block = DeactivateTeammateEffect(
                    lifecycle = lifecycle,
                    screenState = currentScreenState,
                    composeNavigator = composeNavigator,
                    deactivateTeammateInProgress = removing,
                    showSuccessDialog = showDialog,
                ),
            )
        }
        // A second tap while removing is true returns early, so removeTeammate is called once per
        // in-flight removal; removing is set before the call so the effect joins the composition
        // on the next recomposition.
        DeactivateTeammateScreen2Main(
            composeNavigator = composeNavigator,
            screenState = screenState,
            entityToRemove = entityToRemove,
            alternateEntityId = alternateEntityId,
            onRemoveClick = { entityToRemove, entityToTransferTo ->
                // they clicked remove but we're already removing
                if (removing.value) return@DeactivateTeammateScreen2Main
                removing.value = true
                viewModel.removeTeammate(entityToRemove, entityToTransferTo)
            },
        )
    }
}

/**
 * Draws the form from screenState and keeps the confirmation text and the looked-up teammate data
 * local; it never calls the view model and reports a confirmed removal only through onRemoveClick.
 */
@Composable
internal fun DeactivateTeammateScreen2Main(
    composeNavigator: ComposeNavigator,
    screenState: ScreenState,
    entityToRemove: SimpleEntity,
    alternateEntityId: String,
    onRemoveClick: (entityToRemove: SimpleEntity, entityToTransferTo: SimpleEntity) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Held here so the button's click handler can show a snackbar through its host state.
    val scaffoldState = rememberScaffoldState()

    AppScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            AppTopAppBar(
                title = { Text(text = stringResource(R.string.deactivate_account)) },
                navigationIcon = {
                    IconButton(onClick = { composeNavigator.sendNavigateUp() }) {
                        // contentDescription is null, so accessibility services get no label for
                        // the back button.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        }
    ) {
            padding ->

        val name = entityToRemove.name
        // Keyed on the teammates list, so the email is looked up again whenever the list changes;
        // if the teammate being removed is not in it, the email is an empty string and the header
        // shows the name followed by an empty line.
        val email by rememberSaveable(screenState.teammates) {
            mutableStateOf(
                screenState.teammates.find { teammate -> teammate.simpleEntity.id == entityToRemove.id }?.email ?: "",
            )
        }

        // Saved so the user does not have to retype the phrase after a rotation; nothing here
        // clears it after a removal is requested.
        var typedConfirmation by rememberSaveable { mutableStateOf("") }
        // Keyed on the whole screenState rather than only its teammates, so any state that is not
        // equal to the last one redoes the lookup. A null result means alternateEntityId matches
        // no teammate, and the button handler then shows a snackbar instead of removing.
        val alternateEntity by rememberSaveable(screenState, alternateEntityId) {
            mutableStateOf(
                screenState.teammates.find { teammate -> teammate.simpleEntity.id == alternateEntityId }?.simpleEntity,
            )
        }
        // Bound to this composition and used to launch the suspending showSnackbar from a click
        // handler; leaving the composition cancels it.
        val coroutineScope = rememberCoroutineScope()

        // A Box so the progress bar and overlay can be stacked over the scrolling column.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(SpruceColorProvider.colors.background),
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(all = 16.dp),
            ) {
                // Two spans in one Text: the title line at 23sp bold, then a newline and the email
                // at 17sp normal weight.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) { append(stringResource(R.string.deactivate_user, name)) }
                        withStyle(
                            SpanStyle(
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append("\n")
                            append(email)
                        }
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.deactivate_account_step_2_text),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(16.dp))
                DeactivateDataWarning(R.string.deactivate_data_warning_1)
                Spacer(modifier = Modifier.height(24.dp))

                // the phrase the user has to type to enable the deactivate button
                val confirmationText by rememberSaveable { mutableStateOf("Deactivate Account") }
                // Shows confirmationText in the primary colour between two black spans, so the
                // phrase displayed is always the same phrase the button checks against.
                val prompt = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                        append("Please type ")
                    }
                    withStyle(
                        SpanStyle(
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        append(confirmationText)
                    }
                    withStyle(SpanStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                        append(" below to confirm you’ve read the above and would like to continue with account deactivation:")
                    }
                }
                Text(
                    text = prompt,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(22.dp))
                // Each keystroke replaces typedConfirmation, and the resulting recomposition
                // re-runs the button's enabled check below.
                PersonHolderEmail(
                    text = typedConfirmation,
                    onTextValueChange = { typedConfirmation = it },
                    hint = R.string.type_here,
                    modifier = Modifier.background(MaterialTheme.colors.background),
                )

                Spacer(modifier = Modifier.height(24.dp))
                val deactivateAccount = stringResource(id = R.string.deactivate_account)

                // enabled once the typed text matches the phrase, ignoring case and surrounding whitespace
                RedNextButton(
                    enabled = typedConfirmation.trim().equals(confirmationText, ignoreCase = true),
                    text = deactivateAccount,
                ) {
                    keyboardController?.hide()
                    // The button can be enabled while no target is known. For example, typing "
                    // deactivate account " trims and matches ignoring case, yet if
                    // alternateEntityId is missing from teammates, the tap only shows the
                    // snackbar.
                    if (alternateEntity == null) {
                        // no teammate selected to transfer to
                        coroutineScope.launch {
                            scaffoldState.snackbarHostState.showSnackbar("Select a teammate to transfer to")
                        }
                    } else {
                        // The explicit cast is needed because a delegated property cannot be
                        // smart-cast after the null check above.
                        onRemoveClick(entityToRemove, alternateEntity as SimpleEntity)
                    }
                }
                Spacer(modifier = Modifier.height(31.dp))
                // Footer sits below the button with fixed spacing and scrolls with the rest of the
                // column.
                FooterText(textColor = Color.Black)
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Drawn after the Column so both sit above the form, with the bar pinned to the top
            // edge; this depends only on screenState.loading, not on the removing flag.
            if (screenState.loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                )
                // swallows clicks while loading
                blockingOverlay {}
            }
        }
    }
}
