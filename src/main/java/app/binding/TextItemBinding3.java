/*
 * Abstract binding with no view references, only a nullable text string that subclasses receive
 * through setText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class TextItemBinding3 extends androidx.databinding.ViewDataBinding {

    @Nullable
    protected String mText;

    protected TextItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String Text);
}
