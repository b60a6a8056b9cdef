/*
 * Collects a phone number and label for the ralriRo given by ralriRoId and submits them as an
 * enabled PHONE_NUMBER entry through AddNumberViewModel. AddNumberToRingMain owns the form and
 * passes number and label up. AddNumberToRingScreen then either checks whether the number is in
 * use or submits it directly. Each request raises a saveable in-progress flag. While that flag is
 * true, an effect collects the view model's screen state through a filter flow into a collector
 * that receives the flag. The in-use path can show a dialog whose confirm button submits anyway.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType
import app.theme.SpruceColorProvider
import app.theme.SpruceAlertDialog as ThemedAlertDialog
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

/**
 * Stateful entry point. It owns the in-progress flags and dialog visibility, while
 * AddNumberToRingMain only renders the form and reports what the user entered.
 */
@Composable
fun AddNumberToRingScreen(
    viewModel: AddNumberViewModel,
    ralriRoId: String,
    onNumberAdded: (Int) -> Unit,
    enabled: Boolean
) {
    // Read as State so the lambdas and effects below see the latest value at the time they run,
    // not a copy from composition.
    val screenState = viewModel.screenState.collectAsState()

    // These hold the last submitted values, separate from the form's own inputs. They are
    // saveable, so a pending submit or dialog retry still has them after recreation.
    var screenNumber by rememberSaveable { mutableStateOf("") }
    var screenLabel by rememberSaveable { mutableStateOf("") }
    // Saveable, so if the activity is recreated mid-request, the effect below is launched again
    // and keeps waiting for the result.
    val addNumberInProgress = rememberSaveable { mutableStateOf(false) }

    // Reads screenNumber and screenLabel when it is invoked, so the caller must assign both before
    // calling it, as the form callback does.
    val submitPhoneNumber: () -> Unit = {
        addNumberInProgress.value = true
        val numberToAdd = RalriRoEntryInput(
            enabled = true,
            label = Optional.present(screenLabel),
            type = RalriRoEntryType.PHONE_NUMBER,
            value = screenNumber
        )
        viewModel.addEntry(numberToAdd, ralriRoId)
    }
    // The effect exists only while the flag is true. Once NumberAddedCollector clears the flag,
    // this block leaves composition and Compose cancels the collection.
    if (addNumberInProgress.value) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Lets the running collector call the newest onNumberAdded without restarting the effect
        // when the caller passes a new lambda.
        val onNumberAddedCallback = rememberUpdatedState(onNumberAdded)
        // Keyed on the current screen state, so every state change cancels and relaunches the
        // collection. flowWithLifecycle pauses collecting while the lifecycle is below STARTED.
        LaunchedEffect(screenState.value, lifecycle) {
            AddNumberFilterFlow(
                snapshotFlow { screenState.value }
            ).flowWithLifecycle(lifecycle)
                .collect(NumberAddedCollector(addNumberInProgress, onNumberAddedCallback))
        }
    }

    // Set only from AddNumberStateCollector. Dismiss and cancel just hide the dialog. Confirm
    // hides it and runs the normal submit path, which then waits via addNumberInProgress.
    val showPhoneInUseDialog = rememberSaveable { mutableStateOf(false) }
    if (showPhoneInUseDialog.value) {
        ThemedAlertDialog(
            onDismissRequest = { showPhoneInUseDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPhoneInUseDialog.value = false
                        submitPhoneNumber()
                    }
                ) {
                    AddNumberComposables.addAnywayButtonLabel(this)
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showPhoneInUseDialog.value = false }
                ) {
                    AddNumberComposables.cancelButtonLabel(this)
                }
            },
            title = AddNumberComposables.phoneMatchTitleLambda,
            text = AddNumberComposables.phoneMatchBodyLambda
        )
    }

    // Guards the in-use check the same way addNumberInProgress guards the submit. The collector
    // receives this flag, submitPhoneNumber and the dialog flag, so it can go on to either
    // outcome.
    val phoneInUseCallInProgress = rememberSaveable { mutableStateOf(false) }
    if (phoneInUseCallInProgress.value) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        LaunchedEffect(screenState.value, lifecycle) {
            AddNumberEventFlow(
                snapshotFlow { screenState.value }
            ).flowWithLifecycle(lifecycle)
                .collect(
                    AddNumberStateCollector(
                        submitPhoneNumber,
                        phoneInUseCallInProgress,
                        screenState,
                        showPhoneInUseDialog
                    )
                )
        }
    }

    // The flag is raised before the view model call, so the effect above is composed on the next
    // pass and observes the check's result.
    val checkNumberInUse: () -> Unit = {
        phoneInUseCallInProgress.value = true
        viewModel.checkIfPhoneNumberInUse(screenNumber)
    }
    AddNumberToRingMain(
        screenState = screenState.value,
        enabled = enabled
    ) { number, label ->
        screenNumber = number
        // Both assignments must come before either call, because both lambdas read these values
        // when they run.
        screenLabel = label
        // When enabled, the number is checked for use elsewhere before it is saved
        if (enabled) {
            checkNumberInUse()
        } else {
            submitPhoneNumber()
        }
    }
}

/**
 * Stateless toward the caller: the typed number and label stay in local saveable state until the
 * form submits them through onAddNumber.
 */
@Composable
fun AddNumberToRingMain(
    screenState: AddNumberViewModel.ScreenState,
    enabled: Boolean,
    onAddNumber: (String, String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val numberInput = rememberSaveable { mutableStateOf("") }
    val numberLabelInput = rememberSaveable { mutableStateOf("") }
    // Pads for status bar, navigation bar, display cutout and keyboard, so the form stays visible
    // while typing.
    Surface(
        Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .statusBarsPadding()
            .navigationBarsPadding()
            .displayCutoutPadding()
            .imePadding(),
        color = SpruceColorProvider.colors.background
    ) {
        // A number in use by an account is answered by the add-anyway dialog above (the in-use
        // check's only outcome), so no second dialog is shown here for the same state.
        scaffoldWithInsets(
            modifier = Modifier,
            scaffoldState = scaffoldState,
            topBar = AddNumberComposables.dividerLambda
        ) { padding ->
            AddNumberFormContent(
                showLearnMore = enabled,
                numberState = numberInput,
                labelState = numberLabelInput,
                context = context,
                scope = scope,
                scaffoldState = scaffoldState,
                onSubmit = onAddNumber
            )(padding)
        }
    }
}
