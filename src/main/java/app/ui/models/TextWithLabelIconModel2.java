/*
 * Epoxy model for a row that shows text, a label and an optional icon with a selected state and a
 * tap handler, built on TextWithLabelIconModel. Callers chain the TextWithLabelIconModelBuilder
 * methods. Each setter calls onMutation() and then writes the base model, and the tap listener is
 * wrapped first. Epoxy creates a fresh Holder, binds it, then calls handlePostBind, and calls
 * unbind when the view is recycled. equals and hashCode compare text, label, tint, icon, selected
 * state and transition name by value, and the listeners only by presence.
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

public class TextWithLabelIconModel2 extends TextWithLabelIconModel implements GeneratedModel<TextWithLabelIconModel.Holder>, TextWithLabelIconModelBuilder {
  /**
   * Called from handlePostBind when set; only its presence affects equality.
   */
  private OnModelBoundListener<TextWithLabelIconModel2, TextWithLabelIconModel.Holder> boundListener;
  /**
   * Called from unbind after the base cleanup when set; only its presence affects equality.
   */
  private OnModelUnboundListener<TextWithLabelIconModel2, TextWithLabelIconModel.Holder> unboundListener;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TextWithLabelIconModel.Holder holder, int position) {
  }

  @Override
  public TextWithLabelIconModel2 onTap(OnModelClickListener<TextWithLabelIconModel2, TextWithLabelIconModel.Holder> onTap) {
    // onMutation() comes first so Epoxy can detect a change to a model that was already added.
    onMutation();
    // Null clears the handler; otherwise the listener is wrapped so a view click reaches it
    // together with this model.
    if (onTap == null) {
      super.setOnTap(null);
    } else {
      super.setOnTap(new WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  @Override
  public TextWithLabelIconModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextWithLabelIconModel2 text(String text) {
    onMutation();
    // text is assigned straight to the base field, not through a setter.
    this.text = text;
    return this;
  }

  @Override
  public TextWithLabelIconModel2 icon(Integer icon) {
    onMutation();
    // The icon is kept as a nullable resource id Integer, and equals treats null as matching only
    // null.
    super.setIconResId(icon);
    return this;
  }

  @Override
  public TextWithLabelIconModel2 checked(Boolean checked) {
    onMutation();
    // checked is stored as the base model's selected state, so equals, hashCode and toString read
    // it back through getSelected.
    super.setSelected(checked);
    return this;
  }

  @Override
  public TextWithLabelIconModel2 key(CharSequence key) {
    // Epoxy turns the CharSequence key into the numeric id, so the same key gives the same id
    // across rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public TextWithLabelIconModel2 label(String label) {
    onMutation();
    super.setLabel(label);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_text_with_label_icon;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TextWithLabelIconModel2)) {
      return false;
    }
    // The base comparison must pass first; the checks below add this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    TextWithLabelIconModel2 that = (TextWithLabelIconModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    // Tint colour and transition name are read from the base model's getters and compared
    // null-safely like the rest.
    if (getTintColor() != null ? !getTintColor().equals(that.getTintColor()) : that.getTintColor() != null) {
      return false;
    }
    if (getIconResId() != null ? !getIconResId().equals(that.getIconResId()) : that.getIconResId() != null) {
      return false;
    }
    // selected is a Boolean, so null, false and true are three distinct states.
    if (getSelected() != null ? !getSelected().equals(that.getSelected()) : that.getSelected() != null) {
      return false;
    }
    if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
      return false;
    }
    // Only presence counts, so a rebuild with a new tap lambda stays equal.
    if ((getOnTap() == null) != (that.getOnTap() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals in the same order: 31 * result + part, with 29791 at the text step. Null
    // values and unset listeners add 0, and a set listener adds 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 29791 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getTintColor() != null ? getTintColor().hashCode() : 0);
    result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
    result = 31 * result + (getSelected() != null ? getSelected().hashCode() : 0);
    result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
    result = 31 * result + (getOnTap() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The selected state is printed under checked, matching the builder method name.
    return "TextWithLabelIconHolder_{"
        + "text=" + text
        + ", label=" + getLabel()
        + ", tint=" + getTintColor()
        + ", icon=" + getIconResId()
        + ", checked=" + getSelected()
        + ", transitionName=" + getTransitionName()
        + ", onTap=" + getOnTap()
        + "}" + super.toString();
  }

  @Override
  public void unbind(TextWithLabelIconModel.Holder object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected TextWithLabelIconModel.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder.
    return new TextWithLabelIconModel.Holder();
  }

  @Override
  public void handlePostBind(TextWithLabelIconModel.Holder object, int position) {
    if (boundListener != null) {
      // Runs after binding has finished and passes the adapter position.
      boundListener.onModelBound(this, object, position);
    }
  }
}
