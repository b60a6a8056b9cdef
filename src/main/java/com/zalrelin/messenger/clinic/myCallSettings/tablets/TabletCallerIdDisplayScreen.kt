/*
 * Builds the tablet caller-ID display screen from two screen states and their view models.
 * TabletCallerIdDisplayScreen passes bj.e0_2.e0 a content lambda that, in order, does four things.
 * It shows a w_2.c block for screenState.error and another for settingsScreenState.error. It shows
 * an e0_2.O block while a remembered showInfoDialog flag is true. Last, it calls bj.e0_2.K with a
 * top bar and CallerIdDisplayContent. Each error block has a dismiss action that calls errorShown
 * on its own view model, and links in the error text are opened through a ContextUriHandler.
 * showInfoDialog is created in this content and shared by the info block and
 * CallerIdDisplayContent. When composer1.l() returns a scope, a lambda is handed to it that reruns
 * the screen through rerenderScreen with the same arguments.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import android.content.Context
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.k0_2
import androidx.compose.material.u7_2
import androidx.compose.material.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.u4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.utils.ComposeStringUtilsKt
import com.zalrelin.messenger.utils.ContextUriHandler
import v0.h_2
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as SettingsViewModel

/**
 * Both screen states and both view models are needed because errors from either source are shown
 * here. softphoneCallerID and onCallerIdOptionSelected are not read by this function's drawing;
 * they are only handed on to CallerIdDisplayContent and, for reruns, to rerenderScreen.
 */
