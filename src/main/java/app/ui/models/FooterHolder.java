/*
 * Builds and compares the Epoxy model for a list footer whose only data is its text. text calls
 * onMutation before storing the value and returns this for chaining through FooterBuilder. equals
 * and hashCode both check superclass state first and then the text, so footers that compare equal
 * hash equal.
 */
package app.ui.models;

import android.view.ViewParent;

import com.zalrelin.messenger.R;

/**
 * Epoxy model for a list footer. Listeners take part in equality and hashing only by whether they are set.
 */
public class FooterHolder extends FooterItem implements com.airbnb.epoxy.GeneratedModel<FooterItem.Holder>, FooterBuilder  {
  private com.airbnb.epoxy.OnModelUnboundListener<FooterHolder, FooterItem.Holder> onVisibilityListener;
  private com.airbnb.epoxy.OnModelBoundListener<FooterHolder, FooterItem.Holder> onBindListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_footer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterHolder)) return false;
    if (!super.equals(o)) return false;
    FooterHolder that = (FooterHolder) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    // Null-safe comparison: two null texts are equal, but a null and a non-null text are not.
    // CharSequence equality follows the runtime type, so a String and a non-String with the same
    // characters may differ.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The text hash is scaled by 29791, which is 31 cubed. Null text adds zero.
    result = 29791 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  protected FooterItem.Holder createNewHolder(ViewParent parent) {
    // Returns a fresh holder each time and ignores the parent.
    return new FooterItem.Holder();
  }

  @Override
  public void handlePostBind(FooterItem.Holder object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder view, FooterItem.Holder object, int position) {}

  @Override
  public FooterHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Only the text is printed, followed by the superclass's string.
    return "FooterHolder_{" +
        "text=" + text +
        "}" + super.toString();
  }

  @Override
  public FooterHolder id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterHolder text(CharSequence text) {
    // onMutation comes first so Epoxy can reject the change if a controller already holds this
    // model.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public void unbind(FooterItem.Holder object) {
    super.unbind(object);
    if (onVisibilityListener != null) {
      onVisibilityListener.onModelUnbound(this, object);
    }
  }

}
