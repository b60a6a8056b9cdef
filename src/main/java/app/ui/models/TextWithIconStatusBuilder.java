/*
 * Chainable setters for an icon-and-text row with a status label: icon, text, status text, its
 * visibility, an Integer through textSizeSp, an identity text and a tap handler, each returning
 * the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface TextWithIconStatusBuilder {
   TextWithIconStatusBuilder iconRes(Integer t);

   TextWithIconStatusBuilder text(String text);

   TextWithIconStatusBuilder status(String t);

   TextWithIconStatusBuilder contentDescription(CharSequence contentDescription);

   TextWithIconStatusBuilder textSizeSp(Integer t);

   TextWithIconStatusBuilder showStatus(boolean showStatus);

   TextWithIconStatusBuilder onTap(OnModelClickListener<TextWithIconStatusModel2, TextWithIconStatusModel.TextWithIconStatusHolder> listener);
}
