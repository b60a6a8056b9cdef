/*
 * Epoxy list model for a contact-type row that inflates item_contact_type and holds an
 * EntityCategory and a click callback, both set through chained ContactTypeBuilder calls. Each
 * setter calls onMutation before writing and returns this typed as ContactTypeModel2, so chains
 * keep the concrete type. On top of ContactTypeModel it adds post-bind and unbind listener hooks
 * and a fresh holder per call. It also compares models by category value and by whether each
 * callback is set.
 */
package app.contact.form;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.type.EntityCategory;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public class ContactTypeModel2 extends ContactTypeModel implements GeneratedModel<ContactTypeModel.ContactTypeHolder>, ContactTypeBuilder {
  /**
   * Compared in equals and hashCode only by whether it is null; notified from handlePostBind with
   * the bound position.
   */
  private OnModelBoundListener<ContactTypeModel2, ContactTypeModel.ContactTypeHolder> visibilityListener_epoxyGeneratedModel;
  /**
   * Notified from unbind once super.unbind has returned; equality sees only whether it is set.
   */
  private OnModelUnboundListener<ContactTypeModel2, ContactTypeModel.ContactTypeHolder> bindListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_contact_type;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder stateHolder, ContactTypeModel.ContactTypeHolder object, int position) {
  }

  @Override
  public void unbind(ContactTypeModel.ContactTypeHolder object) {
    super.unbind(object);
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ContactTypeModel2 category(EntityCategory cat) {
    // onMutation runs before the field changes, as Epoxy expects of model setters, so a change to
    // a model already in use can be flagged.
    onMutation();
    super.setCategory(cat);
    return this;
  }

  @Override
  public ContactTypeModel2 clickListener(
      Function3<? super Integer, ? super Boolean, ? super ContactTypeHolder, Unit> listener) {
    onMutation();
    this.onButtonChecked = listener;
    return this;
  }

  @Override
  public ContactTypeModel2 id(long id) {
    super.id(id);
    return this;
  }

  /**
   * key is the chaining form of the CharSequence id: it forwards to super.id and returns this.
   */
  @Override
  public ContactTypeModel2 key(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactTypeModel2)) return false;
    if (!super.equals(o)) return false;
    ContactTypeModel2 that = (ContactTypeModel2) o;
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    // Callbacks match whenever both are null or both are set, so swapping one lambda for another
    // leaves two models equal.
    return (onButtonChecked == null) == (that.onButtonChecked == null);
  }

  @Override
  public int hashCode() {
    // Folds fields in the order equals checks them, multiplying by 31 at each of six steps; with
    // every field null the result is super.hashCode() times 31^6, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    // two slots that always contribute 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (onButtonChecked != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(ContactTypeModel.ContactTypeHolder object, int position) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public String toString() {
    // Prints only the category, not the click callback, then appends super.toString().
    return "ContactTypeHolder_{"
        + "contactType=" + getCategory()
        + "}"
        + super.toString();
  }

  @Override
  protected ContactTypeModel.ContactTypeHolder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new, separate holder on every call.
    return new ContactTypeModel.ContactTypeHolder();
  }

}
