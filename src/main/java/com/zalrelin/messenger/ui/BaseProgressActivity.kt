package com.zalrelin.messenger.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.zalrelin.messenger.ui.fragments.ModalProgress
import com.zalrelin.messenger.utils.EventObserver

/**
 * An activity that shows the full-screen progress its fragments ask for through the shared
 * ProgressViewModel (STANDARD mode), as a modal progress dialog.
 */
open class BaseProgressActivity : BackHandlingActivity() {
    private val progressViewModel: ProgressViewModel by viewModels()
    private val progress by lazy { ModalProgress.ModalProgressHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressViewModel.standardProgressState.observe(this, EventObserver { visible ->
            if (visible) progress.show() else progress.hide()
        })
    }
}
