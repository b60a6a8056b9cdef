package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding pairing a Spinner with two EditTexts and a dropdown icon.
 */
public abstract class SpinnerFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final ImageView dropdownIcon;
    @NonNull
    public final EditText valueInput;
    @Bindable
    protected String label;

    public String getLabel() {
        return label;
    }
    @Bindable
    protected String value;

    public String getValue() {
        return value;
    }

    /**
     * Both EditTexts share a type, so their order must match the subclass's arguments.
     */
    protected SpinnerFormBinding(Object component, View root, int localFieldCount,
            EditText inputField,
            Spinner spinner,
            ImageView dropdownIcon,
            EditText valueInput) {
        super(component, root, localFieldCount);
        this.inputField = inputField;
        this.spinner = spinner;
        this.dropdownIcon = dropdownIcon;
        this.valueInput = valueInput;
    }

    /**
     * Nullable setters for the two bindable strings.
     */
    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);
}
