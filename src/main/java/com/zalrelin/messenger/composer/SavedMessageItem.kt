/*
 * Row for one saved message. It shows the title, a description built from the message body and a
 * clip icon when attachments exist. Its preview text is the message id, spanned over its whole
 * length with a MessageIdTokenTerminator, whose terminateToken returns "".
 */
package com.zalrelin.messenger.composer

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SavedMessageComposerBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Message
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import androidx.core.content.ContextCompat

class SavedMessageItem(val savedMessage: SavedMessagesQuery.Message) : ComposerItem, ComposerViewFactory {
  override fun createView(inflater: LayoutInflater, view: View?, parent: ViewGroup): View {
    val binding = if (view == null) {
      SavedMessageComposerBinding.inflate(inflater, parent, false).apply {
        root
      }
    } else {
      DataBindingUtil.getBinding<SavedMessageComposerBinding>(view)!!
    }

    binding.title.text = savedMessage.title

    val itemMessage = savedMessage.threadItem.threadItem.data.onMessage?.message

    // When onMessage is null, text stays null and goes to Message.processTags rather than becoming
    // the no-body string.
    val text = itemMessage?.textMarkup
    // Only a non-null empty body shows the no-body string.
    if (text != null && text.isEmpty()) {
      binding.description.text = binding.root.context.getString(R.string.no_body_dot_phrases)
    } else {
      binding.description.text = Message.processTags(text)
    }

    // The drawable is set or cleared on every bind, so a reused row never keeps a clip icon from
    // an earlier message.
    if (itemMessage != null && itemMessage.attachments?.isNotEmpty() == true) {
      binding.description.setCompoundDrawablesWithIntrinsicBounds(
          null, null, ContextCompat.getDrawable(binding.root.context, R.drawable.ic_clip), null
      )
    } else {
      binding.description.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    binding.executePendingBindings()

    return binding.root
  }

  override val previewText: CharSequence
    get() = SpannableString(savedMessage.id).also {
      // A new span is built on each access; an id "42" gets a span over 0..2.
      it.setSpan(MessageIdTokenTerminator(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

  class MessageIdTokenTerminator : TokenTerminator {
    override fun terminateToken(text: CharSequence) = ""
  }
}
