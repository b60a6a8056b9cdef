/*
 * Keeps three EditTexts and a clear icon together with three bindable strings. getLabel and
 * getValue return the stored fields, while mMiddleName has no getter here and is reached only by
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding with three name fields and a clear icon; label (first name), middle name and
 * value (last name) each have an abstract setter.
 */
public abstract class TextEntryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EditText firstName;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final EditText middleName;
    @NonNull
    public final EditText lastName;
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
    protected String mMiddleName;

    protected TextEntryBinding(Object component, View root, int localFieldCount,
            EditText firstName,
            ImageView clearIcon,
            EditText middleName,
            EditText lastName) {
        super(component, root, localFieldCount);
        this.firstName = firstName;
        this.clearIcon = clearIcon;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    /**
     * The setter name and the field mMiddleName differ by the m prefix, so search for both when
     * tracing this value.
     */
    public abstract void setMiddleName(@Nullable String middleName);
}
