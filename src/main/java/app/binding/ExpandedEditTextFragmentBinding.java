/*
 * Exposes the views of the fragment_edit_text_expanded layout: a labelled TextInputLayout with its
 * edit text, a row holding save and cancel buttons, and a ConstraintLayout Group. Instances come
 * only from a subclass via the protected constructor; the static inflate methods build one from
 * the layout with either the default or a supplied binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

public abstract class ExpandedEditTextFragmentBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so changing
     * it here shows or hides them together.
     */
    public final Group group;
    public final MaterialButton saveButton;
    public final TextView label;
    public final MaterialButton cancelButton;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final LinearLayout buttons;

    protected ExpandedEditTextFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group group
        , MaterialButton saveButton
        , TextView label
        , MaterialButton cancelButton
        , TextInputEditText input
        , TextInputLayout inputLayout
        , LinearLayout buttons
    ) {
        // The base class gets the component, root and field count before any view reference is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.saveButton = saveButton;
        this.label = label;
        this.cancelButton = cancelButton;
        this.input = input;
        this.inputLayout = inputLayout;
        this.buttons = buttons;
    }

    /**
     * Falls back to DataBindingUtil's default component.
     */
    public static ExpandedEditTextFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpandedEditTextFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // subclass of this type.
        return (ExpandedEditTextFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_text_expanded, root, attachToRoot, component);
    }
}
