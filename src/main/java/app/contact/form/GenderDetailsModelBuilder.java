/*
 * Declares the chainable setters that GenderDetailsModel implements, each returning the builder so
 * calls can be chained.
 */
package app.contact.form;

import com.zalrelin.messenger.domain.apollo.type.Gender;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builder for {@link GenderDetailsModel}.
 */
public interface GenderDetailsModelBuilder {

  GenderDetailsModelBuilder genderDetail(String genderDetail);

  GenderDetailsModelBuilder id(CharSequence summary);

  /**
   * The detail callback takes the changed string and a GenderEditModel.GenderField value, while
   * onGenderChange takes only the new Gender.
   */
  GenderDetailsModelBuilder onDetailChange(
      Function2<? super java.lang.String, ? super GenderEditModel.GenderField, Unit> detailChanged);

  GenderDetailsModelBuilder gender(Gender gender);

  GenderDetailsModelBuilder pronouns(String pronouns);

  /**
   * The model stores this flag in its showUnknown property.
   */
  GenderDetailsModelBuilder showUnknown(boolean showUnknown);

  GenderDetailsModelBuilder onGenderChange(
      Function1<? super Gender, Unit> onGenderChange);
}
