/*
 * Base binding for the item_patient_visit_header layout. It binds no views directly and carries
 * one int variable, rootId, for subclasses. Instances are created through inflate, which defers to
 * the data binding runtime and uses the default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class PatientVisitHeaderBinding extends ViewDataBinding {
    protected int rootId;


    protected PatientVisitHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    @NonNull
    public static PatientVisitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static PatientVisitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the concrete binding registered for this layout resource.
        return ((PatientVisitHeaderBinding) ViewDataBinding.<PatientVisitHeaderBinding>inflateInternal(
                inflater, R.layout.item_patient_visit_header, root, attachToRoot, bindingComponent)
        );
    }


}
