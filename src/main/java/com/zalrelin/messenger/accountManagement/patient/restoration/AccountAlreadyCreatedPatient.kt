/*
 * Shows the patient screen used when an account cannot be restored, with a sign-in link, a support
 * link and a help section. The public composable registers a back handler and wraps the private
 * layout in the theme, handing it a callback that restarts the app and finishes the activity. The
 * layout builds two annotated strings, each with one tagged link span, and passes them to
 * clickable text. The sign-in tag runs the callback, while the support tag carries a URI that is
 * opened with a view intent. Both back and the sign-in link end the activity and launch the
 * restart intent.
 */
package com.zalrelin.messenger.accountManagement.patient.restoration

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.BulletItem as bulletContent
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.getNormalTextStyle
import com.zalrelin.messenger.utils.IntentFactory.restartAppIntent
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun AccountAlreadyCreatedPatient(composeNavigator: ComposeNavigator) {
    val context = LocalContext.current
    // Null when the context is not a ComponentActivity; then no back callback is registered and
    // the finish calls are skipped through the safe calls.
    val activity = context as? ComponentActivity
    val owner = LocalLifecycleOwner.current
    // remember keeps one lambda across recompositions, so the same instance goes to the back
    // callback and to the sign-in path; it captures the context of the first composition.
    val restartApp = remember { { context.startActivity(restartAppIntent(context)) } }
    // Back finishes the activity and restarts the app.
    LaunchedEffect(Unit) {
        // The Unit key makes this run once while the composable stays in composition, and tying
        // the callback to the lifecycle owner lets the dispatcher drop it when that owner is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            owner,
            RestartOnBackPressedCallback(activity, restartApp),
        )
    }
    spruceTheme {
        // This lambda restarts the app and finishes the activity. The sign-in link below runs it.
        AccountAlreadyCreatedPatientMain {
            // The restart intent is launched first; if the activity is null, only the restart
            // happens.
            restartApp()
            // Finish this activity.
            activity?.finish()
        }
    }
}

@Composable
private fun AccountAlreadyCreatedPatientMain(restartApp: () -> Unit) {
    val context = LocalContext.current
    // The scaffold's content padding goes on the Box, so the column is laid out inside the
    // scaffold's area.
    scaffoldWithInsets(modifier = Modifier, scaffoldState = rememberScaffoldState()) { padding ->
        Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.Center) {
            val scrollState = rememberScrollState()
            // Scrolling keeps all content reachable on short screens; the bottom safe-drawing
            // inset is added after the 16dp padding, so the last spacer clears the system bar.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().verticalScroll(scrollState)
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(42.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_spruce_account_creation),
                    contentDescription = null,
                    modifier = Modifier.height(28.dp),
                )
                Spacer(Modifier.height(44.dp))
                Text(
                    text = stringResource(R.string.unable_to_restore_account),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(27.dp))
                Text(
                    text = stringResource(R.string.unable_to_restore_account_explanation_1),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(Modifier.height(27.dp))
                Text(
                    text = stringResource(R.string.unable_to_restore_account_explanation_2),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(Modifier.height(27.dp))

                // One normal-weight 17sp style is shared by both link paragraphs and passed to the
                // clickable text, so link and body text match in size.
                val textStyle = getNormalTextStyle().copy(fontSize = 17.sp, fontWeight = FontWeight.Normal)
                val linkTextColor =
                    SpruceColorProvider.colors.primary

                // Built once with no keys, so the style, link color and strings from the first
                // composition are kept even if they change later.
                val signInWithPhoneNumber =
                    remember {
                        mutableStateOf(
                            buildAnnotatedString {
                                // The outer style covers the whole string; the annotation opened
                                // next is closed by the pop after the link, so only the sign-in
                                // words carry the "signIn" tag. Its value is empty because the
                                // click handler below does not read it.
                                pushStyle(textStyle.toSpanStyle())
                                pushStringAnnotation(tag = "signIn", annotation = "")
                                withStyle(textStyle.copy(color = linkTextColor).toSpanStyle()) {
                                    append(context.getString(R.string.sign_into_spruce))
                                }
                                pop()
                                append(" ")
                                append(context.getString(R.string.unable_to_restore_account_explanation_5))
                                // Closes the outer style pushed first, leaving the builder's stack
                                // empty.
                                pop()
                            },
                        )
                    }

                bulletContent(
                    R.string.bullet,
                    modifier = Modifier.padding(start = 8.dp),
                ) {
                    // Passes the same tag name that was pushed above, so the click is tied to the
                    // sign-in span.
                    AnnotatedClickableText(
                        text = signInWithPhoneNumber.value,
                        textStyle = textStyle,
                        annotation = "signIn",
                    ) {
                        restartApp()
                    }
                }

                val contactSupport =
                    remember {
                        mutableStateOf(
                            buildAnnotatedString {
                                pushStyle(textStyle.toSpanStyle())
                                append("Or ")
                                val supportUrl = DeepLinkRouter.supportUri()
                                // Here the annotation value is the support URI as a string, which
                                // the override below reads back.
                                pushStringAnnotation(tag = "contactSupport", annotation = supportUrl.toString())
                                withStyle(textStyle.copy(color = linkTextColor).toSpanStyle()) {
                                    append(context.getString(R.string.contact_spruce_support))
                                }
                                pop()
                                append(" ")
                                append(context.getString(R.string.unable_to_restore_account_explanation_6))
                                pop()
                            },
                        )
                    }

                bulletContent(
                    R.string.bullet,
                    modifier = Modifier.padding(start = 8.dp),
                ) {
                    // The override ignores its first argument and treats the second as the URI
                    // string, opening it with an ACTION_VIEW intent from this context.
                    AnnotatedClickableText(
                        text = contactSupport.value,
                        textStyle = textStyle,
                        annotation = "contactSupport",
                        overrideClick =
                            { _, uriString ->
                                val intent = Intent(Intent.ACTION_VIEW, uriString.toUri())
                                context.startActivity(intent)
                            },
                    )
                }

                Spacer(Modifier.height(27.dp))

                // Shared help section, placed below the two bullets and followed by a bottom
                // spacer.
                ifNeedHelpOrHaveQuestions()

                Spacer(Modifier.height(27.dp))
            }
        }
    }
}
