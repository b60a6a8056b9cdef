package app.ui.models;

/**
 * Builder interface for {@link TextHolder}.
 */
public interface TextBuilder {

    TextBuilder setHint(String hint);

    /**
     * The gravity is stored as an int and compared by value.
     */
    TextBuilder setGravity(int gravity);

    TextBuilder id(CharSequence id);

    /**
     * @param listener The listener to set, which may be null.
     */
    TextBuilder setOnTap(com.airbnb.epoxy.OnModelClickListener<TextHolder, TextItem.Holder> listener);

    /**
     * @param listener The listener to set, which may be null.
     */
    TextBuilder setOnBindListener(com.airbnb.epoxy.OnModelBoundListener<TextHolder, TextItem.Holder> listener);

    TextBuilder setFontName(String fontName);

    TextBuilder setTransitionName(String transitionName);

    TextBuilder setText(CharSequence text);

    /**
     * A null size is allowed. It equals only another null size.
     */
    TextBuilder setTextSizeSp(Float textSizeSp);

    TextBuilder setDrawDivider(boolean drawDivider);

    /**
     * A boxed value is accepted, but the stored min lines are compared and hashed as an int.
     */
    TextBuilder setMinLines(Integer minLines);
}
