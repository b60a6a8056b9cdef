/*
 * Chainable setters for a Markdown text row: its Markdown content, a hint, an identity text and a
 * tap handler, each returning the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;

public interface MarkdownTextBuilder {
   MarkdownTextBuilder hint(String hint);

   MarkdownTextBuilder contentMarkdown(String text);

   MarkdownTextBuilder contentDescription(CharSequence contentDescription);

   MarkdownTextBuilder onTap(OnModelClickListener<MarkdownTextModel2, MarkdownTextModel.Holder> listener);
}
