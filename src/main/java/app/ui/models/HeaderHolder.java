/*
 * Builds and compares the Epoxy model for a header row with a label, an optional icon resource, a
 * leading-icon flag, a transition name and two tap targets. Each setter calls onMutation before
 * storing and returns this for chaining through HeaderBuilder. Several setters store through
 * superclass setters, whose getters equals, hashCode and toString then read. Click listeners are
 * wrapped so that a tap reports this model, its holder and the clicked view. When a bind listener
 * is set, it runs after Epoxy binds the holder.
 */
package app.ui.models;

import android.view.ViewParent;

import com.zalrelin.messenger.R;

/**
 * Epoxy model for a generic header row. Listeners take part in equality and hashing only by whether they are set.
 */
public class HeaderHolder extends HeaderItem implements com.airbnb.epoxy.GeneratedModel<HeaderItem.Holder>, HeaderBuilder  {
  private com.airbnb.epoxy.OnModelBoundListener<HeaderHolder, HeaderItem.Holder> onBindListener;
  private com.airbnb.epoxy.OnModelUnboundListener<HeaderHolder, HeaderItem.Holder> onVisibilityListener;

  @Override
  public void unbind(HeaderItem.Holder object) {
    super.unbind(object);
    if (onVisibilityListener != null) {
      onVisibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected HeaderItem.Holder createNewHolder(ViewParent parent) {
    return new HeaderItem.Holder();
  }

  @Override
  public void handlePostBind(HeaderItem.Holder object, int position) {
    if (onBindListener != null) {
      // Epoxy calls this after binding the holder. The listener receives this model, the holder
      // and the adapter position.
      onBindListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder view, HeaderItem.Holder object, int position) {}

  @Override
  public HeaderHolder setIcon(Integer icon) {
    onMutation();
    // The icon goes to the superclass as an icon resource and may be null. equals compares it in a
    // null-safe way.
    super.setIconRes(icon);
    return this;
  }

  @Override
  public HeaderHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderHolder id(Number... values) {
    // The id overloads only delegate and narrow the return type. The varargs form lets several
    // numbers together form one id.
    super.id(values);
    return this;
  }

  @Override
  public HeaderHolder id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderHolder setOnTapIcon(com.airbnb.epoxy.OnModelClickListener<HeaderHolder, HeaderItem.Holder> onTapIcon) {
    onMutation();
    // Null clears the icon tap. Otherwise the listener is wrapped before it is passed up through
    // setOnIconTap.
    if (onTapIcon == null) {
      super.setOnIconTap(null);
    } else {
      super.setOnIconTap(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onTapIcon));
    }
    return this;
  }

  @Override
  public HeaderHolder setLabel(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_generic_header;
  }

  @Override
  public HeaderHolder setOnTap(com.airbnb.epoxy.OnModelClickListener<HeaderHolder, HeaderItem.Holder> onTap) {
    onMutation();
    if (onTap == null) {
      super.setOnTap(null);
    } else {
      super.setOnTap(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onTap));
    }
    return this;
  }

  @Override
  public HeaderHolder setShowInfoIcon(boolean showInfoIcon) {
    onMutation();
    // The info-icon flag is stored as the superclass's leading-icon flag.
    super.setHasLeadingIcon(showInfoIcon);
    return this;
  }

  @Override
  public HeaderHolder setOnBindListener(com.airbnb.epoxy.OnModelBoundListener<HeaderHolder, HeaderItem.Holder> onBindListener) {
    onMutation();
    // Stored without wrapping. Unlike the tap listeners, handlePostBind calls it directly.
    this.onBindListener = onBindListener;
    return this;
  }

  @Override
  public HeaderHolder setTransitionName(String transitionName) {
    onMutation();
    this.transitionName = transitionName;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderHolder)) return false;
    if (!super.equals(o)) return false;
    HeaderHolder that = (HeaderHolder) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (transitionName != null ? !transitionName.equals(that.transitionName) : that.transitionName != null) {
      return false;
    }
    // The leading-icon flag is a primitive boolean compared with !=. In hashCode it adds 1 when
    // true and 0 when false.
    if (getHasLeadingIcon() != that.getHasLeadingIcon()) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    // Tap listeners count only by whether they are set. Swapping one non-null listener for another
    // leaves equals true, so that change alone does not show up when Epoxy compares models.
    if ((getOnTap() == null) != (that.getOnTap() == null)) {
      return false;
    }
    if ((getOnIconTap() == null) != (that.getOnIconTap() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The label hash is scaled by 29791, which is 31 cubed, rather than by 31. A null label adds
    // zero.
    result = 29791 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (transitionName != null ? transitionName.hashCode() : 0);
    result = 31 * result + (getHasLeadingIcon() ? 1 : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getOnTap() != null ? 1 : 0);
    result = 31 * result + (getOnIconTap() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderHolder_{" +
            "label=" + label +
            ", transitionName=" + transitionName +
            ", showInfoIcon=" + getHasLeadingIcon() +
            ", icon=" + getIconRes() +
            ", onTap=" + getOnTap() +
            ", onTapIcon=" + getOnIconTap() +
        "}" + super.toString();
  }

}
