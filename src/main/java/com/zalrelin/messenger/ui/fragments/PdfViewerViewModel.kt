package com.zalrelin.messenger.ui.fragments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The PDF screen's state, fed by the renderer's status callbacks: whether the file is still
 * loading, the download progress in percent, whether the document is shown, and the last error.
 */
class PdfViewerViewModel : ViewModel() {

    data class State(
        val loading: Boolean = true,
        val progress: Int = 0,
        val loaded: Boolean = false,
        val error: Throwable? = null,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    fun updateLoading(loading: Boolean) = _state.update { it.copy(loading = loading) }

    fun setLoaded(loaded: Boolean) = _state.update { it.copy(loaded = loaded, error = null) }

    fun updateProgress(progress: Int) = _state.update { it.copy(progress = progress) }

    /** An error ends loading; the screen shows its message in place of the document. */
    fun showError(error: Throwable) = _state.update { it.copy(loading = false, error = error) }
}
