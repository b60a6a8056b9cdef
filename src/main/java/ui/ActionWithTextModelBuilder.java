package ui;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Chained setters for an action row: text, id, button text and tap.
 */
public interface ActionWithTextModelBuilder {
    ActionWithTextModelBuilder id(CharSequence charSequence);

    ActionWithTextModelBuilder onTap(OnModelClickListener<CreateRowModel, ActionWithTextModel.ViewHolder> listener);

    ActionWithTextModelBuilder buttonText(String buttonText);

    ActionWithTextModelBuilder text(String text);
}
