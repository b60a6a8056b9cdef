/*
 * Abstract data-binding base for a contact list item laid out in a constraint layout. It holds the
 * item's text views, two images, a divider, a long-press container, and the barriers and
 * guidelines that position them. Its seven bound variables are protected fields with no setters or
 * getters here, so only subclasses or classes in this package can fill them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ContactItemBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected String title;
    protected String summary;
    protected String subtitle;
    protected Boolean flag;
    protected String label;
    protected CharSequence caption;
    protected ImageRequest item;

    // views
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View divider;
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LongPressConstraintLayout container;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView badgeView;

    /**
     * Keeps each view exactly as resolved by the subclass's binding map, in the same order as the
     * fields. The Barrier and Guideline entries are layout helpers that carry no data but are
     * still exposed as fields.
     */
    protected ContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , View divider
        , Barrier barrierTop
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , ShapeableImageView imageView
        , TextView nameView
        , LongPressConstraintLayout container
        , TextView summaryView
        , TextView subtitleView
        , TextView detailView
        , Barrier barrierBottom
        , TextView timeView
        , TextView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.divider = divider;
        this.barrierTop = barrierTop;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.nameView = nameView;
        this.container = container;
        this.summaryView = summaryView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.barrierBottom = barrierBottom;
        this.timeView = timeView;
        this.badgeView = badgeView;
    }
}
