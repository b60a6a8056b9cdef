/*
 * Abstract binding holding a RelativeLayout container, title and subtitle TextViews, an icon
 * ImageView and a nullable label string. It declares no setter and no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Nullable
    protected String mLabel;

    /**
     * Title and subtitle are both TextView, so their argument positions, second and fourth, must
     * not be swapped.
     */
    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView titleView
        , ImageView iconView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
