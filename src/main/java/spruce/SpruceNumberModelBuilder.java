package spruce;

import com.airbnb.epoxy.x0_2;

/**
 * Every setter returns the builder so calls can be chained.
 */
public interface SpruceNumberModelBuilder {
  SpruceNumberModelBuilder onTapCopy(x0_2<TextFieldModel, TextFieldBase.TextFieldBinding> listener);

  SpruceNumberModelBuilder onTapAddToContact(x0_2<TextFieldModel, TextFieldBase.TextFieldBinding> listener);

  SpruceNumberModelBuilder setNumberText(CharSequence numberText);

  SpruceNumberModelBuilder setNumber(String number);
}
