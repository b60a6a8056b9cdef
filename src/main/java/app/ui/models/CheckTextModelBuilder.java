/*
 * Chainable setters for a checkable text row covering title, subtitle, key, checked state and a
 * change listener, each returning the builder.
 */
package app.ui.models;

import android.widget.CompoundButton;

public interface CheckTextModelBuilder {

  CheckTextModelBuilder subtitle(String value);

  CheckTextModelBuilder key(CharSequence value);

  CheckTextModelBuilder title(String value);

  CheckTextModelBuilder checked(boolean value);

  CheckTextModelBuilder onCheckChange(CompoundButton.OnCheckedChangeListener onCheckChange);
}
