/*
 * Abstract holder for a list screen's views: a toolbar, an avatar, four text labels, four
 * guidelines, a recycler, a progress bar, an overlay and an included empty-state binding. Three
 * protected values are left for a subclass to bind: an ImageRequest named contact and the title
 * and subtitle strings. There is no inflate method here, so instances come from a subclass that
 * passes every view to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public final ImageView avatarImage;

    public final Guideline bottomGuideline;

    public final View divider;

    public final Guideline endGuideline;

    public final EpoxyRecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    /**
     * This is a nested binding for an included layout, so its views are reached through it rather
     * than directly.
     */
    public final ButtonLayoutBinding emptyState;

    public final TextView emptyText;

    /**
     * ContentLoadingProgressBar waits before showing and stays visible for a minimum time once
     * shown, so short loads need not flash it.
     */
    public final ContentLoadingProgressBar progressBar;

    public final View overlay;

    public final TextView primaryLabel;

    public final TextView quaternaryLabel;

    public final TextView secondaryLabel;

    public final TextView tertiaryLabel;

    /**
     * Stays null until a subclass stores a value.
     */
    protected ImageRequest contact;

    public final Guideline startGuideline;

    protected String subtitleText;

    public final Guideline topGuideline;

    public final Toolbar toolbar;

    protected String titleText;

    protected ListScreenBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView avatarImage,
            Guideline bottomGuideline,
            View divider,
            Guideline endGuideline,
            EpoxyRecyclerView recyclerView,
            ConstraintLayout rootLayout,
            ButtonLayoutBinding emptyState,
            TextView emptyText,
            ContentLoadingProgressBar progressBar,
            View overlay,
            Guideline startGuideline,
            TextView primaryLabel,
            TextView quaternaryLabel,
            TextView secondaryLabel,
            TextView tertiaryLabel,
            Guideline topGuideline,
            Toolbar toolbar) {
        // Arguments are assigned by name, and their order differs from the field declaration
        // order. Many share a type (four Guidelines, four TextView labels), so a subclass that
        // passes them in the wrong order still compiles but wires the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bottomGuideline = bottomGuideline;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.emptyState = emptyState;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.startGuideline = startGuideline;
        this.primaryLabel = primaryLabel;
        this.quaternaryLabel = quaternaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.topGuideline = topGuideline;
        this.toolbar = toolbar;
    }
}
