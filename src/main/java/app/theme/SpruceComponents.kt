/*
 * Material 2 wrappers that give buttons, a dialog, a switch and text fields the app's palette and
 * an 8dp corner shape, then pass each other argument to the Material component unchanged. Colours
 * come from SpruceColorProvider.colors, read each time a wrapper composes, either in a parameter
 * default or in the body. Text fields default to SpruceTextStyleProvider's bodyLarge. Both text
 * field overloads take their colours from spruceTextFieldColors, so a colour change there reaches
 * both.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * One shared shape. SpruceButton and SpruceOutlinedButton use it unless the caller passes a shape,
 * and SpruceAlertDialog always uses it, so changing the radius here changes all three.
 */
private val buttonShape = RoundedCornerShape(8.dp)

/**
 * The primary button: brand blue with light text, grey while disabled.
 */
@Composable
fun SpruceButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = buttonShape,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = SpruceColorProvider.colors.primary,
        contentColor = SpruceColorProvider.colors.onPrimary,
        disabledBackgroundColor = SpruceColorProvider.colors.inactive,
        disabledContentColor = SpruceColorProvider.colors.onPrimary,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    // Passing elevation = null turns off Material's resting and pressed shadows. The colours
    // default is evaluated only when the caller omits colors, so a caller's own ButtonColors also
    // replaces the grey disabled look. With the default, a disabled button keeps onPrimary content
    // and changes only its background.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors,
        content = content,
    )
}

/**
 * A borderless button in the brand blue, for secondary actions.
 */
@Composable
fun SpruceTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the content colours are set, so the button keeps Material's text-button shape and
    // padding and draws no background. When disabled, its content turns the inactive grey.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = SpruceColorProvider.colors.primary,
            disabledContentColor = SpruceColorProvider.colors.inactive,
        ),
        content = content,
    )
}

/**
 * A button outlined in the brand blue on the palette's background.
 */
@Composable
fun SpruceOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = buttonShape,
    border: BorderStroke = BorderStroke(1.dp, SpruceColorProvider.colors.primary),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = SpruceColorProvider.colors.background,
        contentColor = SpruceColorProvider.colors.primary,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    // There is no enabled parameter, so OutlinedButton gets its own default. A caller passing
    // colors replaces both the background and the blue content, while the border stays blue unless
    // border is passed too.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = border,
        colors = colors,
        content = content,
    )
}

/**
 * A Material alert dialog on the palette's background, its text in the primary text colour.
 */
@Composable
fun SpruceAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
) {
    // Shape and colours are fixed here, and callers can't change them through this function.
    // contentColor becomes the default colour for whatever the title and text slots draw.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = title,
        text = text,
        shape = buttonShape,
        backgroundColor = SpruceColorProvider.colors.background,
        contentColor = SpruceColorProvider.colors.textPrimary,
    )
}

/**
 * A switch whose thumb and track take the brand blue when on.
 */
@Composable
fun SpruceSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The palette is read once, so all four colours come from the same read. The disabled colours
    // are left to SwitchDefaults, which derives them from these.
    val colors = SpruceColorProvider.colors
    // The caller owns checked and must pass the new value back from onCheckedChange for the thumb
    // to move. With a null onCheckedChange the switch shows its state but does not react to taps.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colors.primary,
            checkedTrackColor = colors.primary,
            uncheckedThumbColor = colors.background,
            uncheckedTrackColor = colors.inactive,
        ),
    )
}

/**
 * An outlined text field: the border turns brand blue while focused and the error colour when
 * [isError]; the label and placeholder take the secondary and tertiary text colours.
 */
@Composable
fun SpruceTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = SpruceTextStyleProvider.textStyle.bodyLarge,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) {
    // By default maxLines follows singleLine: singleLine = true gives 1, and false gives
    // Int.MAX_VALUE. With a String value the field keeps the cursor and selection itself between
    // edits.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = spruceTextFieldColors(),
    )
}

/** [SpruceTextField] for a [TextFieldValue] (text with its selection), in the same look. */
@Composable
fun SpruceTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = SpruceTextStyleProvider.textStyle.bodyLarge,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
) {
    // Same arguments as the String overload, so a change to one must be copied to the other. The
    // caller must store and pass back each TextFieldValue from onValueChange, or typing, cursor
    // moves and selections are undone on the next recomposition.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = spruceTextFieldColors(),
    )
}

/**
 * One colour set for both SpruceTextField overloads. It is rebuilt each time a field composes,
 * from the palette at that moment.
 */
@Composable
private fun spruceTextFieldColors(): TextFieldColors {
    val colors = SpruceColorProvider.colors
    // Slots not named here, such as disabled text, icons and background, keep TextFieldDefaults'
    // values. The label follows the border: brand blue when focused, the error colour when
    // isError, and textSecondary otherwise.
    return TextFieldDefaults.outlinedTextFieldColors(
        textColor = colors.textPrimary,
        cursorColor = colors.primary,
        errorCursorColor = colors.error,
        focusedBorderColor = colors.primary,
        unfocusedBorderColor = colors.border,
        errorBorderColor = colors.error,
        focusedLabelColor = colors.primary,
        unfocusedLabelColor = colors.textSecondary,
        errorLabelColor = colors.error,
        placeholderColor = colors.textTertiary,
    )
}
