/*
 * Fluent contract for configuring a number row model: every setter returns the builder so calls
 * chain, and both tap setters take model-typed click listeners.
 */
package spruce;

import com.airbnb.epoxy.OnModelClickListener;

public interface SpruceNumberModelBuilder {
  SpruceNumberModelBuilder onTapCopy(OnModelClickListener<TextFieldModel, TextFieldBase.TextFieldBinding> listener);

  SpruceNumberModelBuilder onTapAddToContact(OnModelClickListener<TextFieldModel, TextFieldBase.TextFieldBinding> listener);

  SpruceNumberModelBuilder setNumberText(CharSequence numberText);

  SpruceNumberModelBuilder setNumber(String number);
}
