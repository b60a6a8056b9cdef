package app.contact.form;

import com.airbnb.epoxy.OnModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface CustomFieldModelBuilder {
  CustomFieldModelBuilder text(String text);

  CustomFieldModelBuilder label(String label);

  CustomFieldModelBuilder hideClear(boolean hideClear);

  CustomFieldModelBuilder hideIcon(boolean hideIcon);

  CustomFieldModelBuilder icon(int icon);

  /**
   * The implementing model stores this value as its tooltip.
   */
  CustomFieldModelBuilder transitionName(String transitionName);

  CustomFieldModelBuilder clearClickListener(
      OnModelClickListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder> clearListener);

  /**
   * Text edits and label edits each get their own callback.
   */
  CustomFieldModelBuilder textChangeListener(
      Function1<? super String, Unit> commitText);

  CustomFieldModelBuilder labelChangeListener(
      Function1<? super String, Unit> commitLabel);

  /**
   * Takes the model and its holder, with the same signature as the clear listener.
   */
  CustomFieldModelBuilder expandClickListener(
      OnModelClickListener<CustomFieldModel2, CustomFieldModel.CustomFieldHolder> expandListener);

  CustomFieldModelBuilder key(CharSequence key);
}
