/*
 * Chainable setters for a text row with a label, an icon, a checked state, a key and a tap
 * handler, implemented by TextWithLabelIconModel2, which returns itself from each.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface TextWithLabelIconModelBuilder {

  TextWithLabelIconModelBuilder onTap(OnModelClickListener<TextWithLabelIconModel2, TextWithLabelIconModel.Holder> onTap);

  TextWithLabelIconModelBuilder text(String transitionName);

  TextWithLabelIconModelBuilder icon(Integer tintName);

  TextWithLabelIconModelBuilder checked(Boolean value);

  TextWithLabelIconModelBuilder key(CharSequence key);

  TextWithLabelIconModelBuilder label(String label);
}
