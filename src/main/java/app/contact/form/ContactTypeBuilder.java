/*
 * Declares the chained setters for a contact-type row: its EntityCategory, a three-argument click
 * callback and a key.
 */
package app.contact.form;

import com.zalrelin.messenger.domain.apollo.type.EntityCategory;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public interface ContactTypeBuilder {
  ContactTypeBuilder category(EntityCategory cat);

  ContactTypeBuilder clickListener(Function3<? super Integer, ? super Boolean, ? super ContactTypeModel.ContactTypeHolder, Unit> listener);

  ContactTypeBuilder key(CharSequence key);
}
