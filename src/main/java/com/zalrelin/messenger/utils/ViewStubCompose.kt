package com.zalrelin.messenger.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.databinding.ViewStubProxy
import com.zalrelin.messenger.R

/**
 * Shows [content] in place of the stub: the first call inflates the stub as a ComposeView, later
 * calls make it visible again and replace what it shows. Hiding it again is left to the caller
 * (root.isVisible = false).
 */
fun ViewStubProxy.showComposeContent(content: @Composable () -> Unit) {
    val view = root ?: viewStub!!.apply { layoutResource = R.layout.stub_compose_view }.inflate()
    view.isVisible = true
    (view as ComposeView).setContent(content)
}
