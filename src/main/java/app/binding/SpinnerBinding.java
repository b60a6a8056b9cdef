/*
 * Abstract binding for a layout with a caption TextView and a Spinner, plus an mLabel value for
 * subclasses. The static inflate methods build it from the visit_multichoice_config_segment
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView captionView;
    @NonNull
    public final android.widget.Spinner spinner;

    protected String mLabel;

    /**
     * The arguments come spinner first, then captionView, which is not the field order. Subclasses
     * must pass them in this order.
     */
    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Spinner spinner
        , android.widget.TextView captionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionView = captionView;
        this.spinner = spinner;
    }

    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given component and casts the result. The binding generated for that
        // layout must therefore extend SpinnerBinding, or the cast fails.
        return (SpinnerBinding) ViewDataBinding.inflateInternal(inflater, com.zalrelin.messenger.R.layout.visit_multichoice_config_segment, root, attachToRoot, component);
    }
}
