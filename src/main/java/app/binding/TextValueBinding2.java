/*
 * Base for bindings that carry one String text value: getText returns the field, setText is left
 * to a concrete subclass, and no views are declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding2 extends ViewDataBinding {

    protected String text;

    public String getText() {
        return text;
    }

    protected TextValueBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);

}
