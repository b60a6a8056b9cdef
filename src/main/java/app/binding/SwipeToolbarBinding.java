/*
 * Declares the fields shared by bindings of a layout with an image, a fragment container, a nested
 * ButtonGroupBinding, text views, a progress bar, a SwipeRefreshLayout and a Toolbar. It also
 * holds three values for subclasses: an ImageRequest and two strings. There are no inflate
 * helpers. A concrete subclass maps the views and calls the constructor with them in parameter
 * order.
 */
package app.binding;

import android.view.View;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class SwipeToolbarBinding extends androidx.databinding.ViewDataBinding {

    /**
     * ImageRequest value for subclasses. Although named viewModel, it has the same type as the
     * avatar images used elsewhere, and nothing here reads it.
     */
    protected ImageRequest viewModel;

    /**
     * Title and subtitle values owned by subclasses; this class does not use them.
     */
    protected String title;

    protected String subtitle;

    public final android.widget.ImageView imageView;
    public final android.view.View divider;
    /**
     * FragmentContainerView that hosts a child fragment added by other code; the binding only
     * references the container.
     */
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Binding of an included layout, not a view; reach its views through its fields.
     */
    public final app.binding.ButtonGroupBinding headerBinding;
    public final android.widget.TextView emptyText;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    /**
     * Plain overlay view with no bound data; its visibility is controlled elsewhere.
     */
    public final android.view.View overlay;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    /**
     * Refresh layout whose listener and refreshing state are set by callers; no variable here
     * drives it.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView actionText;
    public final android.widget.TextView footerText;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments are positional. Five TextView parameters share a type, so a misordered call
     * compiles and binds the wrong text views.
     */
    protected SwipeToolbarBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.ImageView imageView,
            android.view.View divider,
            androidx.fragment.app.FragmentContainerView fragmentContainer,
            androidx.constraintlayout.widget.Guideline guideline,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            app.binding.ButtonGroupBinding headerBinding,
            android.widget.TextView emptyText,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            android.view.View overlay,
            android.widget.TextView primaryText,
            android.widget.TextView secondaryText,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
            android.widget.TextView actionText,
            android.widget.TextView footerText,
            androidx.appcompat.widget.Toolbar toolbar) {
        // Passes the root and observable field count to the base class before assigning view
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.refreshLayout = refreshLayout;
        this.actionText = actionText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

}
