/*
 * Shows the schedules screen: a themed scaffold with the shared top bar, then a scrollable,
 * centered column with an icon, a title and a description in which the website name can be tapped.
 * SchedulesFragmentScreen only applies the theme and hands it ComposableSingletonsScreen's
 * lambda-2, which calls SchedulesFragmentContent. The description is an annotated string in which
 * the website text carries a "link" annotation holding the website string resource. The click
 * handler looks up that annotation at the tapped offset and sends its value to the URI handler.
 */
package schedules

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import com.zalrelin.messenger.R

@Composable
fun SchedulesFragmentScreen() {
    spruceTheme(content = ComposableSingletonsScreen.`lambda-2`)
}

@Composable
internal fun SchedulesFragmentContent() {
    val scaffoldState = rememberScaffoldState()
    // The string lookups below run inside the remember block, which is not composable and so
    // cannot call stringResource.
    val context = LocalContext.current
    // The Box applies the padding the scaffold hands to its content, so the column is laid out
    // within it.
    scaffoldWithInsets(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = ComposableSingletonsScreen.`lambda-5`
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The padding and the bottom navigation-bar inset come after verticalScroll, so they
            // sit inside the scrolled content and the last text can scroll clear of the navigation
            // bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                Image(
                    painter = painterResource(R.drawable.ic_web_schedules),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp)
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.schedules_switch_to_web_title),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    )
                )
                Spacer(Modifier.height(12.dp))
                val uriHandler = SpruceUriHandlerProvider.uriHandler
                val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
                val linkColor = SpruceColorProvider.colors.primary
                val textColor = SpruceColorProvider.colors.textPrimary
                // Description text with the website part annotated as a "link"
                val description by remember {
                    // remember has no keys, so the string, its colors and its texts are built on
                    // first composition and kept. Later changes to the values captured above do
                    // not rebuild it.
                    mutableStateOf(
                        buildAnnotatedString {
                            pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                            append(context.getString(R.string.schedules_description_1))
                            append(" ")
                            // The annotation covers only the website text, up to the next pop. If
                            // schedules_description_1 is 10 characters, the space puts
                            // "scheduling-web.example" (22 characters) at offsets 11 to 32.
                            pushStringAnnotation("link", context.getString(R.string.spruce_website))
                            withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                                append("scheduling-web.example")
                            }
                            pop()
                            append(" ")
                            append(context.getString(R.string.schedules_description_2))
                            // Closes the base style pushed first. Pops must mirror pushes, and the
                            // earlier pop closes the annotation.
                            pop()
                        }
                    )
                }
                // In that example a tap at offset 11 finds the annotation and opens the website. A
                // tap at offset 10 (the space) finds nothing and does nothing.
                ClickableText(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyStyle.copy(textAlign = TextAlign.Left),
                    onClick = { offset ->
                        description.getStringAnnotations("link", offset, offset).firstOrNull()?.let {
                            // The item is the website string resource, not the displayed text, so
                            // the target can differ from what is shown.
                            uriHandler.openUri(it.item)
                        }
                    }
                )
            }
        }
    }
}
