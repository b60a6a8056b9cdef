/*
 * Abstract data-binding base for the patient start-visit screen: a RecyclerView list inside a
 * CoordinatorLayout, a progress bar and a toolbar, with a nullable title variable. The static
 * inflate inflates fragment_patient_start_visit and returns the concrete binding the data-binding
 * library registers for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;

public abstract class PatientStartVisitFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @Nullable
    protected String title;

    protected PatientStartVisitFragmentBinding(final Object _bindingComponent, final View _root,
                                               final int _localFieldCount, final RecyclerView list,
                                               final CoordinatorLayout coordinatorLayout,
                                               final ProgressBar progressBar, final Toolbar toolbar) {
        // View arguments are positional and each is stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PatientStartVisitFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the default component, which is null unless the app set one through
        // DataBindingUtil.setDefaultComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PatientStartVisitFragmentBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so layout parameters on the layout's root
        // view are not resolved against a parent, and the caller must add the returned root view
        // itself. The cast holds only if fragment_patient_start_visit is bound to this class.
        return (PatientStartVisitFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_patient_start_visit, null, false, component);
    }
}
