package com.zalrelin.messenger.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.EventObserver

/**
 * An activity that shows the full-screen progress its fragments ask for through the shared
 * ProgressViewModel (STANDARD mode): a spinner over the content that blocks touches while shown.
 */
open class BaseProgressActivity : BackHandlingActivity() {
    private val progressViewModel: ProgressViewModel by viewModels()
    private var progressOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressViewModel.standardProgressState.observe(this, EventObserver { setProgressShown(it) })
    }

    private fun setProgressShown(shown: Boolean) {
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        if (shown && progressOverlay == null) {
            progressOverlay = layoutInflater.inflate(R.layout.progress_overlay, content, false)
            content.addView(progressOverlay)
        } else if (!shown) {
            progressOverlay?.let { content.removeView(it) }
            progressOverlay = null
        }
    }
}
