/*
 * Chainable setter contract for the checked row model. Each setter returns the builder so calls
 * can be strung together.
 */
package app.ui.models;

public interface CheckedItemModelBuilder {
  CheckedItemModelBuilder label(CharSequence label);

  CheckedItemModelBuilder setKey(CharSequence key);

  CheckedItemModelBuilder setOnTap(
      com.airbnb.epoxy.OnModelClickListener<CheckedItemModel2, CheckedItemModel.Holder>
          onTap);

  CheckedItemModelBuilder checked(boolean checked);
}
