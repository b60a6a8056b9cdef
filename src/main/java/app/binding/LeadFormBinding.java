/*
 * Holds the views of the fragment_lead_form_new layout in final fields. These include header and
 * content LinearLayouts, a MotionLayout, two separate progress indicators, a recycler, footer
 * views, a submit button and four guidelines. A title field is kept for subclasses. The
 * constructor only stores what it receives. The static helpers inflate the layout and return the
 * binding for it, typed as this base, so callers can reach the views without looking them up by
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class LeadFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Title storage for subclasses; not read or written in this class.
     */
    protected String title;

    public final android.widget.LinearLayout headerLayout;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    /**
     * A ContentLoadingProgressBar, distinct from the MaterialProgressBar in progressBar. The two
     * are separate views and are shown or hidden independently.
     */
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    public final android.view.View divider;
    /**
     * Recycler of a custom DisablePoolEpoxyRecyclerView type; the name is kept as it stands.
     */
    public final com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView recyclerView;
    public final android.view.View footerDivider;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    /**
     * Footer view, separate from footerDivider; both are plain views with no bound data here.
     */
    public final android.view.View footerView;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    /**
     * Argument order is positional. Four Guideline parameters and several View parameters share
     * types, so a swapped argument compiles silently and wires the wrong view.
     */
    protected LeadFormBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.LinearLayout headerLayout,
            androidx.constraintlayout.widget.Guideline topGuideline,
            androidx.core.widget.ContentLoadingProgressBar loadingBar,
            androidx.constraintlayout.widget.Guideline middleGuideline,
            android.widget.LinearLayout contentLayout,
            androidx.constraintlayout.motion.widget.MotionLayout motionLayout,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            android.view.View divider,
            com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView recyclerView,
            android.view.View footerDivider,
            androidx.constraintlayout.widget.Guideline bottomGuideline,
            android.view.View footerView,
            com.google.android.material.button.MaterialButton submitButton,
            androidx.constraintlayout.widget.Guideline endGuideline) {
        // Hands the root and the count of observable local fields to the base class before any
        // view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.topGuideline = topGuideline;
        this.loadingBar = loadingBar;
        this.middleGuideline = middleGuideline;
        this.contentLayout = contentLayout;
        this.motionLayout = motionLayout;
        this.progressBar = progressBar;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.footerDivider = footerDivider;
        this.bottomGuideline = bottomGuideline;
        this.footerView = footerView;
        this.submitButton = submitButton;
        this.endGuideline = endGuideline;
    }

    public static LeadFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component as it stands at call time.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LeadFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_lead_form_new and casts the binding inflateInternal returns
        // for that layout to this base type.
        return (LeadFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lead_form_new, root, attachToRoot, bindingComponent);
    }

}
