/*
 * Epoxy model for an activity-event row, layered over ActivityEventModel with chainable setters,
 * value equality and bind callbacks. Each setter calls onMutation before writing, then returns
 * this. equals and hashCode compare the message and formatted time by value, but the bound,
 * unbound, click and long-click listeners only by whether they are set. handlePostBind and unbind
 * forward to the bound and unbound listeners when those fields are non-null.
 */
package conversation.messages.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.Message;

import kotlin.Unit;

public class ActivityEventModel2
    extends ActivityEventModel
    implements GeneratedModel<ActivityEventModel.ActivityEventHolder> {
  private OnModelBoundListener<ActivityEventModel2, ActivityEventHolder> onBound_epoxyGeneratedModel;

  private OnModelUnboundListener<ActivityEventModel2, ActivityEventHolder> onVisibilityChanged_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ActivityEventHolder object,
      int position) {

  }

  @Override
  public ActivityEventModel2 id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Derives the model ID from the text and args through super.id. No displayed text is set here,
   * and onMutation is not called.
   */
  public ActivityEventModel2 setText(CharSequence text, CharSequence... args) {
    super.id(text, args);
    return this;
  }

  public Message getMessage2() {
    return item;
  }

  public ActivityEventModel2 setMessage(Message message) {
    // onMutation runs before the write so Epoxy can catch a model that is changed after it was
    // added to a controller.
    onMutation();
    this.item = message;
    return this;
  }

  /**
   * The tap callback goes to the click slot and the long-tap callback to the long-click slot, as
   * in the group model.
   */
  public ActivityEventModel2 setOnTapListener(
      OnModelClickListener<ActivityEventModel2, ActivityEventHolder> onTap) {
    onMutation();
    if (onTap == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  /**
   * Follows the same pattern as the tap setter: null clears the long-click slot, and any other
   * callback is first wrapped into the view listener the base stores.
   */
  public ActivityEventModel2 setOnLongTapListener(
      OnModelLongClickListener<ActivityEventModel2, ActivityEventHolder> onLongTap) {
    onMutation();
    if (onLongTap == null) {
      super.setOnLongClickListener(null);
    } else {
      super.setOnLongClickListener(new WrappedEpoxyModelClickListener<>(onLongTap));
    }
    return this;
  }

  /**
   * Passes straight through to the base suspend function. The Object return carries either its
   * result or the coroutine suspension marker.
   */
  @Override
  public Object flashBackground(View view,
      kotlin.jvm.functions.Function0<Unit> onFlashFinished, kotlin.coroutines.Continuation<? super Unit> continuation) {
    return super.flashBackground(view, onFlashFinished, continuation);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_activity_event;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ActivityEventModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ActivityEventModel2 that = (ActivityEventModel2) o;
    // Listeners count only as set or unset, so two models holding different non-null listeners
    // still compare equal, and swapping callbacks alone does not change equality.
    if ((onBound_epoxyGeneratedModel == null) != (that.onBound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value check: the models match if both messages are null, otherwise the result
    // comes from Message.equals.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
      return false;
    }
    if ((getOnClickListener() == null) != (that.getOnClickListener() == null)) {
      return false;
    }
    if ((getOnLongClickListener() == null) != (that.getOnLongClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the order equals checks them, each step doing r = 31 * r + part. A
    // listener's part is 1 if it is set and 0 if not.
    int result = super.hashCode();
    result = 31 * result + (onBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    // two further slots that always hash to 0
    result = 31 * result;
    result = 31 * result;
    // Example: with only a message set, its hash is added here, then three more steps each
    // multiply by 31 and add 0.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnLongClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listeners under the onTap and onLongTap names, then appends the base description.
    return "ActivityEvent_{"
        + "item=" + item
        + ", formattedMessageTime=" + formattedMessageTime
        + ", onTap=" + getOnClickListener()
        + ", onLongTap=" + getOnLongClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ActivityEventHolder holder) {
    // Base unbind runs first, so the unbound listener sees the holder only after the base has
    // finished with it.
    super.unbind(holder);
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  protected ActivityEventHolder createNewHolder(ViewParent parent) {
    return new ActivityEventHolder();
  }

  public ActivityEventModel2 setFormattedMessageTime(
      CharSequence formattedMessageTime) {
    onMutation();
    this.formattedMessageTime = formattedMessageTime;
    return this;
  }

  @Override
  public void handlePostBind(ActivityEventHolder holder, int position) {
    if (onBound_epoxyGeneratedModel != null) {
      onBound_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }
}
