/*
 * Shows a scrollable sheet listing a contact's endpoints to call, with a close button and a title
 * row on top. NumberToCallSheet works out which endpoint is selected from either an explicit id or
 * an Endpoint, moves it to the front of the list and draws each entry with NumberToCallItem,
 * putting dividers between entries. A tap on a row hands that Endpoint to onEndpointSelected.
 * Closing is left to onDismissSheet.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.SpruceTheme as AppTheme

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint

import kotlin.collections.sortedWith

@Composable
fun NumberToCallSheet(
        windowInsets: WindowInsets,
        onDismissSheet: () -> Unit = {},
        selectedEndpoint: Endpoint? = null,
        selectedEndpointId: String? = null,
        endpoints: List<Endpoint>,
        onEndpointSelected: (Endpoint) -> Unit,
        title: String? = null,
) {
    // Holds endpoints.lastIndex, and is recomputed only when the list size changes. For three
    // endpoints it is 2, so no divider follows the third row. For an empty list it is -1 and no
    // rows are drawn.
    val lastIndex by rememberSaveable(endpoints.size) { mutableIntStateOf(endpoints.lastIndex) }
    AppTheme {
        Surface(
            color = MaterialTheme.colors.surface,
            modifier =
                    Modifier.wrapContentHeight()
                            .heightIn(min = 400.dp)
                            .fillMaxWidth(),
        ) {
            // The insets padding is applied inside the scroll modifier, so the inset space scrolls
            // with the content.
            Column(Modifier.verticalScroll(rememberScrollState()).windowInsetsPadding(windowInsets)) {
                Row(
                        Modifier.heightIn(min = 64.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clip comes before clickable so the ripple is circular. Padding comes after
                    // size, so the touch target stays 56dp while the icon is drawn in the 24dp
                    // left inside.
                    Icon(
                            painter = painterResource(org.rm3l.maoni.R.drawable.abc_ic_clear_material),
                            "close",
                            Modifier.clip(CircleShape).clickable(onClick = onDismissSheet).size(56.dp).padding(16.dp)
                    )
                    // A non-null title replaces the default string resource, even when it is
                    // empty.
                    val headerTitle = title ?: stringResource(R.string.number_to_call)
                    Text(
                            headerTitle,
                            Modifier,
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold
                    )
                }

                // selectedEndpointId wins over selectedEndpoint when both are given.
                val selectedId = selectedEndpointId ?: selectedEndpoint?.id
                // The selected endpoint is listed first
                val sortedEndpoints =
                        endpoints.sortedWith { one, two ->
                            (two.id == selectedId) compareTo (one.id == selectedId)
                        }
                sortedEndpoints.forEachIndexed { index, endpoint ->
                    NumberToCallItem(
                            isSelected = selectedId == endpoint.id,
                            endpoint = endpoint,
                            onTap = onEndpointSelected
                    )
                    // Dividers only between items, none after the last one
                    if (index != lastIndex) Divider()
                }
            }
        }
    }
}

/**
 * Draws one tappable endpoint row. The whole padded area calls onTap with this endpoint, because
 * clickable is applied before the padding.
 */
@Composable
fun NumberToCallItem(
        isSelected: Boolean = false,
        endpoint: Endpoint,
        onTap: (Endpoint) -> Unit,
) {
    Column(
            Modifier.fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .clickable { onTap(endpoint) }
                    .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
    ) {
        // A row with a label shows two lines: the label in the large style, then displayValue in
        // the smaller secondary style. A row without a label shows only displayValue, promoted to
        // the large primary style.
        if (endpoint.label.isNotEmpty()) {
            val label = endpoint.label
            Text(
                    label,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                    endpoint.displayValue,
                    style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary)
            )
        } else {
            Text(
                    endpoint.displayValue,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
            )
        }

        // Only the selected row gets an extra secondary line under its values.
        if (isSelected) {
            Spacer(Modifier.height(4.dp))
            Text(
                    stringResource(R.string.number_for_this_conversation),
                    style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary)
            )
        }
    }
}
