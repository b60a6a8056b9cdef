/*
 * Stores four views and two bindable strings. The getters return the fields as they stand, while
 * the abstract setters leave storage and view updates to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding pairing a gender Spinner with the detail and pronouns EditTexts and a dropdown
 * icon; label is the gender detail and value the pronouns.
 */
public abstract class SpinnerFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EditText detail;
    @NonNull
    public final Spinner genderSpinner;
    @NonNull
    public final ImageView dropdownIcon;
    @NonNull
    public final EditText pronouns;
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

    protected SpinnerFormBinding(Object component, View root, int localFieldCount,
            EditText detail,
            Spinner genderSpinner,
            ImageView dropdownIcon,
            EditText pronouns) {
        super(component, root, localFieldCount);
        this.detail = detail;
        this.genderSpinner = genderSpinner;
        this.dropdownIcon = dropdownIcon;
        this.pronouns = pronouns;
    }

    /**
     * There is no base implementation, so getLabel reflects a new value only if the subclass
     * writes the field here.
     */
    public abstract void setLabel(@Nullable String label);

    /**
     * Same contract as setLabel: getValue sees only what the subclass stores.
     */
    public abstract void setValue(@Nullable String value);
}
