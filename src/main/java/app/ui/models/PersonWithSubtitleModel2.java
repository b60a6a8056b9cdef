/*
 * Epoxy model for a person row that has an avatar, a name, two subtitles, info and edit state, and
 * four separate tap handlers, built on PersonWithSubtitleModel. Callers chain the
 * PersonWithSubtitleModelBuilder methods. Each setter calls onMutation(), then writes a base field
 * or setter, and click listeners are wrapped before they are stored. Epoxy creates a fresh holder,
 * binds it, then calls handlePostBind for the onBind listener, and calls unbind on recycling.
 * equals and hashCode compare the display data by value but the listeners only by presence, so an
 * Epoxy diff ignores a rebuilt row whose only change is new lambda objects.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class PersonWithSubtitleModel2 extends PersonWithSubtitleModel implements GeneratedModel<PersonWithSubtitleModel.PersonWithSubtitleHolder>, PersonWithSubtitleModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; only whether it is set takes part in
   * equality.
   */
  private OnModelBoundListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> boundListener;
  /**
   * Called from unbind when non-null; equality and hashing depend only on whether it is set.
   */
  private OnModelUnboundListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> unboundListener;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, PersonWithSubtitleModel.PersonWithSubtitleHolder holder, int position) {
  }

  @Override
  public PersonWithSubtitleModel2 onTap(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTap) {
    // Every setter in this class starts with onMutation() for the same reason, so Epoxy can detect
    // a change to a model that was already added.
    onMutation();
    if (onTap == null) {
      // Unlike the other handlers, onTap is written straight to the base field rather than through
      // a setter; null clears it, and any other listener is wrapped so a view click reaches it
      // with this model.
      super.onTap = null;
    } else {
      super.onTap = new WrappedEpoxyModelClickListener<>(onTap);
    }
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 name(CharSequence name) {
    onMutation();
    // name is also a base field assigned directly. It is compared with CharSequence.equals, so a
    // String and a styled sequence with the same characters may not count as equal.
    this.name = name;
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 key(CharSequence key) {
    // Epoxy turns the CharSequence key into the numeric id, so the same key gives the same id
    // across rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 id(Number... ids) {
    // Epoxy combines several numbers into one id, for example id(section, row) for a row inside a
    // section.
    super.id(ids);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 onTapInfo(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTapInfo) {
    onMutation();
    if (onTapInfo == null) {
      super.setOnTapInfo(null);
    } else {
      super.setOnTapInfo(new WrappedEpoxyModelClickListener<>(onTapInfo));
    }
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 infoIcon(int infoIcon) {
    onMutation();
    super.setInfoIcon(infoIcon);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 editable(boolean editable) {
    onMutation();
    // The editable flag is stored as the base model's editable.
    super.setEditable(editable);
    return this;
  }

  /**
   * This setter is not declared in PersonWithSubtitleModelBuilder, so it can only be called
   * through this class. It takes a Boolean, and equals treats null as a value separate from true
   * and false.
   */
  public PersonWithSubtitleModel2 disabled(Boolean disabled) {
    onMutation();
    super.setDisabled(disabled);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 onTapMore(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTapMore) {
    onMutation();
    if (onTapMore == null) {
      // Null clears the more-options handler; otherwise the listener is wrapped the same way as
      // the other taps.
      super.setOnTapMore(null);
    } else {
      super.setOnTapMore(new WrappedEpoxyModelClickListener<>(onTapMore));
    }
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 onTapAvatar(OnModelClickListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> onTapAvatar) {
    onMutation();
    if (onTapAvatar == null) {
      // The avatar tap gets its own handler, separate from the whole-row onTap.
      super.setOnTapAvatar(null);
    } else {
      super.setOnTapAvatar(new WrappedEpoxyModelClickListener<>(onTapAvatar));
    }
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 subtitle(CharSequence subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 onBind(OnModelBoundListener<PersonWithSubtitleModel2, PersonWithSubtitleModel.PersonWithSubtitleHolder> boundListener) {
    // Replaces any earlier bind listener; passing null removes it.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 avatar(ImageRequest avatar) {
    // Whether two avatars compare equal depends on ImageRequest.equals.
    onMutation();
    super.setAvatar(avatar);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 subtitle2(CharSequence subtitle2) {
    onMutation();
    super.setSubtitle2(subtitle2);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 subtitle2Color(Integer color) {
    onMutation();
    // Stored as subtitle2Color. Null is allowed and compares equal only to null.
    super.setSubtitle2Color(color);
    return this;
  }

  @Override
  public PersonWithSubtitleModel2 transitionName(String transitionName) {
    onMutation();
    // The transition name is stored as the base model's transitionName.
    super.setTransitionName(transitionName);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_person_with_subtitle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PersonWithSubtitleModel2)) {
      return false;
    }
    // Data fields below are compared null-safely by value, while the tap, bind and unbind
    // listeners are compared only by presence.
    if (!super.equals(o)) {
      return false;
    }
    PersonWithSubtitleModel2 that = (PersonWithSubtitleModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // disabled is a Boolean, so null, FALSE and TRUE are three different states here.
    if (getDisabled() != null ? !getDisabled().equals(that.getDisabled()) : that.getDisabled() != null) {
      return false;
    }
    // editable and infoIcon are primitives, so a plain != is enough.
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getSubtitle2() != null ? !getSubtitle2().equals(that.getSubtitle2()) : that.getSubtitle2() != null) {
      return false;
    }
    if (getSubtitle2Color() != null ? !getSubtitle2Color().equals(that.getSubtitle2Color()) : that.getSubtitle2Color() != null) {
      return false;
    }
    if (getInfoIcon() != that.getInfoIcon()) {
      return false;
    }
    if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
      return false;
    }
    // onTap is read from the base field directly, in the same way onTap() writes it.
    if ((onTap == null) != (that.onTap == null)) {
      return false;
    }
    if ((getOnTapAvatar() == null) != (that.getOnTapAvatar() == null)) {
      return false;
    }
    if ((getOnTapInfo() == null) != (that.getOnTapInfo() == null)) {
      return false;
    }
    if ((getOnTapMore() == null) != (that.getOnTapMore() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models hash alike. Each step is 31 * result + part,
    // except that the name step uses 29791. A null value or unset listener adds 0, so two models
    // that differ only in which non-null onTap lambda they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 29791 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (getDisabled() != null ? getDisabled().hashCode() : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getSubtitle2() != null ? getSubtitle2().hashCode() : 0);
    result = 31 * result + (getSubtitle2Color() != null ? getSubtitle2Color().hashCode() : 0);
    result = 31 * result + getInfoIcon();
    result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    result = 31 * result + (onTap != null ? 1 : 0);
    result = 31 * result + (getOnTapAvatar() != null ? 1 : 0);
    result = 31 * result + (getOnTapInfo() != null ? 1 : 0);
    result = 31 * result + (getOnTapMore() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every data field and listener object ahead of the base description; the handlers print
    // as the wrapper objects stored by the setters.
    return "PersonHolder_{"
        + "name=" + name
        + ", disabled=" + getDisabled()
        + ", editable=" + getEditable()
        + ", transitionName=" + getTransitionName()
        + ", subtitle=" + getSubtitle()
        + ", subtitle2=" + getSubtitle2()
        + ", subtitle2Color=" + getSubtitle2Color()
        + ", infoIcon=" + getInfoIcon()
        + ", avatar=" + getAvatar()
        + ", onTap=" + onTap
        + ", onTapAvatar=" + getOnTapAvatar()
        + ", onTapInfo=" + getOnTapInfo()
        + ", onTapMore=" + getOnTapMore()
        + "}" + super.toString();
  }

  @Override
  public void unbind(PersonWithSubtitleModel.PersonWithSubtitleHolder object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected PersonWithSubtitleModel.PersonWithSubtitleHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder; nothing is reused here.
    return new PersonWithSubtitleModel.PersonWithSubtitleHolder();
  }

  @Override
  public void handlePostBind(PersonWithSubtitleModel.PersonWithSubtitleHolder object, int position) {
    if (boundListener != null) {
      // Runs after binding has finished and passes the adapter position.
      boundListener.onModelBound(this, object, position);
    }
  }
}
