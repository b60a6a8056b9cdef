/*
 * Fluent builder contract for a text row; every setter returns the builder, and NameFieldModel
 * implements it.
 */
package app.editor.item;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface EditTextModelBuilder {
    EditTextModelBuilder id(CharSequence charSequence);

    EditTextModelBuilder setHint(String hint);

    EditTextModelBuilder setOnTextChanged(Function1<? super String, Unit> onTextChanged);

    EditTextModelBuilder setText(CharSequence charSequence);
}
