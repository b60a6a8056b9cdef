/*
 * Builds and compares the Epoxy model for a text row with text, a hint, a font, gravity, minimum
 * lines, a text size, a divider flag, a transition name, a tap action and an optional bind
 * listener. Each setter calls onMutation before storing and returns this for chaining through
 * TextBuilder. Some setters write fields directly, and others go through superclass setters whose
 * getters equals, hashCode and toString read back. equals and hashCode visit the same fields in
 * the same order, so rows that compare equal hash equal. Listeners count only by whether they are
 * set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.zalrelin.messenger.R;

/**
 * Epoxy model for a text row. Listeners take part in equality and hashing only by whether they are set.
 */
public class TextHolder extends TextItem implements com.airbnb.epoxy.GeneratedModel<TextItem.Holder>, TextBuilder  {
  private com.airbnb.epoxy.OnModelBoundListener<TextHolder, TextItem.Holder> onBindListener;
  private com.airbnb.epoxy.OnModelUnboundListener<TextHolder, TextItem.Holder> onVisibilityListener;

  @Override
  public void unbind(TextItem.Holder object) {
    super.unbind(object);
    if (onVisibilityListener != null) {
      onVisibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected TextItem.Holder createNewHolder(ViewParent parent) {
    return new TextItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_text;
  }

  @Override
  public TextHolder setDrawDivider(boolean drawDivider) {
    onMutation();
    // The divider flag is stored through the superclass's setEnabled. getEnabled reads it back,
    // and toString prints it as drawDivider.
    super.setEnabled(drawDivider);
    return this;
  }

  @Override
  public TextHolder setHint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  @Override
  public TextHolder setGravity(int gravity) {
    onMutation();
    // Gravity is a plain int field. equals compares it with !=, and hashCode adds it as is.
    this.gravity = gravity;
    return this;
  }

  @Override
  public void handlePostBind(TextItem.Holder object, int position) {
    if (onBindListener != null) {
      // Epoxy calls this after binding. The listener gets this model, the holder and the adapter
      // position.
      onBindListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder view, TextItem.Holder object, int position) {}

  @Override
  public TextHolder setTransitionName(String transitionName) {
    onMutation();
    this.transitionName = transitionName;
    return this;
  }

  @Override
  public TextHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextHolder id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TextHolder setOnBindListener(com.airbnb.epoxy.OnModelBoundListener<TextHolder, TextItem.Holder> onBindListener) {
    onMutation();
    // Kept unwrapped and called directly from handlePostBind.
    this.onBindListener = onBindListener;
    return this;
  }

  @Override
  public TextHolder setOnTap(com.airbnb.epoxy.OnModelClickListener<TextHolder, TextItem.Holder> onTap) {
    onMutation();
    // Null clears the tap action. A non-null listener is wrapped, so its callback receives the
    // model, the holder, the clicked view and the position.
    if (onTap == null) {
      super.setOnTap(null);
    } else {
      super.setOnTap(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  @Override
  public TextHolder setText(CharSequence text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public TextHolder setTextSizeSp(Float textSizeSp) {
    onMutation();
    // The size goes to the superclass as a text size override and may be null. A null size
    // compares and hashes as its own value.
    super.setTextSizeOverride(textSizeSp);
    return this;
  }

  @Override
  public TextHolder setMinLines(Integer minLines) {
    onMutation();
    super.setMinLines(minLines);
    return this;
  }

  @Override
  public TextHolder setFontName(String fontName) {
    onMutation();
    // The font name is stored as the superclass's font family.
    super.setFontFamily(fontName);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextHolder)) return false;
    if (!super.equals(o)) return false;
    TextHolder that = (TextHolder) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    if (getFontFamily() != null ? !getFontFamily().equals(that.getFontFamily()) : that.getFontFamily() != null) {
      return false;
    }
    if (transitionName != null ? !transitionName.equals(that.transitionName) : that.transitionName != null) {
      return false;
    }
    if (gravity != that.gravity) {
      return false;
    }
    if (getMinLines() != that.getMinLines()) {
      return false;
    }
    if (getTextSizeOverride() != null ? !getTextSizeOverride().equals(that.getTextSizeOverride()) : that.getTextSizeOverride() != null) {
      return false;
    }
    // Text color is read from the superclass and takes part in equality and hashing like the
    // settable fields.
    if (getTextColor() != null ? !getTextColor().equals(that.getTextColor()) : that.getTextColor() != null) {
      return false;
    }
    if ((getOnTap() == null) != (that.getOnTap() == null)) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The text hash is scaled by 29791, which is 31 cubed. Each later field multiplies the running
    // value by 31 before adding its own part, so a null field or a false flag adds zero.
    result = 29791 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (getFontFamily() != null ? getFontFamily().hashCode() : 0);
    result = 31 * result + (transitionName != null ? transitionName.hashCode() : 0);
    result = 31 * result + gravity;
    result = 31 * result + getMinLines();
    result = 31 * result + (getTextSizeOverride() != null ? getTextSizeOverride().hashCode() : 0);
    result = 31 * result + (getTextColor() != null ? getTextColor().hashCode() : 0);
    result = 31 * result + (getOnTap() != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the builder's setter names, such as fontName, textSizeSp and drawDivider,
    // while the values come from the superclass getters.
    return "TextHolder_{" +
        "text=" + text +
        ", hint=" + hint +
        ", fontName=" + getFontFamily() +
        ", transitionName=" + transitionName +
        ", gravity=" + gravity +
        ", minLines=" + getMinLines() +
        ", textSizeSp=" + getTextSizeOverride() +
        ", textColor=" + getTextColor() +
        ", onTap=" + getOnTap() +
        ", drawDivider=" + getEnabled() +
        "}" + super.toString();
  }

}
