/*
 * Keeps one lambda instance per piece of the add number screen, and each body forwards to its
 * numbered renderer object.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the add number screen.
object AddNumberFragmentComposeComposableSingletons {
    /**
     * Takes a RowScope receiver, as button content does, and passes it on to
     * AddNumberFragmentComposeLambda1.
     */
    val okButtonText: @Composable RowScope.() -> Unit = { AddNumberFragmentComposeLambda1(this) }

    val topBarTitle: @Composable () -> Unit = { AddNumberFragmentComposeLambda2() }

    val navigationIcon: @Composable () -> Unit = { AddNumberFragmentComposeLambda3() }

    /**
     * AddNumberFragmentComposeLambda4 reads topBarTitle and navigationIcon from this object when
     * topBar runs, so renaming either breaks the bar.
     */
    val topBar: @Composable () -> Unit = { AddNumberFragmentComposeLambda4() }

    val updateNumberButtonText: @Composable RowScope.() -> Unit = { AddNumberFragmentComposeLambda5(this) }
}
