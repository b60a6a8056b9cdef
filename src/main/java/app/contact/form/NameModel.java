/*
 * Epoxy list model for a contact's name row (item_contact_name). It holds first, middle and last
 * names, a flag for showing the middle name, and one change callback, all set through
 * NameModelBuilder's chained calls. Each setter calls onMutation before writing and returns this.
 * On top of ContactNameModel it adds the post-bind and unbind listener hooks and a fresh holder
 * per call. Equality covers the names and flag by value and the callback by presence.
 */
package app.contact.form;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public class NameModel extends ContactNameModel implements GeneratedModel<ContactNameModel.NameHolder>, NameModelBuilder {
  /**
   * Compared only by nullness; called from handlePostBind with the holder and position.
   */
  private OnModelBoundListener<NameModel, ContactNameModel.NameHolder> visibilityListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind; equality sees only whether it is set.
   */
  private OnModelUnboundListener<NameModel, ContactNameModel.NameHolder> bindListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_contact_name;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder stateHolder, ContactNameModel.NameHolder object, int position) {
  }

  @Override
  public void unbind(ContactNameModel.NameHolder object) {
    super.unbind(object);
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NameModel firstName(String firstName) {
    onMutation();
    this.firstName = firstName;
    return this;
  }

  @Override
  public NameModel middleName(String middleName) {
    onMutation();
    this.middleName = middleName;
    return this;
  }

  @Override
  public NameModel lastName(String lastName) {
    onMutation();
    this.lastName = lastName;
    return this;
  }

  @Override
  public NameModel showMiddleName(boolean showMiddleName) {
    onMutation();
    // Stored through setShowMiddleName. equals, hashCode and toString read it back with
    // getShowMiddleName.
    super.setShowMiddleName(showMiddleName);
    return this;
  }

  @Override
  public NameModel onNameChanged(
      Function2<? super ContactNameModel.NameField, ? super String, Unit> commit) {
    onMutation();
    this.commitText = commit;
    return this;
  }

  @Override
  public NameModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NameModel key(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NameModel)) return false;
    if (!super.equals(o)) return false;
    NameModel that = (NameModel) o;
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
      return false;
    }
    if (middleName != null ? !middleName.equals(that.middleName) : that.middleName != null) {
      return false;
    }
    if (getShowMiddleName() != that.getShowMiddleName()) {
      return false;
    }
    if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
      return false;
    }
    return (commitText == null) == (that.commitText == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    // two slots that always contribute 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
    result = 31 * result + (getShowMiddleName() ? 1 : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (commitText != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(ContactNameModel.NameHolder object, int position) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public String toString() {
    return "NameHolder_{"
        + "firstName=" + firstName
        + ", middleName=" + middleName
        + ", showMiddleName=" + getShowMiddleName()
        + ", lastName=" + lastName
        + "}"
        + super.toString();
  }

  @Override
  protected ContactNameModel.NameHolder createNewHolder(ViewParent parent) {
    return new ContactNameModel.NameHolder();
  }

}
