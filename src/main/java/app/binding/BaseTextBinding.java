package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a section divider item (item_section_item_divider): one text variable, with no
 * view fields of its own.
 */
public abstract class BaseTextBinding extends ViewDataBinding {

    @Nullable
    protected String mText;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
