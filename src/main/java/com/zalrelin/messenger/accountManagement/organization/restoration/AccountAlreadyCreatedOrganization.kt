/*
 * Shows a full-screen notice that an organization cannot be restored and offers two tappable
 * links: one signs in again by closing the activity and relaunching the app, the other opens the
 * support URI in an external viewer. The public composable wires the system back button to the
 * same close-and-relaunch action as the sign-in link. It then hands that action to the private
 * layout composable. That composable builds annotated strings in which only the link words carry a
 * string annotation, and its click handlers act only when the tapped offset falls inside that
 * range.
 */
package com.zalrelin.messenger.accountManagement.organization.restoration

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.BulletItem
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as Footer
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.getNormalTextStyle as defaultTextStyle
import com.zalrelin.messenger.utils.IntentFactory.restartAppIntent

@Composable
fun AccountAlreadyCreatedOrganization(composeNavigator: ComposeNavigator) {
    val context = LocalContext.current

    // The safe cast yields null when the context is not a ComponentActivity; then no back callback
    // is registered and finish is skipped, but the restart intent is still started.
    val activity = LocalContext.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembering the lambda keeps one instance across recompositions, so it keeps the context
    // captured on the first composition.
    val lambdaRestart = remember { { restartApp(context) } }

    // The Unit key runs this block once per entry into composition, so the callback is added once
    // rather than on every recomposition.
    LaunchedEffect(Unit) {
        // Back press closes this screen and relaunches the app.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                // Passing true to the constructor makes the callback enabled at once, so it takes
                // the back press in place of the default handling.
                override fun handleOnBackPressed() {
                    // Finish comes first, so the current activity is already closing when the
                    // restart intent is started.
                    activity.finish()
                    lambdaRestart()
                }
            }
            // Registering with the lifecycle owner ties the callback to that lifecycle, so the
            // dispatcher drops it when the owner is destroyed.
            dispatcher.addCallback(lifecycleOwner, onBackPressedCallback)
        }
    }

    AppTheme {
        // Like back press, the sign-in link finishes the activity and starts the restart
        // intent.
        AccountAlreadyCreatedOrganizationMain {
            activity?.finish()
            lambdaRestart()
        }
    }
}

private fun restartApp(context: Context) {
    // The intent comes entirely from restartAppIntent; this function only launches it from the
    // given context.
    context.startActivity(restartAppIntent(context))
}

@Composable
private fun AccountAlreadyCreatedOrganizationMain(restartApp: () -> Unit) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    scaffoldWithInsets(modifier = Modifier, scaffoldState = scaffoldState) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxHeight is applied before verticalScroll, so the column takes the box's height
            // and its content scrolls inside it when it is taller.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(42.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_spruce_account_creation),
                    contentDescription = null,
                    modifier = Modifier.height(28.dp),
                )
                Spacer(modifier = Modifier.height(44.dp))
                Text(
                    text = stringResource(id = R.string.unable_to_restore_organization),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(27.dp))
                Text(
                    text = stringResource(id = R.string.unable_to_restore_organization_explanation_1),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(modifier = Modifier.height(27.dp))
                Text(
                    text = stringResource(id = R.string.unable_to_restore_organization_explanation_2),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(modifier = Modifier.height(27.dp))

                // This style is recomputed on each composition, but the two remembered annotated
                // strings below copy it only once.
                val textStyle = defaultTextStyle().copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                val linkColor = SpruceColorProvider.colors.primary

                // remember has no keys, so this string is built on the first composition only;
                // later changes to textStyle, linkColor or the string resources do not rebuild it.
                val annotatedString by remember {
                    mutableStateOf(
                        buildAnnotatedString {
                            pushStyle(textStyle.toSpanStyle())
                            // The annotation is left open until the first pop, so it covers
                            // exactly the link text appended inside withStyle. The empty value is
                            // never read, because a click only checks whether an annotation is
                            // present.
                            pushStringAnnotation(
                                tag = "signIn",
                                annotation = ""
                            )
                            withStyle(
                                style = textStyle.copy(color = linkColor).toSpanStyle()
                            ) {
                                append(context.getString(R.string.sign_into_spruce))
                            }
                            // This first pop closes the annotation, and the pop after the
                            // explanation closes the base style pushed above. If the link text is
                            // 14 characters long, the annotation spans offsets 0 to 14, so taps on
                            // the trailing explanation find nothing.
                            pop()
                            append(" ")
                            append(context.getString(R.string.unable_to_restore_account_explanation_5))
                            pop()
                        }
                    )
                }

                BulletItem(
                    R.string.bullet,
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    ClickableText(
                        text = annotatedString,
                        style = textStyle,
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(tag = "signIn", start = offset, end = offset)
                                .firstOrNull()?.let { restartApp() }
                        },
                    )
                }

                val annotatedStringContactSupport by remember {
                    mutableStateOf(
                        buildAnnotatedString {
                            pushStyle(textStyle.toSpanStyle())
                            // Because of this 3-character prefix, the support annotation starts at
                            // offset 3, so tapping "Or " finds no annotation.
                            append("Or ")
                            pushStringAnnotation(
                                tag = "contactSupport",
                                annotation = DeepLinkRouter.supportUri().toString()
                            )
                            withStyle(
                                style = textStyle.copy(color = linkColor).toSpanStyle()
                            ) {
                                append(context.getString(R.string.contact_spruce_support))
                            }
                            pop()
                            append(" ")
                            append(context.getString(R.string.unable_to_restore_account_explanation_6))
                            pop()
                        }
                    )
                }

                BulletItem(
                    R.string.bullet,
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    ClickableText(
                        text = annotatedStringContactSupport,
                        style = textStyle,
                        onClick = { offset ->
                            annotatedStringContactSupport
                                .getStringAnnotations(tag = "contactSupport", start = offset, end = offset)
                                .firstOrNull()?.let { annotation ->
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
                                }
                        },
                    )
                }
                Spacer(modifier = Modifier.height(27.dp))
                // The shared help footer sits between two equal spacers, so the bottom of the
                // scrolling column keeps the same margin as the sections above it.
                Footer()
                Spacer(modifier = Modifier.height(27.dp))
            }
        }
    }
}
