/*
 * Describes a button row for an Epoxy list: it holds the button data and an optional tap handler,
 * and supplies a fixed layout, a new holder and hooks that run after bind and unbind. Setters call
 * onMutation before they write and return this, so calls can be chained while the model is being
 * built. equals and hashCode compare the button item by value and every listener only by presence,
 * which decides whether Epoxy rebinds the row after a rebuild.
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
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem;

public class ButtonItemHolderModel extends ButtonItemModel
    implements GeneratedModel<ButtonItemHolder> {
  /**
   * Called after each bind with this model, the holder and the position, but only when it is
   * non-null.
   */
  private OnModelBoundListener<ButtonItemHolderModel, ButtonItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after each unbind, but only when it is non-null.
   */
  private OnModelUnboundListener<ButtonItemHolderModel, ButtonItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ButtonItem getButtonItem() {
    return buttonItem;
  }

  /**
   * Replaces the button data; because of onMutation, this must happen before the model is added to
   * the controller.
   */
  public ButtonItemHolderModel setButtonItem(ButtonItem buttonItem) {
    onMutation();
    this.buttonItem = buttonItem;
    return this;
  }

  @Override
  protected ButtonItemHolder createNewHolder(ViewParent parent) {
    return new ButtonItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_button_item_message;
  }

  @Override
  public void unbind(ButtonItemHolder holder) {
    // The superclass cleanup runs before the listener, so the listener sees the holder after
    // unbinding.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, ButtonItemHolder viewBinding, int position) {

  }

  @Override
  public void handlePostBind(ButtonItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ButtonItemHolderModel id(long id) {
    super.id(id);
    return this;
  }

  public ButtonItemHolderModel setContentDescription(CharSequence contentDescription) {
    // Hashes the given text into the model id; it does not set an accessibility description, so
    // equal texts give equal ids.
    super.id(contentDescription);
    return this;
  }

  public ButtonItemHolderModel setOnTap(
      OnModelClickListener<ButtonItemHolderModel, ButtonItemHolder> listener) {
    onMutation();
    // Writes the inherited onTap field directly. A null listener clears it, and any other listener
    // is wrapped so a click reports the model, holder, view and position.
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
    if (!(o instanceof ButtonItemHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ButtonItemHolderModel that = (ButtonItemHolderModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (buttonItem != null ? !buttonItem.equals(that.buttonItem) : that.buttonItem != null) {
      return false;
    }
    // Like the other listeners, the tap handler counts only as set or unset, so replacing one
    // handler with another is not treated as a change.
    return !((onTap == null) != (that.onTap == null));
  }

  @Override
  public int hashCode() {
    // Uses the equals fields in the same order. The button item adds its own hash, and onTap adds
    // 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // two further listener slots of the hash layout, always 0
    result = 31 * 31 * result;
    result = 31 * result + (buttonItem != null ? buttonItem.hashCode() : 0);
    result = 31 * result + (onTap != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Puts the button item and tap handler in front of the superclass's text.
    return "ButtonItemHolder_{"
        + "buttonItem=" + buttonItem
        + ", onTap=" + onTap
        + "}"
        + super.toString();
  }
}
