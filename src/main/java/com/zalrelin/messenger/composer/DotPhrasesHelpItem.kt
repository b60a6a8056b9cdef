/*
 * Header row that shows helpText beside an icon, which opens the help article URL held in
 * resources. Its preview is an empty SpannableString carrying a HelpLinkTokenTerminator, whose
 * terminateToken returns "" for any token.
 */
package com.zalrelin.messenger.composer

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SavedComposerHeaderBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.IntentFactory

class DotPhrasesHelpItem(private val helpText: CharSequence) : ComposerItem, ComposerViewFactory {
  override val previewText: CharSequence
    get() = SpannableString("").also {
      // The string is empty, so the span covers 0..0; a new string and span are built on each
      // access.
      it.setSpan(HelpLinkTokenTerminator(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

  override fun createView(inflater: LayoutInflater, view: View?, parent: ViewGroup): View {
    val binding = if (view == null) {
      SavedComposerHeaderBinding.inflate(inflater, parent, false).apply {
        root
      }
    } else {
      // A reused view must carry a SavedComposerHeaderBinding; getBinding returns null otherwise
      // and the !! throws.
      DataBindingUtil.getBinding<SavedComposerHeaderBinding>(view)!!
    }

    // The listener and title are set on every bind, so a reused header shows this item's text.
    binding.iconView.setOnClickListener(this::openHelpArticle)
    binding.titleView.text = helpText

    binding.executePendingBindings()

    return binding.root
  }

  private fun openHelpArticle(view: View) {
    view.context.startActivity(IntentFactory.viewUrlIntent(view.context.getString(R.string.dot_phrases_help_article_url)))
  }

  class HelpLinkTokenTerminator : TokenTerminator {
    override fun terminateToken(text: CharSequence) = ""
  }
}
