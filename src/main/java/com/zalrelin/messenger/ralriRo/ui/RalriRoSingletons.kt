/*
 * Holds ready-made Compose content lambdas for the ralriRo screens. These cover list blocks,
 * header and footer texts, and dialog titles, bodies and button labels. Each val is built once,
 * when the object is first initialized, so every caller shares the same lambda instance. Strings
 * and styles are read inside the lambdas when they compose, so they follow the current locale and
 * theme. Receivers decide where a lambda can run: LazyItemScope lambdas run inside lazy list
 * items, and RowScope lambdas run inside row slots such as button content.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Being an object, its lambdas are stable references, and Compose can compare them across
 * recompositions.
 */
internal object RalriRoSingletons {
    /**
     * Draws a top gap, a full-width text block, a gap, a divider, the add row and a list divider,
     * in that order, as one lazy item.
     */
    val listContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        Text(
            text = LoremIpsum(10).values.joinToString("\n"),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(Modifier.height(12.dp))
        Divider()
        AddRalriRoWithTitle(onClick = {})
        ListDivider()
    }

    /**
     * Draws only a ListDivider, for placing between list items.
     */
    val listItem: @Composable LazyItemScope.() -> Unit = {
        ListDivider()
    }

    /**
     * Private, so only code in this object can use it. Its onClick is an empty lambda, so a tap
     * triggers no action.
     */
    private val emptyState: @Composable () -> Unit = {
        EmptyState(onClick = {})
    }

    /**
     * Both callbacks are empty lambdas, so confirming or dismissing here changes nothing.
     */
    private val confirmDialog: @Composable () -> Unit = {
        NtrNumberRemoveDialog(onConfirm = {}, onDismiss = {})
    }

    /**
     * Fills the width so the text wraps across the full row instead of shrinking to its content.
     */
    private val headerText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.numbers_to_ring),
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    /**
     * Uses labelLarge with onPrimary, unlike the header's bodyLarge with textPrimary.
     */
    private val footerText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.numbers_to_ring_footer),
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.onPrimary)
        )
    }

    /**
     * Shows the same string as headerText, but with titleLarge and no width modifier, so it takes
     * only its own width.
     */
    private val subtitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.numbers_to_ring),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    private val caption: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.tap_to_select),
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.onPrimary)
        )
    }

    /**
     * Public, and shows the same string as footerText, but with bodyLarge and textPrimary.
     */
    val secondaryBody: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.numbers_to_ring_footer),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    /**
     * The error color marks this as a destructive label. It keeps the default text style.
     */
    val removeItem: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.remove),
            color = SpruceColorProvider.colors.error
        )
    }

    /**
     * Sets no style or color, so the text keeps whatever defaults the enclosing slot provides.
     */
    val okButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    val turnOffButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.turn_off),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.onPrimary)
        )
    }

    /**
     * Uses the same string and style as cancelRemoveButton, but as a separate instance.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.onPrimary)
        )
    }

    /**
     * Shows the title for the turn-off dialog. It pairs with turnOffText, turnOffButton and
     * cancelButton.
     */
    val turnOffTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.turn_off_ntr_dialogue_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    val turnOffText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.turn_off_ntr_dialogue_text),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    val removeButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.remove),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.onPrimary)
        )
    }

    val cancelRemoveButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.onPrimary)
        )
    }

    /**
     * Shows the title for the removal dialog. It pairs with removeDialogText, removeButton and
     * cancelRemoveButton.
     */
    val removeTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.remove_ntr_dialogue_title),
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    val removeDialogText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.remove_ntr_dialogue_text),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}
