/*
 * Wraps a list of child models in a group that shows the message time and direction, with an
 * optional tap handler. The child list is fixed at construction, and the layout is chosen later
 * through layout(). Setters call onMutation before writing and return this for chaining. equals
 * and hashCode compare the time text, direction and shape color by value and the listeners only by
 * presence, which tells Epoxy when the group needs a rebind.
 */
package conversation.messages.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.domain.apollo.type.MessageDirection;

import java.util.List;

public class SimpleTimeWrapperGroupHolderModel extends TimeWrapperGroupModel2
    implements GeneratedModel<ModelGroupHolder> {
  /**
   * Invoked after each bind with this model, the group holder and the position, if set.
   */
  private OnModelBoundListener<SimpleTimeWrapperGroupHolderModel, ModelGroupHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked after each unbind, if set.
   */
  private OnModelUnboundListener<SimpleTimeWrapperGroupHolderModel, ModelGroupHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Passes the children to the group superclass. No layout is given here, so one must be supplied
   * through layout() before use.
   */
  public SimpleTimeWrapperGroupHolderModel(List<? extends EpoxyModel<?>> models) {
    super(models);
  }

  public SimpleTimeWrapperGroupHolderModel setFormattedMessageTime(
      CharSequence formattedMessageTime) {
    // Replaces the time label; a different label makes the group compare as unequal and be
    // rebound.
    onMutation();
    this.formattedMessageTime = formattedMessageTime;
    return this;
  }

  public SimpleTimeWrapperGroupHolderModel setMessageDirection(MessageDirection messageDirection) {
    // Replaces the direction, which is compared by value.
    onMutation();
    this.messageDirection = messageDirection;
    return this;
  }

  @Override
  public void unbind(ModelGroupHolder holder) {
    // The superclass unbinds the group first, and the listener is notified afterwards.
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
    // Runs once the library has bound the group.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public SimpleTimeWrapperGroupHolderModel id(long id) {
    super.id(id);
    return this;
  }

  public SimpleTimeWrapperGroupHolderModel setContentDescription(CharSequence contentDescription) {
    // Hashes the text into the model id, so groups given equal text share an id.
    super.id(contentDescription);
    return this;
  }

  @Override
  public SimpleTimeWrapperGroupHolderModel layout(int layoutRes) {
    // Overridden only to return this subtype; this is where the layout for this group is set.
    super.layout(layoutRes);
    return this;
  }

  public SimpleTimeWrapperGroupHolderModel setOnTap(
      OnModelClickListener<SimpleTimeWrapperGroupHolderModel, ModelGroupHolder> listener) {
    onMutation();
    // Hands the handler to the superclass's setOnTap. Null clears it; any other listener is
    // wrapped so a click reports model, holder, view and position.
    if (listener == null) {
      super.setOnTap(null);
    } else {
      super.setOnTap(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SimpleTimeWrapperGroupHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimpleTimeWrapperGroupHolderModel that = (SimpleTimeWrapperGroupHolderModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
      return false;
    }
    if (messageDirection != null ? !messageDirection.equals(that.messageDirection) : that.messageDirection != null) {
      return false;
    }
    // The shape color comes from a superclass getter and is compared null-safely by value.
    if (getShapeColorRes() != null ? !getShapeColorRes().equals(that.getShapeColorRes()) : that.getShapeColorRes() != null) {
      return false;
    }
    // Only the presence of a tap handler counts toward equality.
    return !((getOnTap() == null) != (that.getOnTap() == null));
  }

  @Override
  public int hashCode() {
    // Uses the fields of equals in order. The shape color adds its own hash or 0, and onTap adds 1
    // or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // two further listener slots of the hash layout, always 0
    result = 31 * 31 * result;
    result = 31 * result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0);
    result = 31 * result + (messageDirection != null ? messageDirection.hashCode() : 0);
    result = 31 * result + (getShapeColorRes() != null ? getShapeColorRes().hashCode() : 0);
    result = 31 * result + (getOnTap() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists time, direction, shape color and handler, then adds the superclass's text.
    return "SimpleTimeWrapperGroupHolder_{"
        + "formattedMessageTime=" + formattedMessageTime
        + ", messageDirection=" + messageDirection
        + ", shapeColorRes=" + getShapeColorRes()
        + ", onTap=" + getOnTap()
        + "}"
        + super.toString();
  }
}
