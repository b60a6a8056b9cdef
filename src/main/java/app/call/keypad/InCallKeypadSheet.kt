/*
 * Builds an in-call dialpad sheet in Compose: a header with a close icon, a field showing the
 * typed digits, and a keypad with a bottom menu. InCallKeypadSheet applies the app theme and a
 * Column, and KeypadSheetContent lays out its children inside that column. One remembered keypad
 * state object is shared by the field and the keypad, so key presses, delete, clear and the zero
 * long-press all edit the value the field shows. Each key-down event is handled by that state
 * first and then passed to the caller's onKeyEvent.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import android.view.KeyEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.keypad.KeypadTextField
import com.zalrelin.messenger.keypad.KeypadWithBottomMenu
import com.zalrelin.messenger.keypad.rememberKeyPadTextFieldState
import app.theme.SpruceTheme as AppTheme

/**
 * The Column supplies the ColumnScope that KeypadSheetContent is declared on, so the sheet content
 * can only be called from inside it.
 */
@Composable
fun InCallKeypadSheet(
    onMinimizeClick: () -> Unit = {},
    onMainMenuItemClick: () -> Unit,
    onHideKeypadClick: () -> Unit = {},
    onKeyEvent: (KeyEvent) -> Unit = {},
) {
    AppTheme {
        Column {
            // The hide-keypad button minimizes the sheet as well
            KeypadSheetContent(
                onMinimizeClick = onMinimizeClick,
                onHideKeypad = onMinimizeClick,
                onKeyEvent = onKeyEvent,
            )
        }
    }
}

/**
 * Declared on ColumnScope so that the text field below can use
 * Modifier.align(Alignment.CenterHorizontally), which exists only inside a column.
 */
@Composable
private fun ColumnScope.KeypadSheetContent(
    onMinimizeClick: () -> Unit,
    onHideKeypad: () -> Unit,
    onKeyEvent: (KeyEvent) -> Unit,
) {
    Box(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = 0.dp),
    ) {
        // The clip comes before clickable so the press ripple is circular, and padding after size
        // draws the icon in a 24 dp area (56 minus 16 on each side) while the whole 56 dp circle
        // still takes taps.
        Icon(
            painter = painterResource(org.rm3l.maoni.R.drawable.abc_ic_clear_material),
            contentDescription = "minimize",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onMinimizeClick)
                .size(56.dp)
                .padding(16.dp),
        )
        Text(
            text = "",
            modifier = Modifier.align(Alignment.Center),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    Spacer(Modifier.height(0.dp))

    // The initial value is an empty TextFieldValue, and the same state instance is handed to both
    // the field and the keypad below.
    val keypadState = rememberKeyPadTextFieldState(TextFieldValue())

    KeypadTextField(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textFieldValueState = keypadState.textFieldValueState,
        onValueChange = keypadState::onValueChange,
    )
    Spacer(Modifier.height(16.dp))
    // The local state handles each key-down event before the caller's onKeyEvent receives it.
    KeypadWithBottomMenu(
        onDelete = keypadState::onDelete,
        onClear = keypadState::onClear,
        centerMenuContent = { HideKeypadButton(onHideKeypad) },
        onKeyDownEvent = { event ->
            keypadState.onKeyDownEvent(event)
            onKeyEvent(event)
        },
        onZeroLongPress = keypadState::onZeroLongPress,
    )
}

@Composable
private fun HideKeypadButton(onClick: () -> Unit) {
    // sizeIn keeps the tap area at least 56 dp in each direction, and the text fills that box so
    // the label is centred in it.
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 56.dp, minHeight = 56.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.hide_keypad),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}
