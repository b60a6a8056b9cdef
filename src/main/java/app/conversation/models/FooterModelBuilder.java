/*
 * Chainable setter contract for the footer model: id, tap action and text, each returning the
 * builder.
 */
package app.conversation.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface FooterModelBuilder {
  FooterModelBuilder id(CharSequence id);

  FooterModelBuilder setOnTap(OnModelClickListener<FooterModel, ThreadFooterModel.ThreadFooterHolder> listener);

  FooterModelBuilder text(String text);
}
