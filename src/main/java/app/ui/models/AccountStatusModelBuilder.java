/*
 * Chained setter contract for the account status row, implemented by AccountStatusModel2.
 */
package app.ui.models;

public interface AccountStatusModelBuilder {
    AccountStatusModelBuilder status(String str);

    AccountStatusModelBuilder setKey(CharSequence charSequence);

    AccountStatusModelBuilder title(String str);

    AccountStatusModelBuilder subtitle(String str);
}
