/*
 * Draws two parts of a stepped screen as stateless composables whose caller owns every value
 * shown. Acknowledgement is a checkbox row: tapping anywhere in the row reports the flipped value
 * through onCheckedChange, and the caller must pass the new checked value back in for the box to
 * change. StepCount puts a 40 dp icon beside a small label stacked over a larger description, and
 * swaps the icon between a completed-step drawable and a rendered step number.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import coil.compose.AsyncImage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.ImageRequest

@Composable
fun Acknowledgement(
    acknowledgmentText: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // toggleable calls onValueChange with the opposite of checked, so a tap on an unchecked row
    // sends true; with a null onCheckedChange the tap is dropped and the box stays as it is.
    Row(
        modifier = Modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = {
                    onCheckedChange?.invoke(it)
                }
            )
            .padding(12.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing null also keeps the checkbox from being a click target of its own, so one tap is
        // not handled twice.
        Checkbox(
            checked = checked,
            onCheckedChange = null // the row handles toggling
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = acknowledgmentText,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            ),
        )
    }
}

@Composable
fun StepCount(
    modifier: Modifier,
    checked: Boolean,
    step: Int,
    stepText: String,
    stepDescription: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The context is needed to turn the colour resources into colour ints for the rendered
        // number.
        val context = LocalContext.current
        // A completed step shows a check icon, otherwise the step number is drawn
        val model = if (checked) {
            R.drawable.ic_step_complete
        } else {
            // For unchecked step 3, the text "3" is drawn with the two colours.
            ImageRequest.fromText(
                step.toString(),
                ContextCompat.getColor(context, R.color.blue_2),
                20,
                ContextCompat.getColor(context, R.color.blue_9)
            )
                .rememberCoilModel()
        }
        // The model is either a drawable id or the text request; with a null content description,
        // accessibility services skip the icon and rely on the texts beside it.
        AsyncImage(
            modifier = Modifier.height(40.dp).width(40.dp),
            model = model,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stepText,
                color = SpruceColorProvider.colors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stepDescription,
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
