/*
 * Abstract binding for the fragment_edit_section layout. It gives title and body EditTexts inside
 * a ScrollView, plus save and cancel MaterialButtons in a button LinearLayout. The section data is
 * an ObservableField of AboutSectionEdit: subclasses implement setSection, and getSection returns
 * whatever mSection currently holds. A caller first creates the binding with inflate, then sets
 * the section on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.contacts.profiles.clinic.edit.AboutSectionEdit;

public abstract class FragmentEditSectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final EditText bodyInput;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText titleInput;
    /**
     * Holds the section variable: the edited AboutSectionEdit, observed so that changes rebind.
     */
    @Nullable
    protected androidx.databinding.ObservableField<AboutSectionEdit> mSection;

    /**
     * The title input is the first argument and the body input the last. Both are EditText, so
     * swapping them compiles but binds each field to the wrong view.
     */
    protected FragmentEditSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText titleInput
        , MaterialButton cancelButton
        , LinearLayout buttonLayout
        , MaterialButton saveButton
        , ScrollView scrollView
        , EditText bodyInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.bodyInput = bodyInput;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.titleInput = titleInput;
    }

    /**
     * Subclasses decide how the section reaches the views.
     */
    public abstract void setSection(@Nullable androidx.databinding.ObservableField<AboutSectionEdit> section);

    /**
     * Returns null until a subclass stores a section. Otherwise it returns the same
     * ObservableField reference held in mSection, so a value set through it is visible to every
     * holder of that field.
     */
    @Nullable
    public androidx.databinding.ObservableField<AboutSectionEdit> getSection() {
        return mSection;
    }

    @NonNull
    public static FragmentEditSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form adds the default binding component and forwards to the form
        // below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_edit_section. With attachToRoot true the view is added to
        // root at once.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_section, root, attachToRoot, bindingComponent);
    }
}
