package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a text-only item (item_subsection_content_markdown): the label view and its
 * label variable.
 */
public abstract class TextLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;

    @Nullable
    protected String mLabel;

    protected TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
