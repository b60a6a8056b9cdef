/*
 * One button attached to a thread item, which can render itself. onBind inflates a sent_button
 * view through the recycling factory and binds this item to it. It marks the view activated when
 * the state is SELECTED, then appends it to the attachment container. Taps go to the optional
 * listener. A press is accepted only when allowPress is true and no button in buttonItems is
 * already SELECTED; otherwise a rejection reason may be reported.
 */
package com.zalrelin.messenger.communication.network.responses

import android.view.LayoutInflater
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import app.binding.AttachmentViewHolder
import app.binding.SentButtonBinding
import com.zalrelin.messenger.ui.ViewBindingFactory

data class ButtonItem(
  val id: String,
  val eventID: String,
  val buttonID: String,
  val allowPress: Boolean,
  val text: String,
  val state: ButtonItemState,
  val draftId: String? = null
) {
  fun onBind(
    binding: AttachmentViewHolder,
    item: ThreadItem,
    buttonItems: List<ButtonItem>,
    recycleBins: ViewBindingFactory,
    inflater: LayoutInflater,
    buttonPressListener: ButtonPressListener?
  ) {
    val view = ViewBindingFactory.inflate(
      inflater,
      R.layout.sent_button,
      binding.container,
      false,
      recycleBins,
      SentButtonBinding::class.java
    )
    view.setButtonItem(this)
    view.root.setActivated(state == ButtonItemState.SELECTED)
    view.root.setOnClickListener {
      // With no listener, a tap does nothing.
      buttonPressListener?.let { listener ->
        if (allowPress) {
          if (buttonItems.any { it.state == ButtonItemState.SELECTED }) {
            listener.onButtonPressRejected(item, this, R.string.button_press_not_allowed_again, false)
          }
          else listener.onButtonPress(item, this)
        }
        else if (Session.isProvider()) listener.onButtonPressRejected(item, this, R.string.button_press_not_allowed, false)
      }
    }
    binding.container.addView(view.root)
  }
}
