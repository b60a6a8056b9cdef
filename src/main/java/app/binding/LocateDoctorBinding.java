/*
 * Abstract data-binding base for a screen with two Material chips, a label, a button and a footer,
 * plus a title variable with no setter here. The static inflate methods create it from
 * fragment_locate_your_doctor. The three-argument inflate supplies the default
 * DataBindingComponent.
 */
package app.binding;

import android.view.View;

public abstract class LocateDoctorBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton button;
    public final com.google.android.material.chip.Chip chip1;
    public final com.google.android.material.chip.Chip chip2;
    public final android.widget.TextView footer;
    public final android.widget.TextView label;
    // variables
    protected java.lang.String title;

    protected LocateDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.Chip chip1
        , com.google.android.material.chip.Chip chip2
        , android.widget.TextView label
        , com.google.android.material.button.MaterialButton button
        , android.widget.TextView footer) {
        // The chips and views are kept as public final fields, so code holding the binding reaches
        // them directly, without findViewById.
        super(_bindingComponent, _root, _localFieldCount);
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.label = label;
        this.button = button;
        this.footer = footer;
    }

    public static @androidx.annotation.NonNull LocateDoctorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static LocateDoctorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The returned binding is the subclass generated for this layout, cast down to the
        // abstract type.
        return (LocateDoctorBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.fragment_locate_your_doctor, root, attachToRoot, component);
    }

}
