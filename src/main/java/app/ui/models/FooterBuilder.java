package app.ui.models;

/**
 * Builder interface for {@link FooterHolder}.
 */
public interface FooterBuilder {

    /**
     * A null text is allowed, and it equals only another null text.
     */
    FooterBuilder text(CharSequence text);

    /**
     * Chainable id setter that returns the footer builder type.
     */
    FooterBuilder id(CharSequence id);
}
