/*
 * Builds a call-event row as a group of child models. The layout resource and the child list are
 * fixed at construction; the message, its time label and the tap and long-tap handlers are filled
 * in by chainable setters. Each setter calls onMutation first so that changes after the model is
 * handed to Epoxy are rejected. equals and hashCode compare the showName and showAvatar flags, the
 * time text and the message by value, and the listeners only by presence. flashBackground forwards
 * to the superclass unchanged, so any change to the animation belongs in the superclass.
 */
package conversation.messages.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.conversation.messages.repository.Message;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import java.util.List;

public class CallEventGroupHolderModel extends CallEventGroupModel
    implements GeneratedModel<ModelGroupHolder> {
  /**
   * Invoked after each bind with this model, the group holder and the position, when non-null.
   */
  private OnModelBoundListener<CallEventGroupHolderModel, ModelGroupHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked after each unbind, when non-null.
   */
  private OnModelUnboundListener<CallEventGroupHolderModel, ModelGroupHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The layout and child models go straight to the group superclass; no setter in this class
   * replaces the children later.
   */
  public CallEventGroupHolderModel(int layoutRes, List<? extends EpoxyModel<?>> models) {
    super(layoutRes, models);
  }

  /**
   * Replaces the time label. Because it takes part in equals, a new label makes Epoxy rebind the
   * row.
   */
  public CallEventGroupHolderModel setFormattedMessageTime(CharSequence formattedMessageTime) {
    onMutation();
    this.formattedMessageTime = formattedMessageTime;
    return this;
  }

  /**
   * Replaces the message. It is compared with the message's own equals, so a content-equal copy
   * does not cause a rebind.
   */
  public CallEventGroupHolderModel setItem(Message item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void unbind(ModelGroupHolder holder) {
    // The superclass unbinds the group first; the listener then runs on the holder after that
    // step.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, ModelGroupHolder viewBinding, int position) {

  }

  @Override
  public void handlePostBind(ModelGroupHolder object, int position) {
    // Runs after the group and its children have been bound by the library.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CallEventGroupHolderModel id(long id) {
    super.id(id);
    return this;
  }

  public CallEventGroupHolderModel setMessageTexts(CharSequence firstMessageText,
      CharSequence... restOfMessages) {
    // Hashes the first text together with the rest into one model id. The same texts in the same
    // order always give the same id, so rows with identical texts share an id.
    super.id(firstMessageText, restOfMessages);
    return this;
  }

  @Override
  public CallEventGroupHolderModel layout(int layoutRes) {
    // Overridden only to return this subtype for chaining; the layout first given to the
    // constructor can be replaced here.
    super.layout(layoutRes);
    return this;
  }

  public CallEventGroupHolderModel setOnTap(
      OnModelClickListener<CallEventGroupHolderModel, ModelGroupHolder> listener) {
    onMutation();
    // A null listener clears the tap handler; otherwise it is wrapped so a click reports model,
    // holder, view and position.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  public CallEventGroupHolderModel setOnLongTap(
      OnModelLongClickListener<CallEventGroupHolderModel, ModelGroupHolder> listener) {
    onMutation();
    // The same wrapper class adapts the long-tap listener too. Passing null removes long-press
    // handling.
    if (listener == null) {
      super.setLongClickListener(null);
    } else {
      super.setLongClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public Object flashBackground(View view,
      Function0<Unit> postAnimation, Continuation<? super Unit> $completion) {
    // Hands back the superclass's result, which may be the suspension marker; the superclass
    // performs the animation.
    return super.flashBackground(view, postAnimation, $completion);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CallEventGroupHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CallEventGroupHolderModel that = (CallEventGroupHolderModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // showName and showAvatar have no setters in this class, but they still count toward equality,
    // so a change in either flag marks the row as changed.
    if (getShowName() != that.getShowName()) {
      return false;
    }
    if (getShowAvatar() != that.getShowAvatar()) {
      return false;
    }
    if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return !((getLongClickListener() == null) != (that.getLongClickListener() == null));
  }

  @Override
  public int hashCode() {
    // Follows the field order of equals. Each boolean adds 1 or 0; for example, showName true and
    // showAvatar false contribute 31·(31r+1)+0 to a running value r.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // two further listener slots of the hash layout, always 0
    result = 31 * 31 * result;
    result = 31 * result + (getShowName() ? 1 : 0);
    result = 31 * result + (getShowAvatar() ? 1 : 0);
    result = 31 * result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getLongClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the flags, time, message and both handlers, then adds the superclass's text.
    return "CallEventGroupHolder_{"
        + "showName=" + getShowName()
        + ", showAvatar=" + getShowAvatar()
        + ", formattedMessageTime=" + formattedMessageTime
        + ", item=" + item
        + ", onTap=" + getClickListener()
        + ", onLongTap=" + getLongClickListener()
        + "}"
        + super.toString();
  }
}
