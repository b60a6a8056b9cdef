/*
 * Epoxy model for the notifications-disabled banner that adds typed bind and unbind callbacks, a
 * wrapped tap handler and equality rules on top of NotificationDisabledBannerModel. Builder calls
 * first go through onMutation() and then return this, so they can be chained. Epoxy inflates the
 * layout from getDefaultLayout, gets an empty holder from createNewHolder, binds it and then calls
 * handlePostBind. On recycling it calls unbind, which runs the base cleanup before the unbound
 * callback. equals and hashCode only check whether each listener is set, so a banner rebuilt with
 * a fresh tap lambda but otherwise the same compares equal.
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

public class PatientNotificationDisabledBannerModel extends NotificationDisabledBannerModel implements GeneratedModel<NotificationDisabledBannerModel.NotificationDisabledBannerHolder>, ActionCardBuilder {
  /**
   * Fired from unbind after the base cleanup when non-null; it counts in equals and hashCode only
   * by whether it is set.
   */
  private OnModelUnboundListener<PatientNotificationDisabledBannerModel, NotificationDisabledBannerModel.NotificationDisabledBannerHolder> unboundListener;
  /**
   * Fired from handlePostBind when non-null; like the unbound listener, only its presence affects
   * equality.
   */
  private OnModelBoundListener<PatientNotificationDisabledBannerModel, NotificationDisabledBannerModel.NotificationDisabledBannerHolder> boundListener;

  /**
   * No per-bind preparation is needed, but the GeneratedModel contract still requires this hook.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NotificationDisabledBannerModel.NotificationDisabledBannerHolder holder, int position) {
  }

  @Override
  public PatientNotificationDisabledBannerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PatientNotificationDisabledBannerModel contentDescription(CharSequence contentDescription) {
    super.id(contentDescription);
    return this;
  }

  @Override
  public PatientNotificationDisabledBannerModel onTap(OnModelClickListener<PatientNotificationDisabledBannerModel, NotificationDisabledBannerModel.NotificationDisabledBannerHolder> listener) {
    // onMutation() runs before the handler changes, so Epoxy can catch changes made to a model
    // that was already added to a controller.
    onMutation();
    // Null clears the handler; otherwise the typed listener is wrapped so that a plain view click
    // reaches it together with this model.
    if (listener == null) {
      super.setOnTap(null);
    } else {
      super.setOnTap(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_patient_notification_disabled_banner;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PatientNotificationDisabledBannerModel)) {
      return false;
    }
    // The base comparison must pass first; the checks below only add this class's listener state.
    if (!super.equals(o)) {
      return false;
    }
    PatientNotificationDisabledBannerModel that = (PatientNotificationDisabledBannerModel) o;
    // Two banners with different non-null listeners are equal, while one with a tap handler and
    // one without are not.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((getOnTap() == null) != (that.getOnTap() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by a constant and adds 1 for a set listener or 0 for an unset one. For
    // example, with super.hashCode() = 1 and only onTap set: 31*1+0 = 31, then 31*31+0 = 961, then
    // 29791*961+1 = 28629152.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 29791 * result + (getOnTap() != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(NotificationDisabledBannerModel.NotificationDisabledBannerHolder object) {
    // The base unbind runs first, so the listener is called after the base model's own unbind
    // work.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected NotificationDisabledBannerModel.NotificationDisabledBannerHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder; nothing is cached here.
    return new NotificationDisabledBannerModel.NotificationDisabledBannerHolder();
  }

  @Override
  public void handlePostBind(NotificationDisabledBannerModel.NotificationDisabledBannerHolder object, int position) {
    if (boundListener != null) {
      // Runs once binding has finished and receives the adapter position of the bound view.
      boundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public String toString() {
    // The tap handler is printed under the label onTapTurnOnNotifications, followed by the base
    // model's description.
    return "PatientNotificationDisabledBanner_{"
        + "onTapTurnOnNotifications=" + getOnTap()
        + "}" + super.toString();
  }
}
