/*
 * Epoxy group model for a received-message group. It wraps a list of child models passed to
 * ReceivedGroupModel and adds chainable setters, value equality and bind callbacks. Setters call
 * onMutation before writing and return this. equals and hashCode compare the type, the selected,
 * sender-name and avatar flags, the message and the gravity by value, but the four listeners only
 * as set or unset. handlePostBind and unbind forward to the bound and unbound listeners when those
 * fields are non-null.
 */
package conversation.messages.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.conversation.messages.repository.Message;

import kotlin.Unit;

import java.util.List;

public class MessageGroupReceivedModel
    extends ReceivedGroupModel
    implements GeneratedModel<ModelGroupHolder> {
  private OnModelBoundListener<MessageGroupReceivedModel, ModelGroupHolder> onBound_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageGroupReceivedModel, ModelGroupHolder> onVisibilityChanged_epoxyGeneratedModel;

  /**
   * The child models go straight to the base group; this class keeps no list of its own.
   */
  public MessageGroupReceivedModel(
      List<? extends com.airbnb.epoxy.EpoxyModel<?>> models) {
    super(models);
  }

  public MessageGroupReceivedModel setSpacing(int layoutSpacing) {
    onMutation();
    // The value is passed to the base through setGravity3, and nothing in this class keeps a copy
    // of it.
    super.setGravity3(layoutSpacing);
    return this;
  }

  @Override
  public void handlePostBind(ModelGroupHolder holder, int position) {
    if (onBound_epoxyGeneratedModel != null) {
      onBound_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
  }

  @Override
  public MessageGroupReceivedModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds the model ID from the text alone through super.id. onMutation is not called here.
   */
  public MessageGroupReceivedModel setText(CharSequence text) {
    super.id(text);
    return this;
  }

  public MessageGroupReceivedModel setMessage(Message message) {
    onMutation();
    this.item = message;
    return this;
  }

  @Override
  public MessageGroupReceivedModel layout(int itemViewType) {
    super.layout(itemViewType);
    return this;
  }

  /**
   * The tap callback is stored as the click listener, and setOnLongTapListener stores the
   * long-click listener; the equality checks treat both only as set or unset.
   */
  public MessageGroupReceivedModel setOnTapListener(
      OnModelClickListener<MessageGroupReceivedModel, ModelGroupHolder> onTap) {
    onMutation();
    if (onTap == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  public MessageGroupReceivedModel setOnLongTapListener(
      OnModelLongClickListener<MessageGroupReceivedModel, ModelGroupHolder> onLongTap) {
    onMutation();
    // Null clears the long-click slot. Any other callback is wrapped into the listener the base
    // stores.
    if (onLongTap == null) {
      super.setLongClickListener(null);
    } else {
      super.setLongClickListener(new WrappedEpoxyModelClickListener<>(onLongTap));
    }
    return this;
  }

  @Override
  public Object flashBackground(View view,
      kotlin.jvm.functions.Function0<Unit> onFlashFinished, kotlin.coroutines.Continuation<? super Unit> continuation) {
    return super.flashBackground(view, onFlashFinished, continuation);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageGroupReceivedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageGroupReceivedModel that = (MessageGroupReceivedModel) o;
    if ((onBound_epoxyGeneratedModel == null) != (that.onBound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    // Value fields come first: the type is compared by equals, then the three flags and the
    // gravity by direct comparison.
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    // toString shows this same value under the name requestExtraTopSpace.
    if (isSelected() != that.isSelected()) {
      return false;
    }
    if (getShowSenderName() != that.getShowSenderName()) {
      return false;
    }
    if (getShowAvatar() != that.getShowAvatar()) {
      return false;
    }

    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (getGravity() != that.getGravity()) {
      return false;
    }
    // Listener checks come last and test presence only, so two groups that differ only in which
    // callback they hold compare equal.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if ((getLongClickListener() == null) != (that.getLongClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hash steps follow the equals order, r = 31 * r + part. Booleans add 1 or 0, and gravity adds
    // its int value directly.
    int result = super.hashCode();
    result = 31 * result + (onBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + (getShowSenderName() ? 1 : 0);
    result = 31 * result + (getShowAvatar() ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // Example: gravity 5 adds 5 here, and the two listener steps after it each multiply by 31, so
    // it adds 5 * 961 = 4805 to the result, before overflow.
    result = 31 * result + getGravity();
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getLongClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageGroupHolderReceived_{"
            + "type=" + type
            + ", requestExtraTopSpace=" + isSelected()
            + ", showName=" + getShowSenderName()
            + ", showAvatar=" + getShowAvatar()
            + ", item=" + item
            + ", gravity=" + getGravity()
            + ", onTap=" + getClickListener()
            + ", onLongTap=" + getLongClickListener()
            + "}"
            + super.toString();
  }

  @Override
  public void unbind(ModelGroupHolder holder) {
    // Base unbind runs before the unbound listener, so the listener is called only after the base
    // unbind returns.
    super.unbind(holder);
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
