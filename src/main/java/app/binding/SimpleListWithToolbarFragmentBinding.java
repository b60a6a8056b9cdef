/*
 * Gives typed access to a list layout: an included toolbar binding, a content-loading progress
 * bar, a Material progress bar, an Epoxy recycler view and two ViewStubProxy placeholders, one
 * named userEducation, under a ConstraintLayout. An instance comes either from inflating
 * R.layout.fragment_simple_list_with_toolbar or from bind on a view already inflated from that
 * layout. Both paths use the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class SimpleListWithToolbarFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding6 toolbarInclude;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final DisablePoolEpoxyRecyclerView recyclerView;
    /**
     * A ViewStubProxy wraps a ViewStub whose layout is inflated only on demand. Its getBinding
     * returns null until the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy firstStub;
    @NonNull
    public final ViewStubProxy userEducation;

    @Nullable
    protected String heading;

    /**
     * loadingBar and progressBar have different types, so a swap between them fails to compile.
     * firstStub and userEducation share ViewStubProxy, so their order alone decides which is
     * which.
     */
    protected SimpleListWithToolbarFragmentBinding(
            @NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
            ContentLoadingProgressBar loadingBar, ConstraintLayout rootLayout,
            ToolbarBinding6 toolbarInclude, MaterialProgressBar progressBar,
            DisablePoolEpoxyRecyclerView recyclerView, ViewStubProxy firstStub, ViewStubProxy userEducation) {
        super(bindingComponent, root, localFieldCount
        );
        this.loadingBar = loadingBar;
        this.rootLayout = rootLayout;
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.firstStub = firstStub;
        this.userEducation = userEducation;
    }

    @NonNull
    public static SimpleListWithToolbarFragmentBinding bind(@NonNull View view) {
        // Binds an existing view using the default component. The cast assumes the view was
        // inflated from fragment_simple_list_with_toolbar.
        return (SimpleListWithToolbarFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_simple_list_with_toolbar);
    }

    @NonNull
    public static SimpleListWithToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleListWithToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true, and returns it
        // typed as this class.
        return ViewDataBinding.<SimpleListWithToolbarFragmentBinding>inflateInternal(inflater, R.layout.fragment_simple_list_with_toolbar,
                root, attachToRoot, component)
        ;
    }


}
