package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding with three text fields and a clear icon; label, value and hint each have an
 * abstract setter.
 */
public abstract class TextEntryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final EditText secondaryInput;
    @NonNull
    public final EditText tertiaryInput;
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
    @Bindable
    protected String hint;

    /**
     * The three EditTexts share a type, so their order must match what the subclass passes.
     */
    protected TextEntryBinding(Object component, View root, int localFieldCount,
            EditText inputField,
            ImageView clearIcon,
            EditText secondaryInput,
            EditText tertiaryInput) {
        super(component, root, localFieldCount);
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
    }

    /**
     * Each setter accepts null; the subclass decides how the value reaches the views.
     */
    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    public abstract void setHint(@Nullable String hint);
}
