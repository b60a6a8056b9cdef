/*
 * Builder contract holding only the keyed id setter, implemented by LoadingModel.
 */
package app.ui.models;

public interface LinearProgressModelBuilder {
    LinearProgressModelBuilder setKey(CharSequence charSequence);
}
