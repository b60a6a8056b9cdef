package app.ui.models;

/**
 * Builder interface for {@link HeaderHolder}.
 */
public interface HeaderBuilder {

    /**
     * @param listener The listener to set, which may be null.
     */
    HeaderBuilder setOnTapIcon(com.airbnb.epoxy.OnModelClickListener<HeaderHolder, HeaderItem.Holder> listener);

    HeaderBuilder id(CharSequence id);

    /**
     * @param listener The listener to set, which may be null.
     */
    HeaderBuilder setOnTap(com.airbnb.epoxy.OnModelClickListener<HeaderHolder, HeaderItem.Holder> listener);

    /**
     * @param listener The listener to set, which may be null.
     */
    HeaderBuilder setOnBindListener(com.airbnb.epoxy.OnModelBoundListener<HeaderHolder, HeaderItem.Holder> listener);

    HeaderBuilder setTransitionName(String transitionName);

    HeaderBuilder setLabel(String label);

    /**
     * A null icon is allowed. The icon is compared with equals().
     */
    HeaderBuilder setIcon(Integer icon);

    /**
     * The value is stored as the leading icon flag that hasLeadingIcon() reports.
     */
    HeaderBuilder setShowInfoIcon(boolean showInfoIcon);

    HeaderBuilder id(Number... values);
}
