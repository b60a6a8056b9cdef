/*
 * Describes the Epoxy row shown for a deleted call event: it holds the message and an optional tap
 * handler, uses a fixed layout and a new holder, and runs hooks after bind and unbind. Setters
 * call onMutation before they write, so they must run before the model is given to the controller.
 * equals and hashCode compare the message by value and each listener only by presence, and that
 * decides whether Epoxy rebinds the row when the list is rebuilt.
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

public class CallEventHolderDeletedModel extends CallEventDeletedModel
    implements GeneratedModel<CallEventDeletedModel.ViewHolder> {
  /**
   * Called after each bind with this model, the holder and the position, if set.
   */
  private OnModelBoundListener<CallEventHolderDeletedModel, CallEventDeletedModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after each unbind, if set.
   */
  private OnModelUnboundListener<CallEventHolderDeletedModel, CallEventDeletedModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Replaces the deleted message; a content-equal message does not count as a change.
   */
  public CallEventHolderDeletedModel setItem(Message item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  protected CallEventDeletedModel.ViewHolder createNewHolder(ViewParent parent) {
    // Creates a holder that the library fills with the inflated view.
    return new CallEventDeletedModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_call_event_deleted;
  }

  @Override
  public void unbind(CallEventDeletedModel.ViewHolder holder) {
    // Cleanup goes through the superclass's unbindHolder and not through unbind; the listener runs
    // afterwards.
    super.unbindHolder(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, CallEventDeletedModel.ViewHolder viewBinding,
      int position) {

  }

  @Override
  public void handlePostBind(CallEventDeletedModel.ViewHolder object, int position) {
    // Runs once the library has finished binding the holder for this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CallEventHolderDeletedModel id(long id) {
    super.id(id);
    return this;
  }

  public CallEventHolderDeletedModel setMessageTexts(CharSequence firstMessageText,
      CharSequence... restOfMessages) {
    // Hashes all the given texts, in order, into one id, so deleted rows with the same texts share
    // an id.
    super.id(firstMessageText, restOfMessages);
    return this;
  }

  public CallEventHolderDeletedModel setOnTap(
      OnModelClickListener<CallEventHolderDeletedModel, CallEventDeletedModel.ViewHolder> listener) {
    onMutation();
    // Writes the inherited onTap field. Null clears it; any other listener is wrapped so a click
    // carries model, holder, view and position.
    if (listener == null) {
      this.onTap = null;
    } else {
      this.onTap = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CallEventHolderDeletedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CallEventHolderDeletedModel that = (CallEventHolderDeletedModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Only the presence of a tap handler matters, so swapping one handler for another is not a
    // change.
    return !((onTap == null) != (that.onTap == null));
  }

  @Override
  public int hashCode() {
    // Uses the equals fields in order: the message's hash, then 1 or 0 for onTap.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // two further listener slots of the hash layout, always 0
    result = 31 * 31 * result;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onTap != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Puts the message and handler in front of the superclass's text.
    return "CallEventHolderDeleted_{"
        + "item=" + item
        + ", onTap=" + onTap
        + "}"
        + super.toString();
  }
}
