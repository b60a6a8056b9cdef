/*
 * Epoxy list model for a managed custom-field row (item_managed_custom_field) built on
 * CustomFieldItem. It holds text, a label, two visibility flags, an icon resource, a
 * content-description string, a text callback and two click listeners, set through
 * EditEntityFieldModelBuilder's chained calls. Each setter calls onMutation, writes one value and
 * returns this. Click listeners are wrapped in WrappedEpoxyModelClickListener. equals and hashCode
 * compare data by value and callbacks by presence.
 */
package app.contact.form;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class EditEntityFieldModel extends CustomFieldItem implements GeneratedModel<CustomFieldItem.Holder>, EditEntityFieldModelBuilder {
  /**
   * Compared only by nullness; called from handlePostBind with the holder and position.
   */
  private OnModelBoundListener<EditEntityFieldModel, CustomFieldItem.Holder> visibilityListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind; equality sees only its presence.
   */
  private OnModelUnboundListener<EditEntityFieldModel, CustomFieldItem.Holder> bindListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_managed_custom_field;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder stateHolder, CustomFieldItem.Holder object, int position) {
  }

  @Override
  public void unbind(CustomFieldItem.Holder object) {
    super.unbind(object);
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EditEntityFieldModel text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public EditEntityFieldModel label(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public EditEntityFieldModel setHideClear(boolean hideClear) {
    onMutation();
    super.setClearHidden(hideClear);
    return this;
  }

  @Override
  public EditEntityFieldModel setEditable(boolean hideIcon) {
    onMutation();
    super.setIconHidden(hideIcon);
    return this;
  }

  @Override
  public EditEntityFieldModel setIcon(int icon) {
    onMutation();
    super.setIconRes(icon);
    return this;
  }

  @Override
  public EditEntityFieldModel setCaption(String transitionName) {
    onMutation();
    super.setContentDescription(transitionName);
    return this;
  }

  @Override
  public EditEntityFieldModel clearClickListener(
      OnModelClickListener<EditEntityFieldModel, CustomFieldItem.Holder> clearListener) {
    onMutation();
    if (clearListener == null) {
      this.clear = null;
    } else {
      this.clear = new WrappedEpoxyModelClickListener<EditEntityFieldModel, CustomFieldItem.Holder>(clearListener);
    }
    return this;
  }

  @Override
  public EditEntityFieldModel onTextChange(
      Function1<? super String, Unit> commitText) {
    onMutation();
    this.commitText = commitText;
    return this;
  }

  /**
   * Sets expand, the same field that equals compares and toString prints as expand.
   */
  @Override
  public EditEntityFieldModel clickListener(
      OnModelClickListener<EditEntityFieldModel, CustomFieldItem.Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.expand = null;
    } else {
      this.expand = new WrappedEpoxyModelClickListener<EditEntityFieldModel, CustomFieldItem.Holder>(clickListener);
    }
    return this;
  }

  @Override
  public EditEntityFieldModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EditEntityFieldModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EditEntityFieldModel)) return false;
    if (!super.equals(o)) return false;
    EditEntityFieldModel that = (EditEntityFieldModel) o;
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (getClearHidden() != that.getClearHidden()) {
      return false;
    }
    if (getIconHidden() != that.getIconHidden()) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if ((clear == null) != (that.clear == null)) {
      return false;
    }
    if ((commitText == null) != (that.commitText == null)) {
      return false;
    }
    return (expand == null) == (that.expand == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    // two slots that always contribute 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (getClearHidden() ? 1 : 0);
    result = 31 * result + (getIconHidden() ? 1 : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (clear != null ? 1 : 0);
    result = 31 * result + (commitText != null ? 1 : 0);
    result = 31 * result + (expand != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(CustomFieldItem.Holder object, int position) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public String toString() {
    return "ManagedCustomFieldHolder_{"
        + "text=" + text
        + ", label=" + label
        + ", hideClear=" + getClearHidden()
        + ", hideIcon=" + getIconHidden()
        + ", transitionName=" + getContentDescription()
        + ", icon=" + getIconRes()
        + ", clear=" + clear
        + ", expand=" + expand
        + "}"
        + super.toString();
  }

  @Override
  protected CustomFieldItem.Holder createNewHolder(ViewParent parent) {
    return new CustomFieldItem.Holder();
  }

}
