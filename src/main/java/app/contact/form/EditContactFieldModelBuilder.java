/*
 * Declares the chainable setters that EditContactFieldModel2 implements; each returns the builder
 * so a row can be configured in one expression. Parameter names do not always match where a value
 * lands: setLabels fills the model's options, and onHintChange fills its changeLabel callback.
 */
package app.contact.form;

import com.airbnb.epoxy.OnModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link EditContactFieldModel2}.
 */
public interface EditContactFieldModelBuilder {

  EditContactFieldModelBuilder hint(String hintText);

  EditContactFieldModelBuilder hideClear(boolean hideClear);

  EditContactFieldModelBuilder hideIcon(boolean hideIcon);

  EditContactFieldModelBuilder setLabels(String[] hintLabel);

  EditContactFieldModelBuilder icon(int icon);

  EditContactFieldModelBuilder clearClickListener(
      OnModelClickListener<EditContactFieldModel2, EditContactFieldModel.EditContactFieldHolder> clickListener);

  /**
   * Only sets the model id; the implementation makes no onMutation call.
   */
  EditContactFieldModelBuilder id(CharSequence summary);

  EditContactFieldModelBuilder onTextChange(
      Function1<? super java.lang.String, Unit> onTextCommit);

  EditContactFieldModelBuilder inputType(int inputType);

  EditContactFieldModelBuilder label(String labels);

  EditContactFieldModelBuilder onLabelChange(
      Function1<? super java.lang.String, Unit> onLabelChange);

  EditContactFieldModelBuilder text(String text);

  EditContactFieldModelBuilder onHintChange(
      Function1<? super java.lang.String, Unit> onHintChange);
}
