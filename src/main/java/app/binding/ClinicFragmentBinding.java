/*
 * Gives typed access to the views of the clinic screen layout: an app bar with a toolbar, a
 * progress bar, an Epoxy recycler view and an empty-state text, placed against four guidelines. A
 * caller obtains an instance through inflate, which uses the default binding component to inflate
 * R.layout.fragment_clinic. The caller then works with the views through the public fields. The
 * nullable title is declared for subclasses and is not used here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ClinicFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final DisablePoolEpoxyRecyclerView recyclerView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Declared for subclasses. This class neither sets nor reads it.
     */
    @Nullable
    protected String title;

    /**
     * Only stores the references it is handed. Four parameters share the Guideline type, so
     * passing them in another order still compiles but points each guideline field at the wrong
     * view.
     */
    protected ClinicFragmentBinding(@NonNull Object bindingComponent, @NonNull View root,
                                                int localFieldCount, Guideline startGuideline, Guideline endGuideline,
                                                AppBarLayout appBar, MaterialProgressBar progressBar,
                                                DisablePoolEpoxyRecyclerView recyclerView, Guideline topGuideline,
                                                TextView emptyView, Guideline bottomGuideline,
                                                MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount
        );
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.topGuideline = topGuideline;
        this.emptyView = emptyView;
        this.bottomGuideline = bottomGuideline;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ClinicFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClinicFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_clinic, attaching it to root only when attachToRoot is true,
        // and returns the binding typed as this class with its view fields already set.
        return ViewDataBinding.<ClinicFragmentBinding>inflateInternal(inflater, R.layout.fragment_clinic, root, attachToRoot, component)
        ;
    }


}
