/*
 * Epoxy model for a message-event row, built on MessageEventModel2 with chainable setters, value
 * equality and bind callbacks. Setters call onMutation before writing, then return this. Only a
 * tap listener exists, stored through the base click slot. equals and hashCode treat it and the
 * bound and unbound listeners only as set or unset. The time setter fills summaryText, which
 * equals, hashCode and toString read.
 */
package conversation.messages.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.Message;

import kotlin.Unit;

public class MessageEventModel
    extends MessageEventModel2
    implements GeneratedModel<MessageEventModel2.MessageEventHolder> {
  private OnModelBoundListener<MessageEventModel, MessageEventHolder> onBound_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageEventModel, MessageEventHolder> onVisibilityChanged_epoxyGeneratedModel;

  /**
   * Sets the model ID from the text and args through super.id rather than setting any shown text.
   * onMutation is not called here.
   */
  public MessageEventModel setText(CharSequence text, CharSequence... args) {
    super.id(text, args);
    return this;
  }

  public MessageEventModel setMessage(Message message) {
    onMutation();
    this.item = message;
    return this;
  }

  public MessageEventModel setOnTapListener(
      OnModelClickListener<MessageEventModel, MessageEventHolder> onTap) {
    // Null clears the click slot. Any other callback is wrapped to adapt the model-typed listener
    // to the view listener the base stores.
    onMutation();
    if (onTap == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  @Override
  public Object flashBackground(View view,
      kotlin.jvm.functions.Function0<Unit> onFlashFinished, kotlin.coroutines.Continuation<? super Unit> continuation) {
    return super.flashBackground(view, onFlashFinished, continuation);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_message_event;
  }

  @Override
  public MessageEventModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageEventModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageEventModel that = (MessageEventModel) o;
    if ((onBound_epoxyGeneratedModel == null) != (that.onBound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // The formatted time lives in summaryText, so this is where it is compared by value.
    if (summaryText != null ? !summaryText.equals(that.summaryText) : that.summaryText != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same order as equals, with r = 31 * r + part at each step. Example: with nothing
    // set beyond the base, all seven steps only multiply by 31, giving super.hashCode() * 31^7,
    // with int wraparound.
    int result = super.hashCode();
    result = 31 * result + (onBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (summaryText != null ? summaryText.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The formattedMessageTime label prints summaryText, the field the time setter fills.
    return "EventHolder_{"
        + "item=" + item
        + ", formattedMessageTime=" + summaryText
        + ", onTap=" + getClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(MessageEventHolder holder) {
    // Base unbind runs first, then the unbound listener runs if one is set.
    super.unbind(holder);
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  protected MessageEventHolder createNewHolder(ViewParent parent) {
    return new MessageEventHolder();
  }

  public MessageEventModel setFormattedMessageTime(CharSequence formattedMessageTime) {
    onMutation();
    // Stored as summaryText. A null clears it and then compares equal only to another null.
    this.summaryText = formattedMessageTime;
    return this;
  }

  @Override
  public void handlePostBind(MessageEventHolder holder, int position) {
    if (onBound_epoxyGeneratedModel != null) {
      onBound_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MessageEventHolder object, int position) {

  }
}