fun TabletCallerIdDisplayScreen(
    screenState: ViewModel.ScreenState,
    settingsScreenState: SettingsViewModel.ScreenState,
    viewModel: ViewModel,
    settingsViewModel: SettingsViewModel,
    softphoneCallerID: SoftphoneCallerID?,
    onCallerIdOptionSelected: (SoftphoneCallerID) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // composer1, returned by composer.i with this function's own number, is the composer used for
    // the whole body, the trace call and the rerun registration that follows the drawing.
    val composer1 = composer.i(337664713)
    if (androidx.compose.runtime.v_2.P()) {
        androidx.compose.runtime.v_2.Y(
            337664713, changed, -1,
            "com.zalrelin.messenger.clinic.myCallSettings.tablets." +
                "TabletCallerIdDisplayScreen (TabletCallerIdDisplayFragmentCompose.kt:114)",
        )
    }
    // scaffoldState is created at this outer level, outside the e0_2.e0 content, and is later
    // handed to bj.e0_2.K.
    val scaffoldState = u7_2.r(null, null, composer1, 0, 3)
    // context is captured by both error-text lambdas and by CallerIdDisplayContent, which
    // therefore all resolve text against the same Context.
    val context: Context = composer1.p(AndroidCompositionLocals_androidKt.g())
    bj.e0_2.e0(
        null,
        h_2.e(
            445525518,
            true,
            screen@{ composer2: Composer, changed2: Int ->
                if ((changed2 and 0xb) == 2 && composer2.j()) {
                    // This is reached only when changed2 and 0xb equals 2 and composer2.j() is
                    // true. For example, changed2 = 6 gives 6 and 11 = 2. The content lambda then
                    // returns without drawing any error, info or body content.
                    composer2.N()
                    return@screen
                }
                if (androidx.compose.runtime.v_2.P()) {
                    androidx.compose.runtime.v_2.Y(
                        445525518, changed2, -1,
                        "com.zalrelin.messenger.clinic.myCallSettings.tablets." +
                            "TabletCallerIdDisplayScreen.<anonymous> (TabletCallerIdDisplayFragmentCompose.kt:120)",
                    )
                }
                // screenState.error is read once per pass. When it is null, no block is drawn for
                // it and viewModel.errorShown is never wired in that pass.
                val error = screenState.error
                composer2.X(1516354989)
                if (error != null) {
                    // The same lambda is passed both as the w_2.c dismiss argument and as the
                    // click action of the button built below, so either path ends in
                    // viewModel.errorShown.
                    val onErrorDismiss: () -> Unit = { viewModel.errorShown() }
                    // bj.i_2.a.a supplies the handler that the link callback in the error text
                    // uses for every tapped link.
                    val uriHandler: ContextUriHandler = bj.i_2.a.a(composer2, 6)
                    w_2.c(
                        onErrorDismiss,
                        h_2.e(
                            -771212752,
                            true,
                            dismissButton@{ composer3: Composer, changed3: Int ->
                                if ((changed3 and 0xb) == 2 && composer3.j()) {
                                    composer3.N()
                                    return@dismissButton
                                }
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.Y(
                                        -771212752, changed3, -1,
                                        "com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallerIdDisplayScreen.<anonymous>.<anonymous>.<anonymous> (TabletCallerIdDisplayFragmentCompose.kt:137)",
                                    )
                                }
                                // The button's content is the fixed
                                // TabletCallerIdDisplayLambdas.errorDismissButton. The only
                                // per-error input is onErrorDismiss.
                                k0_2.h(
                                    onErrorDismiss, null, false, null, null, null, null, null, null,
                                    TabletCallerIdDisplayLambdas.errorDismissButton, composer3, 805306368, 510,
                                )
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.X()
                                }
                            },
                            composer2,
                            54,
                        ),
                        null,
                        null,
                        null,
                        h_2.e(
                            -137654868,
                            true,
                            errorText@{ composer3: Composer, changed3: Int ->
                                if ((changed3 and 0xb) == 2 && composer3.j()) {
                                    composer3.N()
                                    return@errorText
                                }
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.Y(
                                        -137654868, changed3, -1,
                                        "com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallerIdDisplayScreen.<anonymous>.<anonymous>.<anonymous> (TabletCallerIdDisplayFragmentCompose.kt:128)",
                                    )
                                }
                                // The message comes from zh.b_2.a.c given context and the error,
                                // so its wording is produced elsewhere. Any link string tapped
                                // inside it goes straight to uriHandler.openUri.
                                ComposeStringUtilsKt.ClickableLinkText(
                                    zh.b_2.a.c(context, error),
                                    null,
                                    ComposeStringUtilsKt.linkTextStyle(composer3, 0),
                                    0L,
                                    { link: String -> uriHandler.openUri(link) },
                                    composer3,
                                    0,
                                    10,
                                )
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.X()
                                }
                            },
                            composer2,
                            54,
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        composer2,
                        196656,
                        988,
                    )
                }
                composer2.R()
                // This block mirrors the one above for settingsScreenState.error, with its own
                // handler and settingsViewModel.errorShown as the dismiss action. If both errors
                // are set, both w_2.c calls run in the same pass, and dismissing one leaves the
                // other in place.
                val settingsError = settingsScreenState.error
                composer2.X(1516384885)
                if (settingsError != null) {
                    val onSettingsErrorDismiss: () -> Unit = { settingsViewModel.errorShown() }
                    val settingsUriHandler: ContextUriHandler = bj.i_2.a.a(composer2, 6)
                    w_2.c(
                        onSettingsErrorDismiss,
                        h_2.e(
                            1755319015,
                            true,
                            dismissButton@{ composer3: Composer, changed3: Int ->
                                if ((changed3 and 0xb) == 2 && composer3.j()) {
                                    composer3.N()
                                    return@dismissButton
                                }
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.Y(
                                        1755319015, changed3, -1,
                                        "com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallerIdDisplayScreen.<anonymous>.<anonymous>.<anonymous> (TabletCallerIdDisplayFragmentCompose.kt:160)",
                                    )
                                }
                                // The button reuses onSettingsErrorDismiss for its click and
                                // TabletCallerIdDisplayLambdas.settingsErrorDismissButton for its
                                // content.
                                k0_2.h(
                                    onSettingsErrorDismiss, null, false, null, null, null, null, null, null,
                                    TabletCallerIdDisplayLambdas.settingsErrorDismissButton, composer3, 805306368, 510,
                                )
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.X()
                                }
                            },
                            composer2,
                            54,
                        ),
                        null,
                        null,
                        null,
                        h_2.e(
                            719089507,
                            true,
                            errorText@{ composer3: Composer, changed3: Int ->
                                if ((changed3 and 0xb) == 2 && composer3.j()) {
                                    composer3.N()
                                    return@errorText
                                }
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.Y(
                                        719089507, changed3, -1,
                                        "com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallerIdDisplayScreen.<anonymous>.<anonymous>.<anonymous> (TabletCallerIdDisplayFragmentCompose.kt:151)",
                                    )
                                }
                                // This is the same text-and-link handling as the first block, but
                                // it resolves settingsError and opens links through
                                // settingsUriHandler.
                                ComposeStringUtilsKt.ClickableLinkText(
                                    zh.b_2.a.c(context, settingsError),
                                    null,
                                    ComposeStringUtilsKt.linkTextStyle(composer3, 0),
                                    0L,
                                    { link: String -> settingsUriHandler.openUri(link) },
                                    composer3,
                                    0,
                                    10,
                                )
                                if (androidx.compose.runtime.v_2.P()) {
                                    androidx.compose.runtime.v_2.X()
                                }
                            },
                            composer2,
                            54,
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        composer2,
                        196656,
                        988,
                    )
                }
                composer2.R()
                composer2.X(1516414369)
                // showInfoDialog starts at false. It is created only when composer2.D() returns
                // Composer.a.a(), and unlike the call-screening state no input forces it to be
                // rebuilt, so its value survives until something writes it.
                var showInfoDialogValue = composer2.D()
                if (showInfoDialogValue === Composer.a.a()) {
                    showInfoDialogValue = u4_2.i(false, null, 2, null)
                    composer2.v(showInfoDialogValue)
                }
                @Suppress("UNCHECKED_CAST")
                val showInfoDialog = showInfoDialogValue as b2_2<Boolean>
                composer2.R()
                composer2.X(1516417927)
                if (showInfoDialog.value) {
                    composer2.X(1516419708)
                    // onInfoDismiss is built the same way, only when the stored value is
                    // Composer.a.a(). Its only effect is to set showInfoDialog back to false.
                    var onInfoDismissValue = composer2.D()
                    if (onInfoDismissValue === Composer.a.a()) {
                        onInfoDismissValue = { showInfoDialog.value = false }
                        composer2.v(onInfoDismissValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onInfoDismiss = onInfoDismissValue as () -> Unit
                    composer2.R()
                    // InfoDialogConfirmButton is given the state object itself rather than its
                    // current Boolean, so it holds a reference to the same flag the e0_2.O block
                    // reads.
                    val confirmButton = h_2.e(1704486591, true, InfoDialogConfirmButton(showInfoDialog), composer2, 54)
                    // This runs only while showInfoDialog.value is true. Its title and text are
                    // the fixed lambdas TabletCallerIdDisplayLambdas.infoDialogTitle and
                    // infoDialogText, and onInfoDismiss is its first argument.
                    bj.e0_2.O(
                        onInfoDismiss,
                        confirmButton,
                        null,
                        null,
                        TabletCallerIdDisplayLambdas.infoDialogTitle,
                        TabletCallerIdDisplayLambdas.infoDialogText,
                        null,
                        null,
                        null,
                        null,
                        composer2,
                        221238,
                        972,
                    )
                }
                composer2.R()
                // This call runs on every pass that gets past the early exit, after any error and
                // info blocks. It receives a modifier from two x2_2 calls on Modifier.f,
                // scaffoldState and the topBar lambda. Its body is CallerIdDisplayContent, built
                // from the current states, the caller ID, context, the selection callback and
                // showInfoDialog.
                bj.e0_2.K(
                    x2_2.h(x2_2.d(Modifier.f, 0.0f, 1, null), 0.0f, 1, null),
                    null,
                    scaffoldState,
                    TabletCallerIdDisplayLambdas.topBar,
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    h_2.e(
                        -1518281399,
                        true,
                        CallerIdDisplayContent(
                            screenState,
                            settingsScreenState,
                            softphoneCallerID,
                            context,
                            onCallerIdOptionSelected,
                            showInfoDialog,
                        ),
                        composer2,
                        54,
                    ),
                    composer2,
                    3078,
                    100663296,
                    262130,
                )
                // This closes the trace call opened near the top of this content lambda, under the
                // same v_2.P() check.
                if (androidx.compose.runtime.v_2.P()) {
                    androidx.compose.runtime.v_2.X()
                }
            },
            composer1,
            54,
        ),
        composer1,
        48,
        1,
    )
    // This closes the trace call made right after composer1 was obtained.
    if (androidx.compose.runtime.v_2.P()) {
        androidx.compose.runtime.v_2.X()
    }
    // When composer1.l() returns null, no rerun lambda is registered. Otherwise scope.a receives a
    // lambda that calls rerenderScreen with the captured arguments, the original changed, and the
    // composer and Int that the scope supplies.
    val scope = composer1.l()
    if (scope != null) {
        scope.a { composer2: Composer, force: Int ->
            rerenderScreen(
                screenState,
                settingsScreenState,
                viewModel,
                settingsViewModel,
                softphoneCallerID,
                onCallerIdOptionSelected,
                changed,
                composer2,
                force,
            )
        }
    }
}

// Called by the recompose scope to run the screen again with the original arguments
@Suppress("UNUSED_PARAMETER")
private fun rerenderScreen(
    screenState: ViewModel.ScreenState,
    settingsScreenState: SettingsViewModel.ScreenState,
    viewModel: ViewModel,
    settingsViewModel: SettingsViewModel,
    softphoneCallerID: SoftphoneCallerID?,
    onCallerIdOptionSelected: (SoftphoneCallerID) -> Unit,
    changed: Int,
    composer: Composer,
    force: Int,
) {
    // changed or 1 sets the lowest bit before f3_2.a is applied; for example, changed = 6 becomes
    // 7 and changed = 7 stays 7. force is accepted but not passed on, and every other argument
    // reaches TabletCallerIdDisplayScreen unchanged.
    TabletCallerIdDisplayScreen(
        screenState,
        settingsScreenState,
        viewModel,
        settingsViewModel,
        softphoneCallerID,
        onCallerIdOptionSelected,
        composer,
        f3_2.a(changed or 1),
    )
}
