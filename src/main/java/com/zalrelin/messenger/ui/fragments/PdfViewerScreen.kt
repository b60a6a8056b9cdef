/*
 * Draws the PDF viewer from the view model's state, which it collects so that each update redraws
 * the screen. The file at filepath goes to the renderer together with the caller's status
 * callback, and the share button calls onShareClick; the screen itself neither changes state nor
 * shares. A set error takes the document's place, while the progress bar is laid over the top of
 * whatever is below it as long as loading is true.
 */
package com.zalrelin.messenger.ui.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import java.io.File

/**
 * A PDF file shown page by page, under a bar with its title, a back arrow and a share action. A
 * progress bar shows while the file loads; an error replaces the document with its message.
 */
@Composable
fun PdfViewerScreen(
    title: String?,
    viewModel: PdfViewerViewModel,
    filepath: String,
    onShareClick: () -> Unit,
    pdfRendererListener: PdfRendererView.StatusCallBack,
) {
    val state by viewModel.state.collectAsState()
    SpruceTheme {
        ScaffoldWithInsets(
            topBar = {
                SpruceTopAppBar(
                    title = { Text(title.orEmpty()) },
                    navigationIcon = { NavBackIcon() },
                    actions = {
                        IconButton(onClick = onShareClick) {
                            // The string is the icon's content description for accessibility.
                            Icon(Icons.Filled.Share, stringResource(R.string.share))
                        }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                val error = state.error
                // Once an error is set, the renderer leaves the composition, so the file is no
                // longer shown.
                if (error != null) {
                    // An error with no message falls back to the generic server error text.
                    Text(
                        error.message ?: stringResource(R.string.error_server),
                        color = SpruceColorProvider.colors.error,
                        modifier = Modifier.align(Alignment.Center).padding(16.dp),
                    )
                } else {
                    PdfRendererViewCompose(
                        modifier = Modifier.fillMaxSize(),
                        file = File(filepath),
                        statusCallBack = pdfRendererListener,
                    )
                }
                // Drawn last in the Box, so it sits above the document; showError sets loading to
                // false, which hides it.
                if (state.loading) {
                    // progress is a percent, scaled to 0..1, so 45 gives 0.45.
                    LinearProgressIndicator(
                        progress = state.progress / 100f,
                        modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                    )
                }
            }
        }
    }
}
