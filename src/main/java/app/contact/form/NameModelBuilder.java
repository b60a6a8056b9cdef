/*
 * Declares the chained setters for a name row: three name parts, whether the middle name shows,
 * one callback told which NameField changed, and a key.
 */
package app.contact.form;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface NameModelBuilder {
  NameModelBuilder firstName(String firstName);

  NameModelBuilder middleName(String middleName);

  NameModelBuilder lastName(String lastName);

  NameModelBuilder showMiddleName(boolean show);

  NameModelBuilder onNameChanged(Function2<? super ContactNameModel.NameField, ? super String, Unit> commit);

  NameModelBuilder key(CharSequence key);
}
