/*
 * Binding base for the item_patient_visit layout that exposes no view references and keeps only a
 * protected layoutId for subclasses. The static methods inflate that layout and cast the resulting
 * binding to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class ItemPatientVisitBinding extends ViewDataBinding {

    protected int layoutId;
    protected ItemPatientVisitBinding(Object _bindingComponent, View _root, int _localFieldCount
                               ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Uses DataBindingUtil's default component for callers that do not pass one.
     */
    public static ItemPatientVisitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPatientVisitBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for item_patient_visit is not a
        // subclass of this type.
        return (ItemPatientVisitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_patient_visit, root, attachToRoot, component);
    }
}
