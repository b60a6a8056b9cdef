/*
 * Captures eight values at construction and passes them, together with the single argument of
 * invoke, to AddMobileNumberContentKt.ConfirmMobileNumberScreen$onKeyboardDone. It is used as a
 * one-argument function.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

import android.content.Context;

import androidx.compose.foundation.text.e3_2;
import androidx.compose.material.x7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.ui.focus.o_2;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.o0_2;

// Keyboard action that forwards the captured screen state to the keyboard-done handler.
public final class TextFieldKeyboardAction implements Function1 {

   /**
    * Stores each argument unchanged in the matching public final field; nothing is validated, so
    * null references are passed on as given.
    */
   public TextFieldKeyboardAction(o_2 focusManager, SoftwareKeyboardController keyboardController,
                           b2_2 statusMessage, o0_2 coroutineScope, b2_2 isLoading,
                           x7_2 actionHandler, Context context, int callVisibility) {
        this.$focusManager = focusManager;
        this.$keyboardController = keyboardController;
        this.$statusMessage$delegate = statusMessage;
        this.$coroutineScope = coroutineScope;
        this.$isLoading$delegate = isLoading;
        this.$actionHandler = actionHandler;
        this.$context = context;
        this.$callVisibility = callVisibility;
    }

    public  final o_2 $focusManager;
    public  final SoftwareKeyboardController $keyboardController;
    public  final b2_2 $statusMessage$delegate;
    public  final o0_2 $coroutineScope;
    public  final b2_2 $isLoading$delegate;
    public  final x7_2 $actionHandler;
    public  final Context $context;
    public  final int $callVisibility;

    /**
     * Casts the argument to e3_2, which throws ClassCastException for any other type. It then
     * returns whatever the handler returns, passing the captured fields in constructor order with
     * the argument last.
     */
    @Override
    public final Object invoke(Object o) {
        return AddMobileNumberContentKt.ConfirmMobileNumberScreen$onKeyboardDone(
                $focusManager, $keyboardController, $statusMessage$delegate, $coroutineScope,
                $isLoading$delegate, $actionHandler, $context, $callVisibility, (e3_2) o
    );}
}
