/*
 * Epoxy list model for one folder row, layered on DraggableItemModel. Each fluent setter calls
 * onMutation before storing its value through an update method of the base, so Epoxy can check the
 * change, and then returns this for chaining. The bind and unbind listeners held here fire after
 * the base's own work. equals and hashCode compare every field, treating listeners only by whether
 * they are set.
 */
package folders2;

import android.content.res.ColorStateList;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class FolderListItemModel extends DraggableItemModel implements GeneratedModel<DraggableItemModel.DraggableItemHolder>, ListItemHolderBuilder {
  /**
   * Invoked from handlePostBind with the bound holder and its position.
   */
  private OnModelBoundListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> bindListener;
  /**
   * Invoked from unbind, after the base has unbound the holder.
   */
  private OnModelUnboundListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> afterBindListener;

  @Override
  public void unbind(DraggableItemModel.DraggableItemHolder object) {
    // The base unbinds first, so the listener runs only after that work is done.
    super.unbind(object);
    if (afterBindListener != null) {
      afterBindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public FolderListItemModel setBadge(int int_archiveCount) {
    // Example: setBadge(3) runs onMutation, then stores 3 through updateBadge; the other setters
    // follow the same two steps.
    onMutation();
    super.updateBadge(int_archiveCount);
    return this;
  }

  @Override
  protected DraggableItemModel.DraggableItemHolder createNewHolder(ViewParent parent) {
    // Returns a new holder each time Epoxy asks for one for this row.
    return new DraggableItemModel.DraggableItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The row layout inflated when no other layout is set on the model.
    return R.layout.item_folder;
  }

  @Override
  public FolderListItemModel setDraggable(boolean boolean_draggable) {
    onMutation();
    super.updateDraggable(boolean_draggable);
    return this;
  }

  @Override
  public FolderListItemModel setNotificationEnabled(boolean boolean_enableNotifications) {
    onMutation();
    super.updateNotificationEnabled(boolean_enableNotifications);
    return this;
  }

  @Override
  public void handlePostBind(DraggableItemModel.DraggableItemHolder object, int index) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, index);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelToBind, DraggableItemModel.DraggableItemHolder object, int index) {

  }

  @Override
  public FolderListItemModel setIcon(int int_icon) {
    onMutation();
    super.updateIcon(int_icon);
    return this;
  }

  @Override
  public FolderListItemModel id(long id) {
    // Returns this as FolderListItemModel so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public FolderListItemModel setText(CharSequence charSequence_title) {
    super.id(charSequence_title);
    return this;
  }

  @Override
  public FolderListItemModel setEditable(boolean boolean_editable) {
    onMutation();
    super.updateEditable(boolean_editable);
    return this;
  }

  @Override
  public FolderListItemModel setOnBind(OnModelBoundListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> bindListener) {
    onMutation();
    this.bindListener = bindListener;
    return this;
  }

  @Override
  public FolderListItemModel setOnTap(OnModelClickListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> x0_2_onTap) {
    onMutation();
    // Null clears the tap handler. Anything else is wrapped so that Epoxy passes this model and
    // its holder to the listener.
    if (x0_2_onTap == null) {
      super.updateOnTap(null);
    } else {
      super.updateOnTap(new WrappedEpoxyModelClickListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder>(x0_2_onTap));
    }
    return this;
  }

  @Override
  public FolderListItemModel setOnTapMore(OnModelClickListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> x0_2_onTapMore) {
    onMutation();
    if (x0_2_onTapMore == null) {
      super.updateOnTapMore(null);
    } else {
      super.updateOnTapMore(new WrappedEpoxyModelClickListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder>(x0_2_onTapMore));
    }
    return this;
  }

  @Override
  public FolderListItemModel setOnAfterBind(OnModelUnboundListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> afterBindListener) {
    onMutation();
    this.afterBindListener = afterBindListener;
    return this;
  }

  @Override
  public FolderListItemModel text(String title) {
    onMutation();
    // Sets the inherited text field directly, without going through an update method of the base.
    this.text = title;
    return this;
  }

  @Override
  public FolderListItemModel setTint(ColorStateList colorStateList_tint) {
    onMutation();
    super.updateTint(colorStateList_tint);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FolderListItemModel)) {
      return false;
    }
    // Fields held by the base are compared there first.
    if (!super.equals(o)) {
      return false;
    }
    FolderListItemModel that = (FolderListItemModel) o;
    // Listeners are compared only by presence, so swapping one non-null listener for
    // another does not change equality.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((afterBindListener == null) != (that.afterBindListener == null)) {
      return false;
    }
    // Null-safe: two null texts are equal, and a null text never equals a non-null one.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // Badge, icon and the three flags are primitives compared by value.
    if (getBadge() != that.getBadge()) {
      return false;
    }
    // Tint uses the same null-safe equals check as text.
    if (getTint() != null ? !getTint().equals(that.getTint()) : that.getTint() != null) {
      return false;
    }
    if (getIcon() != that.getIcon()) {
      return false;
    }
    if (isEditable() != that.isEditable()) {
      return false;
    }
    if (isNotificationEnabled() != that.isNotificationEnabled()) {
      return false;
    }
    if (isDraggable() != that.isDraggable()) {
      return false;
    }
    // Tap handlers, like the bind listeners, count only by presence.
    if ((getOnTap() == null) != (that.getOnTap() == null)) {
      return false;
    }
    if ((getOnTapMore() == null) != (that.getOnTapMore() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each line mirrors a check in equals, with listeners counted as 1 or 0, so equal models hash
    // equally. A field added to one method must also be added to the other.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (afterBindListener != null ? 1 : 0);
    // two always-empty slots
    result = 31 * 31 * result;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + getBadge();
    result = 31 * result + (getTint() != null ? getTint().hashCode() : 0);
    result = 31 * result + getIcon();
    result = 31 * result + (isEditable() ? 1 : 0);
    result = 31 * result + (isNotificationEnabled() ? 1 : 0);
    result = 31 * result + (isDraggable() ? 1 : 0);
    result = 31 * result + (getOnTap() != null ? 1 : 0);
    result = 31 * result + (getOnTapMore() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row's fields, then appends the base's own string.
    return "ListItemHolder_{"
            + "text=" + text
            + ", badge=" + getBadge()
            + ", tint=" + getTint()
            + ", icon=" + getIcon()
            + ", editable=" + isEditable()
            + ", notificationEnabled=" + isNotificationEnabled()
            + ", draggable=" + isDraggable()
            + ", onTap=" + getOnTap()
            + ", onTapMore=" + getOnTapMore()
            + "}"
            + super.toString();
  }
}
