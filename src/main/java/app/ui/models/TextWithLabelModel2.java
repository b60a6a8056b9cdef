/*
 * Epoxy model for a row with text, a label and a hint plus a tap handler, built on
 * TextWithLabelModel. Callers chain the TextWithLabelModelBuilder methods. Each setter calls
 * onMutation() and then writes the base model, and the tap listener is wrapped before it is
 * stored. Epoxy creates a fresh holder, binds it and then calls handlePostBind, and calls unbind
 * when the view is recycled. equals and hashCode compare text, hint, label and accessibility label
 * by value, and the listeners only by presence.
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

public class TextWithLabelModel2 extends TextWithLabelModel implements GeneratedModel<TextWithLabelModel.TextWithLabelHolder>, TextWithLabelModelBuilder {
  /**
   * Called from handlePostBind when set; only its presence affects equality.
   */
  private OnModelBoundListener<TextWithLabelModel2, TextWithLabelModel.TextWithLabelHolder> boundListener;
  /**
   * Called from unbind after the base cleanup when set; only its presence affects equality.
   */
  private OnModelUnboundListener<TextWithLabelModel2, TextWithLabelModel.TextWithLabelHolder> unboundListener;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TextWithLabelModel.TextWithLabelHolder holder, int position) {
  }

  @Override
  public TextWithLabelModel2 label(String label) {
    onMutation();
    // onMutation() comes first so Epoxy can detect a change to a model that was already added; the
    // label then goes through the base setter.
    super.setLabel(label);
    return this;
  }

  @Override
  public TextWithLabelModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextWithLabelModel2 key(CharSequence key) {
    // Epoxy turns the CharSequence key into the numeric id, so the same key gives the same id
    // across rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public TextWithLabelModel2 hint(String hint) {
    onMutation();
    // The hint is stored as the base model's hint.
    super.setHint(hint);
    return this;
  }

  @Override
  public TextWithLabelModel2 onTap(OnModelClickListener<TextWithLabelModel2, TextWithLabelModel.TextWithLabelHolder> onTap) {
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
  public TextWithLabelModel2 text(CharSequence text) {
    onMutation();
    // text is a base field assigned directly and is compared with CharSequence.equals, so a String
    // and a styled sequence with the same characters may not match.
    this.text = text;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_text_with_label;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TextWithLabelModel2)) {
      return false;
    }
    // The base comparison must pass first; the checks below add this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    TextWithLabelModel2 that = (TextWithLabelModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // hint, label and accessibility label are compared null-safely, so null matches only null.
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getAccessibilityLabel() != null ? !getAccessibilityLabel().equals(that.getAccessibilityLabel()) : that.getAccessibilityLabel() != null) {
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
    // Same field order as equals: 31 * result + part, with 29791 at the text step. Null values and
    // unset listeners add 0, and a set listener adds 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 29791 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getAccessibilityLabel() != null ? getAccessibilityLabel().hashCode() : 0);
    result = 31 * result + (getOnTap() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TextWithLabelHolder_{"
        + "text=" + text
        + ", label=" + getLabel()
        + ", hint=" + getHint()
        + ", transitionName=" + getAccessibilityLabel()
        + ", onTap=" + getOnTap()
        + "}" + super.toString();
  }

  @Override
  public void unbind(TextWithLabelModel.TextWithLabelHolder object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected TextWithLabelModel.TextWithLabelHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder.
    return new TextWithLabelModel.TextWithLabelHolder();
  }

  @Override
  public void handlePostBind(TextWithLabelModel.TextWithLabelHolder object, int position) {
    if (boundListener != null) {
      // Runs after binding has finished and passes the adapter position.
      boundListener.onModelBound(this, object, position);
    }
  }
}
