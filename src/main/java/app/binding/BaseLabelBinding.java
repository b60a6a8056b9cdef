package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a separated text item (item_text_separated): the label view and its label
 * variable.
 */
public abstract class BaseLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView mLabelView;

    @Nullable
    protected CharSequence mLabel;

    protected BaseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mLabelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLabelView = mLabelView;
    }
}
