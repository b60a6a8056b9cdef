/*
 * Gives typed access to a layout with a RecyclerView, a CoordinatorLayout, a progress bar and an
 * included toolbar binding, plus a nullable heading for subclasses. Its inflate methods take no
 * parent, so R.layout.fragment_provider_attach_visit is inflated detached and the caller places
 * the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;

public abstract class ProviderAttachVisitFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ToolbarBinding6 toolbarInclude;

    @Nullable
    protected String heading;

    protected ProviderAttachVisitFragmentBinding(
            @NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
            RecyclerView recyclerView, CoordinatorLayout coordinatorLayout,
            ProgressBar progressBar, ToolbarBinding6 toolbarInclude) {
        super(bindingComponent, root, localFieldCount
        );
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.toolbarInclude = toolbarInclude;
    }

    @NonNull
    public static ProviderAttachVisitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderAttachVisitFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false. As a result, layout attributes on
        // the root are not turned into layout parameters, and the caller must add the returned
        // view to a parent.
        return ViewDataBinding.<ProviderAttachVisitFragmentBinding>inflateInternal(inflater, R.layout.fragment_provider_attach_visit,
                null, false, component)
        ;
    }


}
