/*
 * Builds the list model for a note message. Setters fill the message item, a resolve-tap handler
 * and a tag handler, and the model inflates item_message_note into a
 * ResolvableMessageModel.Holder, the same holder type the sent and received bubbles use. equals
 * and hashCode combine the parent's result with text and item by value and with every handler by
 * presence only. Epoxy therefore rebinds a row when its message data changes, but not when only a
 * handler instance is replaced.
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

public class NoteMessageModel2 extends NoteMessageModel
    implements GeneratedModel<ResolvableMessageModel.Holder> {
  private OnModelBoundListener<NoteMessageModel2, ResolvableMessageModel.Holder> onBindListener;

  private OnModelUnboundListener<NoteMessageModel2, ResolvableMessageModel.Holder> onUnbindListener;

  @Override
  public NoteMessageModel2 id(long id) {
    super.id(id);
    return this;
  }

  public NoteMessageModel2 setText(CharSequence text, CharSequence... arranged) {
    // Combines text and the extra sequences into one id through id(CharSequence, CharSequence...);
    // no text field is assigned.
    super.id(text, arranged);
    return this;
  }

  public NoteMessageModel2 setItem(Message item) {
    onMutation();
    this.item = item;
    return this;
  }

  public NoteMessageModel2 setOnTapResolve(
      OnModelClickListener<NoteMessageModel2, ResolvableMessageModel.Holder> onTapResolve) {
    onMutation();
    // A null handler clears onTapResolve. A non-null one is wrapped so a click delivers this
    // model, its holder, the clicked view and the position to the callback.
    if (onTapResolve == null) {
      this.onTapResolve = null;
    } else {
      this.onTapResolve = new WrappedEpoxyModelClickListener<>(onTapResolve);
    }
    return this;
  }

  public NoteMessageModel2 setTagHandler(RefTagHandler tagHandler) {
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
    // Layout used unless another one is set through layout().
    return R.layout.item_message_note;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoteMessageModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoteMessageModel2 that = (NoteMessageModel2) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // onTapMessage has no setter here but still takes part in equality, by presence only.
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
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * 31 * result;
    // text and item add their own hashes, matching the value comparison in equals.
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onTapMessage != null ? 1 : 0);
    result = 31 * result + (onTapResolve != null ? 1 : 0);
    result = 31 * result + (tagHandler != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageHolderNote_{"
        + "text=" + text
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
    // Parent teardown runs before the unbound observer is told.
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
