/*
 * Renders the first step of a number transfer: the numbers chosen for porting, an add row, a
 * support link and a Next button, all driven by the view model's screenState. NumbersToPortScreen
 * turns navigation and view-model calls into callbacks and passes them to NumbersToPortScreenMain,
 * which holds only UI-local flags. Pressing Next sets portInContactsRequested and calls
 * portInContacts. While that flag is set, a LaunchedEffect runs CollectScreenStateLambda, which is
 * given onContactsResult, the callback that picks the next destination. An error in the state
 * clears the flag and shows a dialog until errorShown is called.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.portNumber.StepCount as StepHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceButton as SprucePrimaryButton
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.portNumber.AddPortNumberScreen as EditPortNumberDestination
import com.zalrelin.messenger.portNumber.BeginFormSubmissionScreen as PortDetailsDestination
import com.zalrelin.messenger.portNumber.BeginPhoneRegistrationScreen as PortVerificationDestination
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as LoadingDialog
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.activityViewModel
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.ContactUtils

/**
 * The serial name is pinned, so the serialized route stays the same even if this object is renamed
 * or moved.
 */
@Serializable
@SerialName("com.zalrelin.messenger.portNumber.PortScreen.NumbersToPortScreen")
object NumbersToPortScreen

/**
 * Entry composable for the route; numberType picks the texts and the next destination, and all
 * data comes from the view model's screenState.
 */
@Composable
fun NumbersToPortScreen(composeNavigator: ComposeNavigator, numberType: NumberType) {
    val viewModel: ViewModel = activityViewModel()
    val screenState = viewModel.screenState.collectAsState()

    // Adding passes a null id and editing passes the selected number's id, so the edit screen
    // receives the id in both cases and gets null when adding.
    val onAddNumber: () -> Unit = { composeNavigator.navigate(EditPortNumberDestination(null)) }
    val onEdit: (ViewModel.PortNumber) -> Unit = { composeNavigator.navigate(EditPortNumberDestination(it.id)) }
    val onRemove: (ViewModel.PortNumber) -> Unit = { portNumber -> viewModel.removePortNumberFromList(portNumber) }

    SpruceTheme {
        SpruceUriHandlerProvider.uriHandler

        // Reads screenState at call time. For example, PHONE with skipRegistration=false goes to
        // PortVerificationDestination, while PHONE with skipRegistration=true, or any FAX, goes
        // straight to PortDetailsDestination.
        val onContactsResult: (String) -> Unit = {
            when (numberType) {
                NumberType.PHONE -> {
                    if (screenState.value.skipRegistration) {
                        composeNavigator.navigate(PortDetailsDestination)
                    } else {
                        composeNavigator.navigate(PortVerificationDestination)
                    }
                }
                NumberType.FAX -> {
                    composeNavigator.navigate(PortDetailsDestination)
                }
            }
        }

        // Saveable, so a request that is still pending survives recreation and the effect below
        // starts again afterwards.
        val portInContactsRequested = rememberSaveable { mutableStateOf(false) }

        if (portInContactsRequested.value) {
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // Lets the running effect call the newest onContactsResult without the lambda becoming
            // a restart key.
            val currentOnContactsResult = rememberUpdatedState(onContactsResult)
            // Keyed on the state value and the lifecycle, so each new state restarts the
            // collector, and it stops once the flag is cleared.
            LaunchedEffect(
                screenState.value,
                lifecycle,
                CollectScreenStateLambda(lifecycle, screenState, portInContactsRequested, currentOnContactsResult)
            )
        }

        // Clearing the flag here stops the effect and lets a later Next press start portInContacts
        // again.
        screenState.value.error?.let { error ->
            portInContactsRequested.value = false
            val onDismiss: () -> Unit = { viewModel.errorShown() }
            val errorFormatter = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { NextButtonContent(onDismiss)() },
                text = { ErrorSnackbarContent(error, errorFormatter)() },
            )
        }

        NumbersToPortScreenMain(
            numberType,
            screenState = screenState.value,
            onEdit = onEdit,
            onRemove = onRemove,
            onClick = onAddNumber,
            onSubmit = {
                // Only start the contacts port-in once until the request completes or fails
                if (!portInContactsRequested.value) {
                    portInContactsRequested.value = true
                    viewModel.portInContacts()
                }
            }
        )
    }
}

