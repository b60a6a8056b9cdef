/*
 * A Function1 whose fields are captured once at construction and never changed. Each invoke passes
 * all eight fields, plus its argument cast to e3_2, to
 * InvitePatientScreen.handleEmailKeyboardActionEntry.
 */
package com.zalrelin.messenger.contacts.invitePatient;

import android.content.Context;

import androidx.compose.foundation.text.e3_2;
import androidx.compose.material.x7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.h5_2;
import androidx.compose.ui.focus.o_2;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.o0_2;

// Keyboard action callback that forwards the captured UI state to the screen handler.
public final class InvitePatientComposeLambda implements Function1 {
    public final b2_2 $lazyState;
    public final o_2 $focusManager;
    public final SoftwareKeyboardController $keyboardController;
    public final h5_2 $textFieldState;
    public final o0_2 $coroutineScope;
    public final x7_2 $scaffoldState;
    public final Context $context;
    /**
     * Stored as received and passed straight through; this class does nothing else with it.
     */
    public final int $clipboardManager;

    /**
     * Parameter order differs from field order: lazyState arrives fifth, and invoke forwards the
     * values in this constructor order.
     */
    public InvitePatientComposeLambda(o_2 focusManager, SoftwareKeyboardController keyboardController, h5_2 textFieldState, o0_2 coroutineScope, b2_2 lazyState, x7_2 scaffoldState, Context context, int clipboardManager) {
        $focusManager = focusManager;
        $keyboardController = keyboardController;
        $textFieldState = textFieldState;
        $coroutineScope = coroutineScope;
        $lazyState = lazyState;
        $scaffoldState = scaffoldState;
        $context = context;
        $clipboardManager = clipboardManager;
    }

    @Override
    public final Object invoke(final Object it) {
        // An argument of any type other than e3_2 throws ClassCastException; the handler's return
        // value is returned unchanged.
        return InvitePatientScreen.handleEmailKeyboardActionEntry($focusManager, $keyboardController, $textFieldState, $coroutineScope, $lazyState, $scaffoldState, $context, $clipboardManager, (e3_2) it);
    }
}
