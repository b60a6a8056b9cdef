/*
 * Binds a gender editing row in an Epoxy list. Chainable setters call onMutation, write the
 * selected gender, detail text, pronouns or the showUnknown flag, and return the model. Epoxy
 * inflates item_gender_details and creates an empty GenderHolder; the stored lifecycle listeners
 * run in handlePostBind after binding and in unbind on release. Two callbacks report edits: one
 * receives a new Gender, the other a string together with a GenderField. equals and hashCode
 * compare the data by value and the callbacks only by presence.
 */
package app.contact.form;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.type.Gender;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generated Epoxy model for {@link GenderEditModel}.
 */
public class GenderDetailsModel extends GenderEditModel implements GeneratedModel<GenderEditModel.GenderHolder>, GenderDetailsModelBuilder {
  /**
   * Invoked from handlePostBind with this model, the holder and the position when set.
   */
  private OnModelBoundListener<GenderDetailsModel, GenderHolder> visibilityListener;

  /**
   * Invoked from unbind after the superclass has finished its own unbind.
   */
  private OnModelUnboundListener<GenderDetailsModel, GenderHolder> boundListener;

  @Override
  public void unbind(GenderHolder holder) {
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenderDetailsModel onGenderChange(
      Function1<? super Gender, Unit> onGenderChange) {
    onMutation();
    // Stored on the superclass; equals and hashCode check only whether onGenderChange is set.
    super.setOnGenderChange(onGenderChange);
    return this;
  }

  @Override
  public GenderDetailsModel onDetailChange(
      Function2<? super java.lang.String, ? super GenderField, Unit> detailChanged) {
    onMutation();
    // The callback receives the edited text together with a GenderField value; only its presence
    // takes part in equality.
    super.setOnDetailChange(detailChanged);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_gender_details;
  }

  @Override
  protected GenderHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new, empty holder.
    return new GenderHolder();
  }

  @Override
  public GenderDetailsModel genderDetail(String genderDetail) {
    onMutation();
    this.genderDetail = genderDetail;
    return this;
  }

  @Override
  public GenderDetailsModel gender(Gender gender) {
    onMutation();
    this.gender = gender;
    return this;
  }

  @Override
  public void handlePostBind(GenderHolder holder, int position) {
    if (visibilityListener != null) {
      visibilityListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, GenderHolder holder, int position) {
  }

  @Override
  public GenderDetailsModel pronouns(String pronouns) {
    onMutation();
    this.pronouns = pronouns;
    return this;
  }

  @Override
  public GenderDetailsModel id(long id) {
    // No onMutation call is made here before the id is passed on.
    super.id(id);
    return this;
  }

  @Override
  public GenderDetailsModel id(CharSequence summary) {
    // Only the model id is set. No mutation check runs and no state is stored.
    super.id(summary);
    return this;
  }

  @Override
  public GenderDetailsModel showUnknown(boolean showUnknown) {
    onMutation();
    // showUnknown is stored in the superclass property of the same name. equals and toString read
    // it back from there.
    super.setShowUnknown(showUnknown);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenderDetailsModel)) return false;
    if (!super.equals(o)) return false;
    GenderDetailsModel that = (GenderDetailsModel) o;
    // Presence-only comparison: a new lambda built on each rebuild still compares equal, so Epoxy
    // does not rebind the row for that reason alone.
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (gender != null ? !gender.equals(that.gender) : that.gender != null) {
      return false;
    }
    if (getShowUnknown() != that.getShowUnknown()) {
      return false;
    }
    if (genderDetail != null ? !genderDetail.equals(that.genderDetail) : that.genderDetail != null) {
      return false;
    }
    if (pronouns != null ? !pronouns.equals(that.pronouns) : that.pronouns != null) {
      return false;
    }
    if ((onDetailChange == null) != (that.onDetailChange == null)) {
      return false;
    }
    if ((onGenderChange == null) != (that.onGenderChange == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    // Booleans and callbacks add 1 or 0, and null strings or a null gender add 0, matching the
    // null-safe checks in equals.
    result = 31 * 31 * 31 * result + (gender != null ? gender.hashCode() : 0);
    result = 31 * result + (getShowUnknown() ? 1 : 0);
    result = 31 * result + (genderDetail != null ? genderDetail.hashCode() : 0);
    result = 31 * result + (pronouns != null ? pronouns.hashCode() : 0);
    result = 31 * result + (onDetailChange != null ? 1 : 0);
    result = 31 * result + (onGenderChange != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks are not printed; only the four data values and the superclass text appear.
    return "GenderDetailsHolder_{" +
        "genderEnum=" + gender +
        ", showUnknown=" + getShowUnknown() +
        ", genderDetail=" + genderDetail +
        ", pronouns=" + pronouns +
        "}" + super.toString();
  }
}
