/*
 * Binding base for a layout that holds a toolbar, title and subtitle texts, an image, a progress
 * bar, an overlay view, empty-state and footer texts, an action text and a recycler view for the
 * list. It also keeps a title, a subtitle and an ImageRequest named user for subclasses to bind.
 * The constructor receives every view already resolved and only assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ContactListBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final View divider;

    /**
     * An Epoxy recycler view, whose rows come from models or a controller that callers set, not
     * from anything in this class.
     */
    public final EpoxyRecyclerView recyclerView;

    public final ConstraintLayout contentLayout;

    public final Space spacer;

    public final TextView titleView;

    /**
     * ContentLoadingProgressBar delays showing and hiding to avoid brief flicker, so show and hide
     * calls may not take effect at once.
     */
    public final ContentLoadingProgressBar progressBar;

    public final View overlayView;

    public final TextView emptyTextView;

    public final TextView subtitleView;

    public final TextView actionTextView;

    public final TextView footerTextView;

    public final Toolbar toolbar;

    protected String title;
    protected String subtitle;
    protected ImageRequest user;

    protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ImageView imageView, View divider, EpoxyRecyclerView recyclerView,
            ConstraintLayout contentLayout, Space spacer, TextView titleView,
            ContentLoadingProgressBar progressBar, View overlayView, TextView emptyTextView,
            TextView subtitleView, TextView actionTextView, TextView footerTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.emptyTextView = emptyTextView;
        this.subtitleView = subtitleView;
        this.actionTextView = actionTextView;
        this.footerTextView = footerTextView;
        this.toolbar = toolbar;
    }
}
