/*
 * Epoxy list model for an editable custom-field row (item_custom_field). It carries text, a label,
 * clear and icon visibility flags, an icon resource, a tooltip string and four callbacks, all set
 * through CustomFieldModelBuilder's chained setters. Every setter calls onMutation, writes one
 * field or superclass property, and returns this. Click listeners are wrapped in Epoxy's
 * WrappedEpoxyModelClickListener, which hands the model to the OnModelClickListener, while text
 * and label edits go to plain Kotlin functions. equals, hashCode and toString cover the data
 * fields by value and the callbacks only by presence.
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

public class CustomFieldModel2 extends CustomFieldModel implements GeneratedModel<CustomFieldModel.CustomFieldHolder>, CustomFieldModelBuilder {
  /**
   * Compared only by nullness in equals and hashCode; called from handlePostBind with the holder
   * and position.
   */
  private OnModelBoundListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder> visibilityListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind; equality looks only at whether it is set.
   */
  private OnModelUnboundListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder> bindListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_custom_field;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder stateHolder, CustomFieldModel.CustomFieldHolder object, int position) {
  }

  @Override
  public void unbind(CustomFieldModel.CustomFieldHolder object) {
    super.unbind(object);
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CustomFieldModel2 text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public CustomFieldModel2 label(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public CustomFieldModel2 hideClear(boolean hideClear) {
    onMutation();
    super.setClearHidden(hideClear);
    return this;
  }

  @Override
  public CustomFieldModel2 hideIcon(boolean hideIcon) {
    onMutation();
    super.setIconHidden(hideIcon);
    return this;
  }

  @Override
  public CustomFieldModel2 icon(int icon) {
    onMutation();
    super.setIconRes(icon);
    return this;
  }

  @Override
  public CustomFieldModel2 transitionName(String transitionName) {
    onMutation();
    super.setTooltip(transitionName);
    return this;
  }

  @Override
  public CustomFieldModel2 clearClickListener(
      OnModelClickListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder> clearListener) {
    onMutation();
    if (clearListener == null) {
      this.clear = null;
    } else {
      this.clear = new WrappedEpoxyModelClickListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder>(clearListener);
    }
    return this;
  }

  @Override
  public CustomFieldModel2 textChangeListener(
      Function1<? super String, Unit> commitText) {
    onMutation();
    this.commitText = commitText;
    return this;
  }

  @Override
  public CustomFieldModel2 labelChangeListener(
      Function1<? super String, Unit> commitLabel) {
    onMutation();
    this.commitLabel = commitLabel;
    return this;
  }

  @Override
  public CustomFieldModel2 expandClickListener(
      OnModelClickListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder> expandListener) {
    onMutation();
    if (expandListener == null) {
      this.expand = null;
    } else {
      this.expand = new WrappedEpoxyModelClickListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder>(expandListener);
    }
    return this;
  }

  @Override
  public CustomFieldModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CustomFieldModel2 key(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CustomFieldModel2)) return false;
    if (!super.equals(o)) return false;
    CustomFieldModel2 that = (CustomFieldModel2) o;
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
    if (getTooltip() != null ? !getTooltip().equals(that.getTooltip()) : that.getTooltip() != null) {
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
    if ((commitLabel == null) != (that.commitLabel == null)) {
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
    result = 31 * result + (getTooltip() != null ? getTooltip().hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (clear != null ? 1 : 0);
    result = 31 * result + (commitText != null ? 1 : 0);
    result = 31 * result + (commitLabel != null ? 1 : 0);
    result = 31 * result + (expand != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(CustomFieldModel.CustomFieldHolder object, int position) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public String toString() {
    return "CustomFieldHolder_{"
        + "text=" + text
        + ", label=" + label
        + ", hideClear=" + getClearHidden()
        + ", hideIcon=" + getIconHidden()
        + ", transitionName=" + getTooltip()
        + ", icon=" + getIconRes()
        + ", clear=" + clear
        + ", expand=" + expand
        + "}"
        + super.toString();
  }

  @Override
  protected CustomFieldModel.CustomFieldHolder createNewHolder(ViewParent parent) {
    return new CustomFieldModel.CustomFieldHolder();
  }

}
