/*
 * Declares the data-binding class for the add-another-slot list item layout. It carries one string
 * variable whose setter a subclass must supply, and instances come from the static inflate
 * methods.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class AddAnotherSlotBinding extends ViewDataBinding {

    protected String text;

    protected AddAnotherSlotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Takes the default binding component from DataBindingUtil and hands off to the four-argument
     * overload.
     */
    public static AddAnotherSlotBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static AddAnotherSlotBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the fixed item_visit_media_question_add_another_slot layout; the cast holds
        // only because that layout is bound to this class.
        return (AddAnotherSlotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_visit_media_question_add_another_slot, root, attachToRoot, component);
    }

    /**
     * Abstract, so the implementing subclass decides how the string reaches the views.
     */
    public abstract void setText(String text);

}
