package app.ui.models;

import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Chainable setup for TextWithIconModel2, including bind, unbind and tap listeners and a boxed
 * Integer text size.
 */
public interface TextWithIconBuilder {
    TextWithIconBuilder setKey(CharSequence charSequence);

    TextWithIconBuilder onTap(x0_2<TextWithIconModel2, TextWithIconModel.Holder> listener);

    TextWithIconBuilder onBind(v0_2<TextWithIconModel2, TextWithIconModel.Holder> listener);

    TextWithIconBuilder setTextSizeSp(Integer num);

    TextWithIconBuilder text(String str);

    TextWithIconBuilder onUnbind(z0_2<TextWithIconModel2, TextWithIconModel.Holder> listener);
}
