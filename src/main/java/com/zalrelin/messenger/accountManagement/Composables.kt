/*
 * Small building blocks for account forms: bullet rows, plain name lists, a help line with a
 * support link, text and password fields, and full-width 48 dp buttons. Every piece reads the
 * Spruce text styles and colours at composition. Callers own all field text and receive changes
 * through callbacks. The only state kept here is the password field's show/hide flag, which is
 * saved across recreation.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

/**
 * Shared pieces of the account screens (deletion, deactivation, restoration and verification).
 */

// A bullet (its string resource) before content of the caller's, such as a linked sentence.
@Composable
fun BulletItem(
    bullet: Int = R.string.bullet,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, then full width is applied. The bullet is a string
    // resource id, so each screen can swap the mark.
    Row(modifier = modifier.fillMaxWidth()) {
        Text(text = stringResource(bullet), style = SpruceTextStyleProvider.textStyle.bodyLarge)
        Spacer(modifier = Modifier.width(8.dp))
        content()
    }
}

// The organizations a patient account is connected to, one name a line.
@Composable
fun OrganizationList(
    organizations: List<AccountDeletionViewModel.ConnectedOrganizationData>,
    modifier: Modifier = Modifier,
) {
    // A plain Column composes every name at once. An empty list leaves an empty, full-width
    // column.
    Column(modifier = modifier.fillMaxWidth()) {
        organizations.forEach { organization ->
            Text(
                text = organization.name,
                modifier = Modifier.padding(vertical = 8.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
        }
    }
}

// The teammates a step concerns, one name a line.
@Composable
fun TeammateList(teammates: List<SimpleEntity>, modifier: Modifier = Modifier) {
    // Same layout and style as OrganizationList, taking its names from SimpleEntity.
    Column(modifier = modifier.fillMaxWidth()) {
        teammates.forEach { teammate ->
            Text(
                text = teammate.name,
                modifier = Modifier.padding(vertical = 8.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
        }
    }
}

// One warning line with a bullet; formatArgs fill the string's placeholders.
@Composable
fun bulletText(label: Int, vararg formatArgs: Any) {
    // Unlike BulletItem, the mark here is fixed and the text comes from a resource, with no
    // modifier or custom content.
    val style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(text = "\u2022", style = style)
        Spacer(modifier = Modifier.width(8.dp))
        // formatArgs are spread into the resource's format. Supplying fewer arguments than the
        // string has placeholders makes formatting throw.
        Text(text = stringResource(label, *formatArgs), style = style)
    }
}

// The line under a form: the help sentence in the given colour, its "contact support" part a link
// to the support address.
@Composable
fun ifNeedHelpOrHaveQuestions(textColor: Color = SpruceColorProvider.colors.textSecondary) {
    val style = SpruceTextStyleProvider.textStyle.bodyMedium
    val linkColor = SpruceColorProvider.colors.primary
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    // The link target is the support email from resources behind a mailto: scheme, so it opens a
    // mail app rather than a web page.
    val supportUri = "mailto:" + stringResource(R.string.support_email)
    val text = buildAnnotatedString {
        withStyle(style.copy(color = textColor).toSpanStyle()) {
            append(stringResource(R.string.if_you_need_help_or_have_questions))
            // The space stays in the plain span so that it is not part of the tappable link.
            append(" ")
        }
        // Only the text between this push and the pop below carries the tag, so only the "contact
        // support" words open the link.
        pushStringAnnotation(tag = "contactSupport", annotation = supportUri)
        withStyle(style.copy(color = linkColor).toSpanStyle()) {
            append(stringResource(R.string.contact_support))
        }
        pop()
    }
    // A tap reports a character offset. The lookup with start and end both set to that offset
    // returns the annotation covering that character. A tap on the plain sentence finds none and
    // does nothing.
    ClickableText(text = text, modifier = Modifier.fillMaxWidth(), style = style) { offset ->
        text.getStringAnnotations("contactSupport", offset, offset).firstOrNull()?.let {
            uriHandler.openUri(it.item)
        }
    }
}

// A single-line field with a hint, for the confirmation phrase the user types.
@Composable
fun simpleTextField(
    text: String,
    onTextValueChange: (String) -> Unit,
    hint: Int,
    modifier: Modifier = Modifier,
) {
    // The hint is a placeholder, not a label, so it disappears as soon as the user types.
    OutlinedTextField(
        value = text,
        onValueChange = onTextValueChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(stringResource(hint)) },
    )
}

// A password field whose trailing icon shows or hides the typed password.
@Composable
fun PasswordOutlinedTextField(
    modifier: Modifier = Modifier,
    password: String,
    onPasswordChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Starts hidden and keeps its state across rotation, independent of the password text the
    // caller holds.
    var shown by rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = password,
        onValueChange = onPasswordChanged,
        modifier = modifier,
        singleLine = true,
        label = { Text(stringResource(R.string.password)) },
        visualTransformation = if (shown) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        keyboardActions = keyboardActions,
        trailingIcon = {
            IconButton(onClick = { shown = !shown }) {
                // The icon and its content description follow the flag: the crossed eye with "Hide
                // password" while the text is shown.
                Icon(
                    if (shown) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                    if (shown) "Hide password" else "Show password",
                )
            }
        },
    )
}

// The primary button that moves a flow on.
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
) {
    // A fixed 48 dp height and full width are added after the caller's modifier.
    SpruceButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
    ) {
        Text(text)
    }
}

// The button of a destructive step (delete, deactivate), in the error colour.
@Composable
fun redNextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // Same shape as PrimaryButton, but enabled has no default, so every caller must decide it.
    SpruceButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = SpruceColorProvider.colors.error,
            contentColor = SpruceColorProvider.colors.onPrimary,
        ),
    ) {
        Text(text)
    }
}
