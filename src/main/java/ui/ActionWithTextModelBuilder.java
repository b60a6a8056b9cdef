package ui;

import com.airbnb.epoxy.x0_2;

/**
 * Chained setters for an action row: text, subtitle, button text and tap.
 */
public interface ActionWithTextModelBuilder {
    ActionWithTextModelBuilder subtitle(CharSequence charSequence);

    ActionWithTextModelBuilder onTap(x0_2<CreateRowModel, ActionWithTextModel.ViewHolder> listener);

    ActionWithTextModelBuilder buttonText(String buttonText);

    ActionWithTextModelBuilder text(String text);
}
