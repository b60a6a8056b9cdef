/*
 * Builds and compares the Epoxy model for an endpoint row holding an endpoint, a label, a
 * highlighted flag and two tap targets. Each setter calls onMutation before storing its value and
 * returns this, so calls chain through EndpointHolderBuilder. equals and hashCode read the same
 * fields in the same order, and count tap listeners only by whether they are set, so rows that
 * compare equal also get equal hashes.
 */
package app.ui.models;

import android.view.ViewParent;

import com.zalrelin.messenger.R;

/**
 * Epoxy model for an endpoint row. Listeners take part in equality and hashing only by whether they are set.
 */
public class EndpointHolder extends EndpointItem implements com.airbnb.epoxy.GeneratedModel<EndpointItem.EndpointHolder>, EndpointHolderBuilder  {
  private com.airbnb.epoxy.OnModelBoundListener<EndpointHolder, EndpointItem.EndpointHolder> onBindListener;
  private com.airbnb.epoxy.OnModelUnboundListener<EndpointHolder, EndpointItem.EndpointHolder> onVisibilityListener;


  @Override
  public EndpointHolder setEndpoint(CharSequence endpoint) {
    // onMutation runs before the write, so Epoxy's check against changing a model already added to
    // a controller fires before any field has changed.
    onMutation();
    this.endpoint = endpoint;
    return this;
  }

  @Override
  public void handlePostBind(EndpointItem.EndpointHolder object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder view, EndpointItem.EndpointHolder object, int position) {}

  @Override
  public EndpointHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EndpointHolder id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EndpointHolder setLabel(CharSequence label) {
    onMutation();
    // The label is stored through the superclass's updateLabel rather than a direct field write,
    // and equals, hashCode and toString read it back with getLabel.
    super.updateLabel(label);
    return this;
  }

  @Override
  public EndpointHolder setOnTap(com.airbnb.epoxy.OnModelClickListener<EndpointHolder, EndpointItem.EndpointHolder> onTap) {
    onMutation();
    // A null listener clears the tap target. A non-null one is wrapped, so its callback receives
    // this model, the holder, the clicked view and the position.
    if (onTap == null) {
      this.onTap = null;
    } else {
      this.onTap = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onTap);
    }
    return this;
  }

  @Override
  public EndpointHolder setOnTapMore(com.airbnb.epoxy.OnModelClickListener<EndpointHolder, EndpointItem.EndpointHolder> onTapMore) {
    onMutation();
    if (onTapMore == null) {
      this.onTapMore = null;
    } else {
      this.onTapMore = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onTapMore);
    }
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_endpoint_holder;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EndpointHolder)) return false;
    if (!super.equals(o)) return false;
    EndpointHolder that = (EndpointHolder) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if (endpoint != null ? !endpoint.equals(that.endpoint) : that.endpoint != null) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getHighlighted() != null ? !getHighlighted().equals(that.getHighlighted()) : that.getHighlighted() != null) {
      return false;
    }
    if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
      return false;
    }
    // Tap targets count only by whether they are set. Replacing one non-null listener with another
    // leaves equals true, so that change alone does not mark the row as changed.
    if ((onTap == null) != (that.onTap == null)) {
      return false;
    }
    if ((onTapMore == null) != (that.onTapMore == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The endpoint hash is scaled by 29791, which is 31 cubed, while each later field scales by
    // 31. A null field adds zero.
    result = 29791 * result + (endpoint != null ? endpoint.hashCode() : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getHighlighted() != null ? getHighlighted().hashCode() : 0);
    result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
    result = 31 * result + (onTap != null ? 1 : 0);
    result = 31 * result + (onTapMore != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The highlighted flag is printed under the name blocked, matching the setter that stores it.
    // The superclass's own string follows.
    return "EndpointHolder_{" +
        "endpoint=" + endpoint +
        ", label=" + getLabel() +
        ", blocked=" + getHighlighted() +
        ", transitionName=" + getTransitionName() +
        ", onTap=" + onTap +
        ", onTapMore=" + onTapMore +
        "}" + super.toString();
  }

  @Override
  public void unbind(EndpointItem.EndpointHolder object) {
    super.unbind(object);
    if (onVisibilityListener != null) {
      onVisibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EndpointHolder setBlocked(Boolean blocked) {
    onMutation();
    // The blocked value is stored as the superclass's highlighted flag. equals, hashCode and
    // toString then read it through getHighlighted, and it may be null.
    super.setHighlighted(blocked);
    return this;
  }

  @Override
  protected EndpointItem.EndpointHolder createNewHolder(ViewParent parent) {
    // Each call makes a new, empty holder, and the parent view is not used.
    return new EndpointItem.EndpointHolder();
  }

}
