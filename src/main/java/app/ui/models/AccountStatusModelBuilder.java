package app.ui.models;

/**
 * Chainable string setters; each returns the builder for further calls.
 */
public interface AccountStatusModelBuilder {
    AccountStatusModelBuilder setStatus(String str);

    AccountStatusModelBuilder setKey(CharSequence charSequence);

    AccountStatusModelBuilder setTitle(String str);

    AccountStatusModelBuilder setSubtitle(String str);
}
