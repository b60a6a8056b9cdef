/*
 * Chainable setters for a labelled text row covering label, key, hint, tap handler and text;
 * TextWithLabelModel2 implements each and returns itself.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface TextWithLabelModelBuilder {

  TextWithLabelModelBuilder label(String label);

  TextWithLabelModelBuilder key(CharSequence key);

  TextWithLabelModelBuilder hint(String hint);

  TextWithLabelModelBuilder onTap(OnModelClickListener<TextWithLabelModel2, TextWithLabelModel.TextWithLabelHolder> onTap);

  TextWithLabelModelBuilder text(CharSequence key);
}
