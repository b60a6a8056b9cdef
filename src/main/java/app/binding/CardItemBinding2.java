/*
 * Abstract binding for a card row layout. It exposes twelve view references: an avatar, name,
 * subtitle, date, time and status text, two dividers, an info LinearLayout, two constraint
 * Barriers and the MaterialCardView. It also has a nullable ImageRequest photo field. It only
 * stores the references a subclass constructor hands in and declares no setters, so writing mPhoto
 * and binding it is up to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final View divider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @Nullable
    protected ImageRequest mPhoto;

    /**
     * Parameter order follows the subclass's view mapping, not the field order. Each argument is
     * copied into the field of the same role. Swapping two arguments of the same type, such as the
     * five TextViews or the two Barriers, compiles but binds the wrong views.
     */
    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , androidx.constraintlayout.widget.Barrier topBarrier
        , View divider
        , LinearLayout infoLayout
        , androidx.constraintlayout.widget.Barrier bottomBarrier
        , TextView nameView
        , TextView subtitleView
        , MaterialCardView cardView
        , TextView dateView
        , TextView timeView
        , TextView statusView
        , View footerDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.dateView = dateView;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.topBarrier = topBarrier;
    }
}
