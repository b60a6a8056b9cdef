/*
 * Builds a phone dial pad in Jetpack Compose: a text field for the number, a three-column grid of
 * twelve keys, and a bottom row of menu actions with labels. Each Key turns its press state into
 * onPressed calls. KeyPad sends these to its caller and to handleKeyPressed, which keeps a list of
 * held keys so a tone plays while any key is down and stops after the last release.
 * KeypadWithKeyEvents turns presses into KeyEvent.ACTION_DOWN events, and a long press on 0 into
 * onZeroLongPress. BottomMenu adds start, center and delete slots, with labels in a second row.
 */
package com.zalrelin.messenger.keypad

import app.theme.SpruceColorProvider
import android.view.KeyEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.audio.ToneManager
import com.zalrelin.messenger.audio.toneForKeyCode
import com.zalrelin.messenger.utils.PhoneUtils
import app.theme.SpruceTheme as AppTheme

/**
 * Uses KeypadTextFieldState.Saver, so the state is rebuilt from saved data after recreation;
 * initialValue is read only when no saved state exists.
 */
@Composable
fun rememberKeyPadTextFieldState(
    initialValue: TextFieldValue? = null,
): KeypadTextFieldState =
    rememberSaveable(saver = KeypadTextFieldState.Saver) { KeypadTextFieldState(initialValue) }

@Composable
fun KeypadTextField(
    modifier: Modifier,
    textFieldValueState: MutableState<TextFieldValue>,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // The toolbar is remembered once. Inside the provider, the field reads EmptyTextToolbar as
    // LocalTextToolbar instead of the toolbar from the outer composition.
    val textToolbar = remember { EmptyTextToolbar }
    CompositionLocalProvider(LocalTextToolbar provides textToolbar) {
        val focusRequester = remember { FocusRequester() }
        val requestFocus = remember { FocusRequestLambda(focusRequester) }
        // requestFocus is passed as the effect's block and keyed on Unit, so it runs once when the
        // field enters composition and not on recomposition.
        LaunchedEffect(Unit, requestFocus)
        // The field is controlled: it shows textFieldValueState.value and never writes that state
        // itself. The caller's onValueChange must store the value it receives, or typed input will
        // not appear. The text is passed through PhoneUtils.sanitizeDialInput before the caller
        // sees it, while selection and composition come from the raw edit.
        BasicTextField(
            value = textFieldValueState.value,
            onValueChange = {
                onValueChange(it.copy(text = PhoneUtils.sanitizeDialInput(it.text)))
            },
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = LocalTextStyle.current.copy(
                color = LocalContentColor.current,
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            visualTransformation = PhoneNumberTransformation(),
            cursorBrush = SolidColor(LocalContentColor.current)
        )
    }
}

@Composable
fun KeypadWithBottomMenu(
    onDelete: () -> Unit,
    onClear: () -> Unit,
    centerMenuItem: MenuItem? = null,
    centerMenuContent: (@Composable () -> Unit)? = null,
    centerLabelContent: (@Composable () -> Unit)? = null,
    startMenuItem: MenuItem? = null,
    onKeyDownEvent: (KeyEvent) -> Unit,
    onZeroLongPress: () -> Unit,
) {
    // The keypad goes above the bottom menu; onKeyDownEvent fires on each key press, and
    // onZeroLongPress fires on a long press of 0.
    AppTheme {
        Column {
            KeypadWithKeyEvents(onKeyDownEvent, onZeroLongPress)
            BottomMenu(onDelete, onClear, centerMenuItem, centerMenuContent, centerLabelContent, startMenuItem)
        }
    }
}

@Composable
fun MainMenuItem(mainMenuItem: MenuItem) {
    Box(contentAlignment = Alignment.Center) {
        Surface(
            shape = CircleShape,
            color = mainMenuItem.iconBackground,
            elevation = 4.5.dp
        ) {
            // clickable sits after size(56.dp) and before padding(12.dp), so the whole 56dp circle
            // takes taps while the icon draws in the inner 32dp. The icon has no content
            // description.
            Icon(
                painter = painterResource(mainMenuItem.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clickable(onClick = mainMenuItem.onClick)
                    .padding(12.dp),
                tint = mainMenuItem.iconTint
            )
        }
    }
}

@Composable
fun SideMenuItem(sideMenuItem: MenuItem) {
    // The 56dp minimum size sets the touch target even when the icon is smaller. The item's text
    // becomes the icon's content description.
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 56.dp, minHeight = 56.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = sideMenuItem.onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(sideMenuItem.icon),
            contentDescription = sideMenuItem.text,
            tint = sideMenuItem.iconTint
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomMenu(
    onDelete: () -> Unit,
    onClear: () -> Unit,
    centerMenuItem: MenuItem? = null,
    centerMenuContent: (@Composable () -> Unit)? = null,
    centerLabelContent: (@Composable () -> Unit)? = null,
    startMenuItem: MenuItem? = null,
) {
    AppTheme {
        // The grid fills row by row with five items: start, center and delete in the first row,
        // then the start and center labels in the second. Each label lands under its item only
        // because of this order. Empty slots use a zero-size Spacer so later items keep their
        // columns. Scrolling is off.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(bottom = 14.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            userScrollEnabled = false
        ) {
            item {
                if (startMenuItem != null) SideMenuItem(startMenuItem) else Spacer(Modifier)
            }
            item {
                // A centerMenuItem takes precedence over centerMenuContent; if neither is given,
                // the slot is left empty.
                when {
                    centerMenuItem != null -> MainMenuItem(centerMenuItem)
                    centerMenuContent != null -> centerMenuContent()
                    else -> Spacer(Modifier)
                }
            }
            item {
                // A tap deletes one character; a long press clears the field.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = 56.dp, minHeight = 56.dp)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            role = Role.Button,
                            onLongClick = onClear,
                            onClick = onDelete,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_delete_keyboard),
                        contentDescription = null,
                        tint = SpruceColorProvider.colors.textPrimary,
                    )
                }
            }
            item {
                if (startMenuItem != null) MenuLabel(startMenuItem.text) else Spacer(Modifier)
            }
            item {
                // The label follows the same precedence as the slot above: if centerMenuItem is
                // set, its text is shown and centerLabelContent is ignored.
                when {
                    centerMenuItem != null -> MenuLabel(centerMenuItem.text)
                    centerLabelContent != null -> centerLabelContent()
                    else -> Spacer(Modifier)
                }
            }
        }
    }
}

