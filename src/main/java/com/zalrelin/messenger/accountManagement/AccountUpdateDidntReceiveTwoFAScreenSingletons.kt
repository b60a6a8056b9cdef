/*
 * Keeps single shared instances of composable lambdas for the screen shown when a two-factor code
 * didn't arrive. Two lambdas render the email and phone variants with empty callbacks. Four
 * RowScope lambdas render localized button labels and are reached through getters.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

/**
 * Shared composable lambdas for the "didn't receive two-factor code" screen.
 */
object AccountUpdateDidntReceiveTwoFAScreenSingletons {
    /**
     * Calls DidntReceiveCodeOnEmail with a no-op callback, so its action does nothing here.
     */
    private var lambda1: @Composable () -> Unit =
        {
            DidntReceiveCodeOnEmail(
                {
                }
            )
        }

    /**
     * Both callbacks passed to DidntReceiveCodeOnPhone are no-ops.
     */
    private var lambda2: @Composable () -> Unit =
        {
            DidntReceiveCodeOnPhone(
                {
                },
                {
                }
            )
        }

    /**
     * The RowScope receiver lets this lambda be passed wherever a row-scoped content slot is
     * expected, such as a button's label.
     */
    private var lambda3: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.resend_code
                )
            )
        }

    private var lambda4: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.call_me_with_code
                )
            )
        }

    /**
     * Renders the same resend_code label as lambda3 but is a separate instance.
     */
    private var lambda5: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.resend_code
                )
            )
        }

    private var lambda6: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(
                    R.string.email_support
                )
            )
        }

    /**
     * Each getter returns the stored instance, so repeated calls yield the same lambda.
     */
    public fun getLambda3(): @Composable RowScope.() -> Unit = lambda3

    public fun getLambda4(): @Composable RowScope.() -> Unit = lambda4

    public fun getLambda5(): @Composable RowScope.() -> Unit = lambda5

    public fun getLambda6(): @Composable RowScope.() -> Unit = lambda6
}
