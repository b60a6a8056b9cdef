package app.ui.models;

/**
 * Builder interface for {@link EndpointHolder}.
 */
public interface EndpointHolderBuilder {

    /**
     * The label is stored through updateLabel in EndpointHolder, not in a field of its own.
     */
    EndpointHolderBuilder setLabel(CharSequence label);

    EndpointHolderBuilder id(CharSequence id);

    /**
     * @param listener The listener to set, which may be null.
     */
    EndpointHolderBuilder setOnTap(com.airbnb.epoxy.OnModelClickListener<EndpointHolder, EndpointItem.EndpointHolder> listener);

    /**
     * @param listener The listener to set, which may be null.
     */
    EndpointHolderBuilder setOnTapMore(com.airbnb.epoxy.OnModelClickListener<EndpointHolder, EndpointItem.EndpointHolder> listener);

    /**
     * The value is stored as the highlighted state, so equality, hashing and toString go by
     * getHighlighted().
     */
    EndpointHolderBuilder setBlocked(Boolean blocked);

    /**
     * A null endpoint is accepted, and it equals only another null endpoint.
     */
    EndpointHolderBuilder setEndpoint(CharSequence endpoint);
}