@Composable
fun KeypadWithKeyEvents(
    onKeyDownEvent: (KeyEvent) -> Unit = {},
    onZeroLongPress: () -> Unit = {},
) {
    val context = LocalContext.current
    // Only key-down is forwarded; the release with pressed false is dropped here. Clicks are
    // ignored, and only a long press reported as KEYCODE_PLUS reaches onZeroLongPress. Key reports
    // that code for a long press on 0.
    KeyPad(
        indication = ripple(),
        onPressed = { pressed, keyCode ->
            if (pressed) {
                onKeyDownEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            }
        },
        onClick = {},
        onLongClick = { keyCode ->
            if (keyCode == KeyEvent.KEYCODE_PLUS) {
                onZeroLongPress()
            }
        }
    )
}

@Composable
fun KeyPad(
    modifier: Modifier = Modifier.fillMaxWidth(),
    indication: Indication = ripple(bounded = false),
    onPressed: (Boolean, Int) -> Unit = { _, _ -> },
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
) {
    val isInspectionMode = LocalInspectionMode.current
    AppTheme {
        val context = LocalContext.current
        val keypadTag = rememberSaveable(Unit) { mutableStateOf("ComposeKeypad") }
        val hapticFeedback = LocalHapticFeedback.current
        // Created once per KeyPad composition. It is null in inspection mode, such as previews, so
        // no audio is set up there, and handleKeyPressed skips its work there as well.
        val toneGenerator = remember {
            if (isInspectionMode) {
                null
            } else {
                ToneManager(context).apply { initialize() }
            }
        }
        // Shared by all twelve keys, so the tone stops only after the last held key is released.
        // Example: press 2, giving [2] and its tone; press 5, giving [5] appended and a new tone;
        // release 2, leaving [5] so nothing stops; release 5, leaving an empty list, so stopTone
        // is called.
        val pressedKeys = remember { mutableStateListOf<Int>() }
        if (!isInspectionMode) {
            // The block returns AudioDisposer(toneGenerator) as its DisposableEffectResult, so its
            // dispose runs when KeyPad leaves composition.
            DisposableEffect(Unit) { AudioDisposer(toneGenerator) }
        }
        // The keys are listed row by row for the three-column grid: 1 2 3, 4 5 6, 7 8 9, * 0 #.
        // Each pair holds the large label first and the small sub-label second.
        val keys by rememberSaveable {
            mutableStateOf(
                listOf(
                    KeyData(KeyEvent.KEYCODE_1, "1" to ""),
                    KeyData(KeyEvent.KEYCODE_2, "2" to "ABC"),
                    KeyData(KeyEvent.KEYCODE_3, "3" to "DEF"),
                    KeyData(KeyEvent.KEYCODE_4, "4" to "GHI"),
                    KeyData(KeyEvent.KEYCODE_5, "5" to "JKL"),
                    KeyData(KeyEvent.KEYCODE_6, "6" to "MNO"),
                    KeyData(KeyEvent.KEYCODE_7, "7" to "PQRS"),
                    KeyData(KeyEvent.KEYCODE_8, "8" to "TUV"),
                    KeyData(KeyEvent.KEYCODE_9, "9" to "WXYZ"),
                    KeyData(KeyEvent.KEYCODE_STAR, "*" to ""),
                    KeyData(KeyEvent.KEYCODE_0, "0" to "+"),
                    KeyData(KeyEvent.KEYCODE_POUND, "#" to "")
                )
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            userScrollEnabled = false
        ) {
            val keyList = keys
            // Each key's press change goes first to the caller's onPressed and then to
            // handleKeyPressed for tone and haptics; clicks and long presses go to the caller
            // unchanged.
            items(keyList) { keyData ->
                Key(
                    indication = indication,
                    keyData = keyData,
                    onPressed = { pressed, keyCode ->
                        onPressed(pressed, keyCode)
                        handleKeyPressed(isInspectionMode, pressedKeys, toneGenerator, hapticFeedback, pressed, keyCode)
                    },
                    onClick = onClick,
                    onLongClick = onLongClick,
                )
            }
        }
    }
}

/**
 * Plays the key tone and haptic feedback while a key is held and stops the tone
 * once no key is pressed anymore. Does nothing in inspection mode.
 */
internal fun handleKeyPressed(
    isInspectionMode: Boolean,
    pressedKeys: SnapshotStateList<Int>,
    toneGenerator: ToneManager?,
    hapticFeedback: HapticFeedback,
    pressed: Boolean,
    keyCode: Int,
) {
    // On press, the key is added, its tone starts, and haptic feedback fires. The early return
    // keeps the release path from running in the same call.
    if (!isInspectionMode) {
        if (pressed) {
            pressedKeys.add(keyCode)
            toneGenerator?.playTone(toneForKeyCode(keyCode), -1)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            return
        }
        // remove drops only the first matching entry, so each release cancels one press. A release
        // for a key not in the list changes nothing, and if the list is then empty, stopTone still
        // runs.
        pressedKeys.remove(keyCode)
        if (pressedKeys.isEmpty() && toneGenerator != null) {
            toneGenerator.stopTone()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Key(
    modifier: Modifier = Modifier,
    indication: Indication = ripple(bounded = false),
    keyData: KeyData,
    onPressed: (Boolean, Int) -> Unit,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    enabled: Boolean = true,
) {
    // The same interaction source drives both the press state and the combinedClickable gestures,
    // so isPressed tracks touches on this key alone.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Runs on each change of isPressed, including the first composition. That means every key
    // reports onPressed(false, keyCode) once when it appears, which handleKeyPressed treats as a
    // release.
    LaunchedEffect(isPressed) {
        onPressed(isPressed, keyData.keyCode)
    }
    // The clip comes before combinedClickable, so a bounded ripple is cut to the 12dp rounded
    // corners. The bottom padding lies inside the touch area and lifts the labels within it.
    Box(
        modifier = modifier
            .sizeIn(minWidth = 56.dp, minHeight = 56.dp)
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Button,
                onLongClick = {
                    // a long press on 0 is reported as "+"
                    if (keyData.keyCode == KeyEvent.KEYCODE_0) {
                        onLongClick(KeyEvent.KEYCODE_PLUS)
                    } else {
                        onLongClick(keyData.keyCode)
                    }
                },
                onClick = { onClick(keyData.keyCode) }
            )
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // A disabled key is drawn at ContentAlpha.disabled; an enabled key keeps the alpha it
        // inherits.
        val contentAlpha = if (enabled) {
            LocalContentAlpha.current
        } else {
            ContentAlpha.disabled
        }
        CompositionLocalProvider(LocalContentAlpha provides contentAlpha) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val primaryColor = SpruceColorProvider.colors.textPrimary
                CompositionLocalProvider(LocalContentColor provides primaryColor) {
                    Text(text = keyData.keyText.first, fontSize = 34.sp, fontWeight = FontWeight.Normal)
                }
                Spacer(Modifier.height(0.dp))
                val secondaryColor = SpruceColorProvider.colors.textSecondary
                CompositionLocalProvider(LocalContentColor provides secondaryColor) {
                    // For keys 1, * and # the sub-label is an empty string, but the Text is still
                    // laid out, so the digits stay aligned with the lettered keys.
                    Text(text = keyData.keyText.second, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/**
 * Label under a bottom menu item: one line of 12sp semi-bold text, centred, with 10dp above it.
 */
@Composable
private fun MenuLabel(text: String) {
    // The color is fixed to textPrimary rather than taken from LocalContentColor. Labels longer
    // than one line are cut with an ellipsis.
    Text(
        text = text,
        modifier = Modifier.padding(top = 10.dp),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        color = SpruceColorProvider.colors.textPrimary,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
