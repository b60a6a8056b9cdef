/*
 * Holds a RadioButton and a check icon from the visit_multichoice_config_singlechoice layout, with
 * a bindable label. inflate fills in the default binding component and defers to
 * inflateWithComponent, which inflates the layout via inflateInternal. The constructor just keeps
 * the two views once the base class is set up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalrelin.messenger.R;

public abstract class SingleChoiceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ImageView checkIcon;
    @Bindable
    protected String label;

    protected SingleChoiceBinding(Object component, View root, int localFieldCount,
            RadioButton radioButton,
            ImageView checkIcon) {
        super(component, root, localFieldCount);
        this.radioButton = radioButton;
        this.checkIcon = checkIcon;
    }

    @NonNull
    public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The component is taken from DataBindingUtil at call time, so every binding created this
        // way uses the current default.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleChoiceBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        // The result's type is inferred from the return type, so the generated binding for this
        // layout must extend SingleChoiceBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.visit_multichoice_config_singlechoice, parent, attachToParent, component);
    }
}
