/*
 * Chainable setters for a call-to-action row: its text, gravity, text colour and transition name,
 * an identity text, and listeners for binding and tapping, each returning the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface CallToActionBuilder {
   CallToActionBuilder text(String text);

   CallToActionBuilder gravity(int gravity);

   CallToActionBuilder transitionName(String transitionName);

   CallToActionBuilder contentDescription(CharSequence contentDescription);

   CallToActionBuilder onBind(OnModelBoundListener<CallToActionModel2, CallToActionModel.CallToActionHolder> listener);

   CallToActionBuilder onTap(OnModelClickListener<CallToActionModel2, CallToActionModel.CallToActionHolder> listener);

   CallToActionBuilder textColor(int color);
}
