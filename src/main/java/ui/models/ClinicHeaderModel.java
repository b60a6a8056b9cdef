/*
 * Epoxy model for the clinic header that records title, subtitle, avatar and divider state through
 * fluent setters and notifies optional listeners around binding. Each setter calls onMutation
 * before writing, then delegates to a ClinicHeaderHolder update method or the title field, and
 * returns this for chaining. Of the bind hooks, handlePreBind does nothing and handlePostBind
 * forwards to the bound listener; unbind runs the base unbind before calling the unbound listener.
 * equals and hashCode cover every displayed property but compare listeners and onTap only by
 * whether they are set.
 */
package ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Epoxy model for the clinic header, with optional bind and unbind listeners.
 */
public class ClinicHeaderModel extends ClinicHeaderHolder implements GeneratedModel<ClinicHeaderHolder.Holder>, ClinicHeaderBuilder {
  private OnModelBoundListener<ClinicHeaderModel, ClinicHeaderHolder.Holder> boundListener;

  private OnModelUnboundListener<ClinicHeaderModel, ClinicHeaderHolder.Holder> unboundListener;

  /**
   * Runs after Epoxy binds the holder; when no bound listener is set it does nothing.
   */
  @Override
  public void handlePostBind(ClinicHeaderHolder.Holder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ClinicHeaderHolder.Holder holder,
      int position) {
    // do nothing
  }

  @Override
  public ClinicHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClinicHeaderModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ClinicHeaderModel setSubtitle(String subtitle) {
    // onMutation comes first so Epoxy's check against changing an already-added model runs before
    // the subtitle is replaced.
    this.onMutation();
    super.updateSubtitle(subtitle);
    return this;
  }

  @Override
  public ClinicHeaderModel setTitle(String title) {
    this.onMutation();
    // Title is assigned directly to the inherited field, while subtitle, avatar and divider go
    // through update methods.
    super.title = (title);
    return this;
  }

  @Override
  protected ClinicHeaderHolder.Holder createNewHolder(ViewParent parent) {
    return new ClinicHeaderHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_clinic_header;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ClinicHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ClinicHeaderModel that = (ClinicHeaderModel) o;
    // Listeners and onTap are compared only by whether they are null, so two models that differ
    // only in their callback instances are equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null)) {
      return false;
    }
    if ((onTap == null) != (that.onTap == null)) {
      return false;
    }
    if (getDrawDivider() != that.getDrawDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // 29791 is 31 cubed, so the avatar term gets three factors of 31 rather than one; equal models
    // still hash equally.
    result = 29791 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (onTap == null ? 0 : 1);
    result = 31 * result + (getDrawDivider()? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's own string is appended after the closing brace.
    return "ClinicHeaderHolder_{"
        + "avatar=" + getAvatar()
        + ", title=" + title
        + ", subtitle=" + getSubtitle()
        + ", onTap=" + onTap
        + ", drawDivider=" + getDrawDivider()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ClinicHeaderHolder.Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ClinicHeaderModel setAvatar(ImageRequest avatar) {
    this.onMutation();
    super.updateAvatar(avatar);
    return this;
  }

  @Override
  public ClinicHeaderModel setDrawDivider(boolean drawDivider) {
    this.onMutation();
    super.updateDrawDivider(drawDivider);
    return this;
  }
}
