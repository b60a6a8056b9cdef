/*
 * Builds the list model for a sent-message bubble. Setters fill the message item, preformatted
 * time, resolve-tap handler and tag handler. The inflated layout is item_message_sent unless
 * withOtherLayout or withSecureLayout swaps in another resource, and every variant binds into a
 * ResolvableMessageModel.Holder. equals and hashCode combine the parent's result with shape, time,
 * message type, text and item by value, and with handlers and observers only by presence, which
 * lets Epoxy skip rebinding when no compared value has changed.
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

public class SentMessageModel extends SentMessageBubble
    implements GeneratedModel<ResolvableMessageModel.Holder> {
  private OnModelBoundListener<SentMessageModel, ResolvableMessageModel.Holder> onBindListener;

  private OnModelUnboundListener<SentMessageModel, ResolvableMessageModel.Holder> onUnbindListener;

  public SentMessageModel setFormattedMessageTime(CharSequence formattedMessageTime) {
    // Stored after onMutation, so Epoxy can flag a change to a model already added to a
    // controller.
    onMutation();
    this.formattedMessageTime = formattedMessageTime;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder veh, ResolvableMessageModel.Holder object,
      int position) {
  }

  @Override
  public void handlePostBind(ResolvableMessageModel.Holder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public SentMessageModel id(long id) {
    super.id(id);
    return this;
  }

  public SentMessageModel setText(CharSequence text) {
    // Unlike the received and note models, this takes a single sequence and hashes only it into
    // the id.
    super.id(text);
    return this;
  }

  public SentMessageModel setItem(Message item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SentMessageModel setViewType(int viewType) {
    // Passes the resource to layout(), which replaces getDefaultLayout's choice. The value is a
    // layout resource id, as withOtherLayout and withSecureLayout pass.
    super.layout(viewType);
    return this;
  }

  @Override
  public void unbind(ResolvableMessageModel.Holder holder) {
    // Parent teardown first, then the optional unbound observer.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_message_sent;
  }

  public SentMessageModel setOnTapResolve(
      OnModelClickListener<SentMessageModel, ResolvableMessageModel.Holder> onTapResolve) {
    onMutation();
    // Null clears the handler. A non-null callback is wrapped so a click hands it this model, its
    // holder, the view and the position.
    if (onTapResolve == null) {
      this.onTapResolve = null;
    } else {
      this.onTapResolve = new WrappedEpoxyModelClickListener<>(onTapResolve);
    }
    return this;
  }

  public SentMessageModel setTagHandler(RefTagHandler tagHandler) {
    onMutation();
    this.tagHandler = tagHandler;
    return this;
  }

  public SentMessageModel withOtherLayout() {
    // Both layout helpers change only the layout resource; the holder type and every bound field
    // stay the same.
    setViewType(R.layout.item_message_sent_other);
    return this;
  }

  public SentMessageModel withSecureLayout() {
    setViewType(R.layout.item_message_sent_secure);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SentMessageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SentMessageModel that = (SentMessageModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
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
    // onTapMessage has no setter here and counts only by presence, like the other handlers.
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
    // Listeners add 1 or 0 instead of their own hash, so hashCode agrees with the presence-only
    // checks in equals.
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
    return "MessageHolderSent_{"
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
  protected ResolvableMessageModel.Holder createNewHolder(ViewParent parent) {
    return new ResolvableMessageModel.Holder();
  }
}