/**
 * Builds the layout from the given state and callbacks; the only things it holds are the scroll,
 * next-enabled and loading-dismissed flags.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NumbersToPortScreenMain(
        numberType: NumberType,
        screenState: ViewModel.ScreenState,
        onEdit: (ViewModel.PortNumber) -> Unit,
        onRemove: (ViewModel.PortNumber) -> Unit,
        onClick: () -> Unit,
        onSubmit: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()

    SpruceScaffold(
            modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                val resId = when (numberType) {
                    NumberType.FAX -> R.string.fax_transfer_request
                    NumberType.PHONE -> R.string.number_transfer_request
                }
                SpruceTopAppBar(
                        { PortNumbersTitleContent(resId)() },
                        Modifier,
                        { Icon(Icons.Default.ArrowBack, contentDescription = null) },
                )
            },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            Column(
                    Modifier
                            .fillMaxHeight()
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState())
                            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            ) {
                Spacer(Modifier.height(18.dp))

                // The step count tracks the flow in onContactsResult: PHONE shows "1 of 3" unless
                // skipRegistration is set, when the verification step is left out and it shows "1
                // of 2"; FAX always shows "1 of 2".
                val (step, stepLabel, stepDescription) = when (numberType) {
                    NumberType.PHONE -> {
                        if (screenState.skipRegistration) {
                            Triple(
                                    1,
                                    stringResource(R.string.step_1_of_2),
                                    stringResource(R.string.enter_phone_to_transfer)
                            )
                        } else {
                            Triple(
                                    1,
                                    stringResource(R.string.step_1_of_3),
                                    stringResource(R.string.enter_phone_to_transfer)
                            )
                        }
                    }
                    NumberType.FAX -> Triple(
                            1,
                            stringResource(R.string.step_1_of_2),
                            stringResource(R.string.enter_fax_to_transfer)
                    )
                }

                // The header is told whether any number has been listed yet.
                StepHeader(
                        Modifier.padding(horizontal = 16.dp),
                        screenState.portNumbers.isNotEmpty(),
                        step,
                        stepLabel,
                        stepDescription
                )
                Spacer(Modifier.height(20.dp))
                Divider(Modifier.padding(horizontal = 16.dp))
                Spacer(Modifier.height(20.dp))

                val context = LocalContext.current
                val textColor = SpruceColorProvider.colors.textPrimary
                val linkColor = SpruceColorProvider.colors.primary

                val descriptionRes = when (numberType) {
                    NumberType.PHONE -> R.string.numbers_to_transfer_description_phone
                    NumberType.FAX -> R.string.numbers_to_transfer_description_fax
                }
                Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(descriptionRes),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = textColor)
                )
                Spacer(Modifier.height(16.dp))

                val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
                // remember has no keys, so the text is built once with the context and colors from
                // the first composition.
                val supportText by remember {
                    mutableStateOf(
                            buildAnnotatedString {
                                pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                                append(context.getString(R.string.numbers_to_transfer_description_2))
                                append(" ")
                                // Only the "contact us" part carries the annotation: the first pop
                                // closes it, and the second pop closes the body style that also
                                // covers the trailing period.
                                pushStringAnnotation("contactSupport", DeepLinkRouter.supportUri().toString())
                                withStyle(SpanStyle(color = linkColor)) {
                                    append(context.getString(R.string.contact_us_))
                                }
                                pop()
                                append(".")
                                pop()
                            }
                    )
                }
                // A tap outside the annotated range finds no annotation and does nothing.
                ClickableText(
                        supportText,
                        modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                        style = bodyStyle,
                ) { offset ->
                    supportText.getStringAnnotations("contactSupport", offset, offset).firstOrNull()?.let { annotation ->
                        // The support link opens in the app when the support thread is there,
                        // otherwise a mail to support.
                        if (ContactUtils.hasSupportThread()) {
                            DeepLinkRouter.of(Uri.parse(annotation.item)).open(context)
                        } else {
                            context.startActivity(
                                    IntentFactory.emailChooserIntent(
                                            context.getString(R.string.support_email),
                                            null,
                                            null,
                                            context.getString(R.string.send_email_using)
                                    )
                            )
                        }
                    }
                }
                Spacer(Modifier.height(28.dp))

                // Each row gets a divider above it and the last row also gets one below it, so
                // three numbers give four dividers and an empty list gives none.
                screenState.portNumbers.forEachIndexed { index, portNumber ->
                    Divider()
                    PortNumberListItem(portNumber, onEdit, onRemove)
                    if (index == screenState.portNumbers.size - 1) {
                        Divider()
                        Spacer(Modifier.height(4.dp))
                    }
                }

                // The label resource is chosen once and saved, so it is not chosen again on
                // recomposition.
                val addNumberLabel = rememberSaveable {
                    mutableStateOf(
                            when (numberType) {
                                NumberType.PHONE -> R.string.add_phone_number
                                NumberType.FAX -> R.string.add_fax_number
                            }
                    )
                }
                ListItem(
                        modifier = Modifier.clickable(onClick = onClick),
                        text = { Text(stringResource(addNumberLabel.value)) }
                )
                Spacer(Modifier.height(24.dp))

                // Starts disabled and is saved across recreation; the effect below is the only
                // thing that changes it, and it restarts whenever screenState changes.
                val nextEnabled = rememberSaveable { mutableStateOf(false) }
                LaunchedEffect(screenState, EnableNextButtonLambda(screenState, nextEnabled))
                SprucePrimaryButton(
                        onSubmit,
                        Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                        nextEnabled.value,
                        content = { NextButtonLabelContent(numberType, screenState)(this) }
                )
            }

            // The loading dialog stays hidden once the user has dismissed it
            var loadingDismissed by remember { mutableStateOf(false) }
            // Plain remember, so a recreated composition shows the dialog again if loading is
            // still set.
            if (screenState.loading && !loadingDismissed) {
                LoadingDialog { loadingDismissed = true }
            }
        }
    }
}

/**
 * Overflow menu for one row; expanded is local, so each row's menu opens on its own.
 */
