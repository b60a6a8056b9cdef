/*
 * Wraps the single TextView of treatment_text_view with a bindable text string. inflate looks up
 * the default binding component and passes it to inflateWithComponent, which lets inflateInternal
 * inflate the layout and return its binding. The constructor keeps the TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalrelin.messenger.R;

public abstract class TreatmentTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected String text;

    protected TreatmentTextBinding(Object component, View root, int localFieldCount,
            TextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static TreatmentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TreatmentTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        // Returns the binding generated for treatment_text_view; its class must extend this type,
        // or the assignment fails at runtime.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.treatment_text_view, parent, attachToParent, component);
    }
}
