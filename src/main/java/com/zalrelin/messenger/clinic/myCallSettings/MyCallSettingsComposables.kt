/*
 * Holds the screen's composable lambdas as singleton values, each delegating to one render object.
 * The two RowScope lambdas render the OK and Okay labels. The rest render the title, back icon,
 * top bar and warning, and lambda4 composes the top bar from lambda2 and lambda3.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object MyCallSettingsComposables {
    val lambda1: @Composable RowScope.() -> Unit = {
        OkButtonLambda.renderOkButton(this)
    }

    val lambda2: @Composable () -> Unit = {
        TitleLambda.renderTitle()
    }

    val lambda3: @Composable () -> Unit = {
        ContentLambda.renderContent()
    }

    val lambda4: @Composable () -> Unit = {
        HeaderLambda.renderHeader()
    }

    val lambda5: @Composable RowScope.() -> Unit = {
        OkayButtonLambda.renderOkayButton(this)
    }

    val lambda6: @Composable () -> Unit = {
        WarningLambda.renderWarning()
    }
}
