package ui;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Chained setters for an action row: text, subtitle, button text and tap.
 */
public interface ActionWithTextModelBuilder {
    ActionWithTextModelBuilder subtitle(CharSequence charSequence);

    ActionWithTextModelBuilder onTap(OnModelClickListener<CreateRowModel, ActionWithTextModel.ViewHolder> listener);

    ActionWithTextModelBuilder buttonText(String buttonText);

    ActionWithTextModelBuilder text(String text);
}
