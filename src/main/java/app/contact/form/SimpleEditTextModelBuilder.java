/*
 * Declares the chained setters for a simple editable text row: text, hint, an editable flag, an
 * icon resource, a text-change callback, clear and edit click listeners, and a CharSequence id.
 */
package app.contact.form;

import com.airbnb.epoxy.OnModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface SimpleEditTextModelBuilder {
  SimpleEditTextModelBuilder text(String text);

  SimpleEditTextModelBuilder hint(String hint);

  SimpleEditTextModelBuilder editable(boolean editable);

  SimpleEditTextModelBuilder icon(int icon);

  /**
   * The clear and edit-click listeners share one signature, over SimpleEditTextModel and its
   * SimpleTextHolder.
   */
  SimpleEditTextModelBuilder clearClickListener(
      OnModelClickListener<SimpleEditTextModel, SimpleTextModel.SimpleTextHolder> clearListener);

  SimpleEditTextModelBuilder onTextChange(
      Function1<? super String, Unit> commitText);

  SimpleEditTextModelBuilder editClickListener(
      OnModelClickListener<SimpleEditTextModel, SimpleTextModel.SimpleTextHolder> editClickListener);

  /**
   * Here the CharSequence key is set through id, where the other builders name the same call key.
   */
  SimpleEditTextModelBuilder id(CharSequence key);
}
