/*
 * Builds the list model for a received-message bubble. Setters fill the message item, its
 * preformatted time, a resolve-tap handler and a tag handler, and the model inflates
 * item_message_received into a ResolvableMessageModel.Holder. equals and hashCode combine the
 * parent's result with the shape, time, message type, text and item by value, and with each click
 * or tag handler only by whether it is set. Epoxy uses that result to decide whether a row
 * changed, so a new time string or item rebinds the row while swapping a handler instance does
 * not.
 */
package conversation.messages.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.Message;
import com.zalrelin.messenger.utils.RefTagHandler;

public class ReceivedMessageModel extends ReceivedMessageBubble
    implements GeneratedModel<ResolvableMessageModel.Holder> {
  private OnModelBoundListener<ReceivedMessageModel, ResolvableMessageModel.Holder> onBindListener;

  private OnModelUnboundListener<ReceivedMessageModel, ResolvableMessageModel.Holder> onUnbindListener;

  /**
   * The time arrives already formatted, so the model stores the sequence and compares it by value;
   * a different string for the same instant still counts as a change.
   */
  public ReceivedMessageModel setFormattedMessageTime(CharSequence formattedMessageTime) {
    onMutation();
    this.formattedMessageTime = formattedMessageTime;
    return this;
  }

  @Override
  public ReceivedMessageModel id(long id) {
    super.id(id);
    return this;
  }

  public ReceivedMessageModel setText(CharSequence text, CharSequence... arranged) {
    // Feeds text and the extra parts to id(CharSequence, CharSequence...), which mixes them into
    // one long id; nothing is stored in the text field.
    super.id(text, arranged);
    return this;
  }

  public ReceivedMessageModel setItem(Message item) {
    onMutation();
    this.item = item;
    return this;
  }

  public ReceivedMessageModel setOnTapResolve(
      OnModelClickListener<ReceivedMessageModel, ResolvableMessageModel.Holder> onTapResolve) {
    onMutation();
    // Null clears the resolve tap. Otherwise the callback is wrapped into a view click listener
    // that passes this model, its holder, the view and the position.
    if (onTapResolve == null) {
      this.onTapResolve = null;
    } else {
      this.onTapResolve = new WrappedEpoxyModelClickListener<>(onTapResolve);
    }
    return this;
  }

  public ReceivedMessageModel setTagHandler(RefTagHandler tagHandler) {
    onMutation();
    this.tagHandler = tagHandler;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder veh, ResolvableMessageModel.Holder object,
      int position) {
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_message_received;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReceivedMessageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReceivedMessageModel that = (ReceivedMessageModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    // Value fields are checked with null-safe equals: two nulls match, while a null and a non-null
    // differ.
    if (shapeAppearanceModel != null ? !shapeAppearanceModel.equals(that.shapeAppearanceModel) : that.shapeAppearanceModel != null) {
      return false;
    }
    if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
      return false;
    }
    if (messageType != null ? !messageType.equals(that.messageType) : that.messageType != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Handlers compare by presence only, matching the 1-or-0 terms in hashCode.
    if ((onTapMessage == null) != (that.onTapMessage == null)) {
      return false;
    }
    if ((onTapResolve == null) != (that.onTapResolve == null)) {
      return false;
    }
    if ((tagHandler == null) != (that.tagHandler == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with parent hash 2 and both observers unset, these lines give 62 and then 1922. The
    // 31*31 step turns that into 1847042 before the shape term is added.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * 31 * result;
    result = 31 * result + (shapeAppearanceModel != null ? shapeAppearanceModel.hashCode() : 0);
    result = 31 * result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0);
    result = 31 * result + (messageType != null ? messageType.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onTapMessage != null ? 1 : 0);
    result = 31 * result + (onTapResolve != null ? 1 : 0);
    result = 31 * result + (tagHandler != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageHolderReceived_{"
        + "shapeAppearanceModel=" + shapeAppearanceModel
        + ", formattedMessageTime=" + formattedMessageTime
        + ", type=" + messageType
        + ", text=" + text
        + ", item=" + item
        + ", onTap=" + onTapMessage
        + ", onTapResolve=" + onTapResolve
        + ", tagHandler=" + tagHandler
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ResolvableMessageModel.Holder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(ResolvableMessageModel.Holder holder) {
    // Parent teardown runs first, then the unbound observer, if any.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected ResolvableMessageModel.Holder createNewHolder(ViewParent parent) {
    return new ResolvableMessageModel.Holder();
  }
}
