/*
 * Shows a one-field screen for editing a label and passes the entered text to a save callback
 * supplied by the caller. EditLabelScreen forwards to the private content composable, which holds
 * all the state. The text lives in one saveable TextFieldValue that both the text field and the
 * save button read. Saving happens from the keyboard's Done action or from the button, and only
 * when the text is non-empty. The field is focused once when the screen first appears.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceButton as spruceButton
import app.theme.SpruceTextField as spruceOutlinedTextField

/**
 * Holds the label text and the focus requester locally, and leaves what save does with the text to
 * the caller.
 */
@Composable
private fun EditLabelFragmentContent(
    screenState: NormeMexEditViewModel.ScreenState,
    save: (String) -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // The initializer runs only on first composition, or the value is restored from saved state,
    // so later changes to the title in screenState do not overwrite what the user typed. The
    // cursor starts after the last character: a five-character title gives TextRange(5), and a
    // null title gives an empty field with TextRange(0).
    val labelText = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        val label = screenState.normeMexData.title ?: ""
        mutableStateOf(
            TextFieldValue(
                text = label,
                selection = TextRange(label.length),
            )
        )
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    scaffoldWithInsets(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = EditLabelFragmentComposables.labelFieldLambda,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The scroll keeps the field and button reachable on short screens, and the bottom
                // navigation-bar inset keeps the button clear of the system bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // Each keystroke writes back into labelText, which recomposes this field and
                    // the button's enabled state. Done hides the keyboard first and then saves
                    // only non-empty text, so Done on an empty field just dismisses the keyboard.
                    spruceOutlinedTextField(
                        value = labelText.value,
                        onValueChange = { labelText.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        label = EditLabelFragmentComposables.titleLambda,
                        placeholder = EditLabelFragmentComposables.hintLambda,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            if (labelText.value.text.isNotEmpty()) save(labelText.value.text)
                        }),
                        singleLine = true,
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // The click handler has no emptiness check of its own because enabled is false
                    // for empty text, so both save paths pass only non-empty text.
                    spruceButton(
                        onClick = { save(labelText.value.text) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled = labelText.value.text.isNotEmpty(),
                        content = EditLabelFragmentComposables.saveButtonLambda
                    )

                    // Focus the label field as soon as the screen is shown
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this runs once after the first composition, when the
                        // field above already carries the focusRequester modifier; recompositions
                        // do not request focus again.
                        focusRequester.requestFocus()
                    }
                }
            }
        },
    )
}

/**
 * Public entry point that passes the state and callback through unchanged.
 */
@Composable
fun EditLabelScreen(
    screenState: NormeMexEditViewModel.ScreenState,
    save: (String) -> Unit,
) {
    EditLabelFragmentContent(screenState, save)
}
