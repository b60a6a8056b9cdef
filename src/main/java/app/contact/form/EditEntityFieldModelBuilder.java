/*
 * Declares chainable setters for EditEntityFieldModel, each returning the builder so calls can be
 * chained.
 */
package app.contact.form;

import com.airbnb.epoxy.OnModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link EditEntityFieldModel}.
 */
public interface EditEntityFieldModelBuilder {

  EditEntityFieldModelBuilder setCaption(String hint);

  EditEntityFieldModelBuilder setHideClear(boolean hideClear);

  EditEntityFieldModelBuilder setEditable(boolean editable);

  EditEntityFieldModelBuilder setIcon(int icon);

  /**
   * Both click setters take listeners typed on EditEntityFieldModel and CustomFieldItem.Holder, so
   * a click reports that model and holder to the caller.
   */
  EditEntityFieldModelBuilder clearClickListener(
      OnModelClickListener<EditEntityFieldModel, CustomFieldItem.Holder> clickListener);

  EditEntityFieldModelBuilder id(CharSequence summary);

  EditEntityFieldModelBuilder onTextChange(
      Function1<? super java.lang.String, Unit> onTextCommit);

  EditEntityFieldModelBuilder text(String text);

  EditEntityFieldModelBuilder label(String text);

  EditEntityFieldModelBuilder clickListener(OnModelClickListener<EditEntityFieldModel, CustomFieldItem.Holder> clickListener);
}
