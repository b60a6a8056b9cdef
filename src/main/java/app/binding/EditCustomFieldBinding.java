/*
 * Holds the views of the fragment_edit_custom_field layout and two ObservableField holders for
 * their strings. A caller hands each holder in through its setter and can read the same holder
 * back through the matching getter. Because ObservableField notifies registered callbacks whenever
 * its value is set, later text changes travel through the holder rather than through new setter
 * calls. The static inflate methods build the view tree and cast it to this type.
 */
package app.binding;

import android.view.View;

/**
 * Edit form with two inputs, icons, and save and cancel buttons; the two field variables are observable
 * strings (ObservableField).
 */
public abstract class EditCustomFieldBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView clearIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.constraintlayout.widget.Group group;
    public final android.widget.EditText input;
    public final android.widget.EditText secondInput;
    public final android.widget.ImageView icon;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton saveButton;
    // variables
    protected androidx.databinding.ObservableField<java.lang.String> mFirstField;
    protected androidx.databinding.ObservableField<java.lang.String> mSecondField;

    protected EditCustomFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group group
        , com.google.android.material.button.MaterialButton saveButton
        , android.widget.ImageView icon, android.widget.ImageView clearIcon
        , android.widget.EditText input
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , com.google.android.material.button.MaterialButton cancelButton
        , android.widget.EditText secondInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.saveButton = saveButton;
        this.icon = icon;
        this.clearIcon = clearIcon;
        this.input = input;
        this.layout = layout;
        this.cancelButton = cancelButton;
        this.secondInput = secondInput;
    }
    /**
     * Both setters take nullable ObservableField values; how they feed the inputs is left to subclasses.
     */
    public abstract void setFirstField(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.String> FirstField);
    public abstract void setSecondField(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.String> SecondField);
    /**
     * Returns the holder itself, not its string; a null result means no holder was stored, and
     * get() on a holder with no value also yields null.
     */
    public androidx.databinding.ObservableField<java.lang.String> getFirstField() {
        return mFirstField;
    }
    /**
     * Same as getFirstField but for the second holder; check the holder for null before calling
     * get().
     */
    public androidx.databinding.ObservableField<java.lang.String> getSecondField() {
        return mSecondField;
    }
    /**
     * Inflates with the default DataBindingComponent; root may be null.
     */
    public static @androidx.annotation.NonNull EditCustomFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static EditCustomFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Casts the result of inflateInternal for fragment_edit_custom_field; the cast depends on
        // that layout being mapped to a subclass of this class.
        return (EditCustomFieldBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.fragment_edit_custom_field, root, attachToRoot, component);
    }
}
