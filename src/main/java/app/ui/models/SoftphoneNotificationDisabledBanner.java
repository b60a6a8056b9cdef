/*
 * Builds and compares the Epoxy model for a banner whose only setting is one tap action. setOnTap
 * calls onMutation and then passes the superclass either null or the listener wrapped in
 * WrappedEpoxyModelClickListener, so a tap reports this model, its holder and the clicked view.
 * equals and hashCode look at superclass state and at whether listeners are set, not at which
 * listener instance is held.
 */
package app.ui.models;

import android.view.ViewParent;

import com.zalrelin.messenger.R;

/**
 * Epoxy model for the banner shown when softphone notifications are disabled. Listeners take part in equality
 * and hashing only by whether they are set.
 */
public class SoftphoneNotificationDisabledBanner extends SoftphoneBannerItem implements com.airbnb.epoxy.GeneratedModel<SoftphoneBannerItem.SoftphoneBannerHolder>, SoftphoneBannerBuilder  {
  private com.airbnb.epoxy.OnModelUnboundListener<SoftphoneNotificationDisabledBanner, SoftphoneBannerItem.SoftphoneBannerHolder> onVisibilityListener;
  private com.airbnb.epoxy.OnModelBoundListener<SoftphoneNotificationDisabledBanner, SoftphoneBannerItem.SoftphoneBannerHolder> onBindListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_softphone_notification_disabled_banner;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SoftphoneNotificationDisabledBanner)) return false;
    if (!super.equals(o)) return false;
    SoftphoneNotificationDisabledBanner that = (SoftphoneNotificationDisabledBanner) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    // Two banners that each have a tap action compare equal even with different listeners.
    // Replacing the action alone leaves equals true, so the row is not marked as changed.
    if ((getOnTurnOnTap() == null) != (that.getOnTurnOnTap() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // With running result r, this yields 29791 * r + 1 when the action is set and 29791 * r when
    // it is not. 29791 is 31 cubed.
    result = 29791 * result + (getOnTurnOnTap() != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(SoftphoneBannerItem.SoftphoneBannerHolder object) {
    super.unbind(object);
    if (onVisibilityListener != null) {
      onVisibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected SoftphoneBannerItem.SoftphoneBannerHolder createNewHolder(ViewParent parent) {
    // Each call makes a new holder, and the parent view is not used.
    return new SoftphoneBannerItem.SoftphoneBannerHolder();
  }

  @Override
  public void handlePostBind(SoftphoneBannerItem.SoftphoneBannerHolder object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder view, SoftphoneBannerItem.SoftphoneBannerHolder object, int position) {}

  @Override
  public String toString() {
    // Prints the wrapped tap listener under the setter's parameter name.
    return "SoftphoneNotificationDisabledBanner_{" +
            "onTapTurnOnNotifications=" + getOnTurnOnTap() +
            "}" + super.toString();
  }

  @Override
  public SoftphoneNotificationDisabledBanner id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SoftphoneNotificationDisabledBanner id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SoftphoneNotificationDisabledBanner setOnTap(com.airbnb.epoxy.OnModelClickListener<SoftphoneNotificationDisabledBanner, SoftphoneBannerItem.SoftphoneBannerHolder> onTapTurnOnNotifications) {
    // onMutation runs before the change so Epoxy can refuse edits to a model already added to a
    // controller.
    onMutation();
    if (onTapTurnOnNotifications == null) {
      super.setOnTurnOnTap(null);
    } else {
      super.setOnTurnOnTap(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onTapTurnOnNotifications));
    }
    return this;
  }

}
