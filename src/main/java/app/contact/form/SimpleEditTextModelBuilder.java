package app.contact.form;

import com.airbnb.epoxy.OnModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface SimpleEditTextModelBuilder {
  SimpleEditTextModelBuilder text(String text);

  SimpleEditTextModelBuilder subtitle(String subtitle);

  SimpleEditTextModelBuilder hideClear(boolean hideClear);

  SimpleEditTextModelBuilder icon(int icon);

  /**
   * The clear and row-click listeners share one signature, over SimpleEditTextModel and its
   * SimpleTextHolder.
   */
  SimpleEditTextModelBuilder clearClickListener(
      OnModelClickListener<SimpleEditTextModel, SimpleTextModel.SimpleTextHolder> clearListener);

  /**
   * Text edits go to a separate String callback.
   */
  SimpleEditTextModelBuilder textChangeListener(
      Function1<? super String, Unit> commitText);

  SimpleEditTextModelBuilder rowClickListener(
      OnModelClickListener<SimpleEditTextModel, SimpleTextModel.SimpleTextHolder> rowClickListener);

  SimpleEditTextModelBuilder key(CharSequence key);
}
