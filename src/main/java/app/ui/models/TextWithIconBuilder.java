/*
 * Chained setter contract for a text-with-icon row built as TextWithIconModel2. It covers a key,
 * the text, a boxed text size, a tap handler and bound and unbound listeners, and each method
 * returns the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface TextWithIconBuilder {
    TextWithIconBuilder setKey(CharSequence charSequence);

    TextWithIconBuilder onTap(OnModelClickListener<TextWithIconModel2, TextWithIconModel.Holder> listener);

    TextWithIconBuilder onBind(OnModelBoundListener<TextWithIconModel2, TextWithIconModel.Holder> listener);

    TextWithIconBuilder setTextSizeSp(Integer num);

    TextWithIconBuilder text(String str);

    TextWithIconBuilder onUnbind(OnModelUnboundListener<TextWithIconModel2, TextWithIconModel.Holder> listener);
}
