/*
 * Chainable setters for a tappable banner row; each returns the builder so configuration fits in
 * one expression.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface ActionCardBuilder {
   ActionCardBuilder contentDescription(CharSequence contentDescription);

   ActionCardBuilder onTap(OnModelClickListener<PatientNotificationDisabledBannerModel, NotificationDisabledBannerModel.NotificationDisabledBannerHolder> listener);
}
