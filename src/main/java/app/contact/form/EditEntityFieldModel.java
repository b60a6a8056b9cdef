package app.contact.form;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

import common.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Builder-style model over CustomFieldItem. Each setter returns this so calls can be chained.
 */
public class EditEntityFieldModel extends CustomFieldItem implements c0_2<CustomFieldItem.Holder>, EditEntityFieldModelBuilder {
  private v0_2<EditEntityFieldModel, CustomFieldItem.Holder> visibilityListener_epoxyGeneratedModel;
  private z0_2<EditEntityFieldModel, CustomFieldItem.Holder> bindListener_epoxyGeneratedModel;

  @Override
  protected int J1() {
    return R.layout.item_managed_custom_field;
  }

  @Override
  public void z1(b0_2 stateHolder, CustomFieldItem.Holder object, int position) {
  }

  @Override
  public void e2(CustomFieldItem.Holder object) {
    // super.e2 runs first, so the bind listener sees the holder after the superclass has handled
    // it.
    super.e2(object);
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.a(this, object);
    }
  }

  @Override
  public EditEntityFieldModel text(String text) {
    Y1();
    this.text = text;
    return this;
  }

  @Override
  public EditEntityFieldModel setLabel(String label) {
    Y1();
    this.label = label;
    return this;
  }

  @Override
  public EditEntityFieldModel setHideClear(boolean hideClear) {
    Y1();
    super.setClearHidden(hideClear);
    return this;
  }

  /**
   * The argument is the icon-hidden flag, so passing true hides the icon.
   */
  @Override
  public EditEntityFieldModel setEditable(boolean hideIcon) {
    Y1();
    super.setIconHidden(hideIcon);
    return this;
  }

  @Override
  public EditEntityFieldModel setIcon(int icon) {
    Y1();
    super.setIconRes(icon);
    return this;
  }

  /**
   * Stored as the content description, which toString prints under the name transitionName.
   */
  @Override
  public EditEntityFieldModel setCaption(String transitionName) {
    Y1();
    super.setContentDescription(transitionName);
    return this;
  }

  @Override
  public EditEntityFieldModel clearClickListener(
      x0_2<EditEntityFieldModel, CustomFieldItem.Holder> clearListener) {
    Y1();
    if (clearListener == null) {
      this.clearListener = null;
    } else {
      // A non-null listener is wrapped in g1_2 before it is stored. Passing null clears the field.
      this.clearListener = new g1_2<EditEntityFieldModel, CustomFieldItem.Holder>(clearListener);
    }
    return this;
  }

  @Override
  public EditEntityFieldModel onTextChange(
      Function1<? super String, Unit> commitText) {
    Y1();
    this.commitText = commitText;
    return this;
  }

  /**
   * Sets expandListener, the same field that equals compares and toString prints as expand.
   */
  @Override
  public EditEntityFieldModel clickListener(
      x0_2<EditEntityFieldModel, CustomFieldItem.Holder> clickListener) {
    Y1();
    if (clickListener == null) {
      this.expandListener = null;
    } else {
      this.expandListener = new g1_2<EditEntityFieldModel, CustomFieldItem.Holder>(clickListener);
    }
    return this;
  }

  @Override
  public EditEntityFieldModel Q1(long id) {
    super.Q1(id);
    return this;
  }

  @Override
  public EditEntityFieldModel setSummary(CharSequence key) {
    // Unlike the other setters, this one does not call Y1() before writing.
    super.R1(key);
    return this;
  }

  /**
   * Listeners count only by whether they are set, so replacing one lambda with another leaves two
   * models equal.
   */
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
    if (isClearHidden() != that.isClearHidden()) {
      return false;
    }
    if (isIconHidden() != that.isIconHidden()) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if ((clearListener == null) != (that.clearListener == null)) {
      return false;
    }
    if ((commitText == null) != (that.commitText == null)) {
      return false;
    }
    return (expandListener == null) == (that.expandListener == null);
  }

  /**
   * Must stay in step with equals. Value fields hash by content, and listeners hash by presence as
   * 1 or 0.
   */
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
    result = 31 * result + (isClearHidden() ? 1 : 0);
    result = 31 * result + (isIconHidden() ? 1 : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (clearListener != null ? 1 : 0);
    result = 31 * result + (commitText != null ? 1 : 0);
    result = 31 * result + (expandListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void S(CustomFieldItem.Holder object, int position) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.a(this, object, position);
    }
  }

  @Override
  public String toString() {
    // commitText is compared in equals but is not printed here.
    return "ManagedCustomFieldHolder_{"
        + "text=" + text
        + ", label=" + label
        + ", hideClear=" + isClearHidden()
        + ", hideIcon=" + isIconHidden()
        + ", transitionName=" + getContentDescription()
        + ", icon=" + getIconRes()
        + ", clear=" + clearListener
        + ", expand=" + expandListener
        + "}"
        + super.toString();
  }

  @Override
  protected CustomFieldItem.Holder j2(ViewParent parent) {
    // Returns a fresh holder on each call, and parent is not used.
    return new CustomFieldItem.Holder();
  }

}