@Composable
fun PortNumberDropDownMenu(
        onEditClicked: () -> Unit,
        onDeleteClicked: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }

    DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
    ) {
        // The menu collapses before the callback runs, so navigating or removing never leaves it
        // open.
        DropdownMenuItem(onClick = { expanded = false; onEditClicked() }) {
            Text(stringResource(R.string.edit))
        }

        DropdownMenuItem(onClick = { expanded = false; onDeleteClicked() }) {
            Text(stringResource(R.string.delete))
        }
    }
}

/**
 * The row tap and the menu's Edit entry both call onEdit with the same number.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PortNumberListItem(portNumber: ViewModel.PortNumber, onEdit: (ViewModel.PortNumber) -> Unit, onRemove: (ViewModel.PortNumber) -> Unit) {
    // Keyed on portNumber, so the title and subtitle are read again when a different number is
    // shown in this slot.
    val title by remember(portNumber) { mutableStateOf(portNumber.number) }
    val subtitle by remember(portNumber) { mutableStateOf(portNumber.label) }

    // A blank label, such as the empty string used when a draft contact has no label, drops the
    // secondary line and leaves a single-line row.
    val supportingContent: (@Composable () -> Unit)? = if (subtitle.isBlank()) null else {
        {
            Text(
                    subtitle,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    color = SpruceColorProvider.colors.textSecondary,
            )
        }
    }

    ListItem(
            modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 56.dp)
                    .clickable { onEdit(portNumber) },
            secondaryText = supportingContent,
            trailing = {
                PortNumberDropDownMenu(
                        onEditClicked = { onEdit(portNumber) },
                        onDeleteClicked = { onRemove(portNumber) },
                )
            },
            text = {
                Text(
                        title,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        color = SpruceColorProvider.colors.textPrimary,
                )
            },
    )
}
