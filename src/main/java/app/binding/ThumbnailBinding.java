/*
 * Holds a thumbnail image and an included player binding, plus two protected strings for
 * subclasses; it declares no setters or inflate method, so the values are handled by subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {

    public final CardBinding playerView;

    public final android.widget.ImageView thumbnail;

    protected String primaryText;

    protected String secondaryText;

    protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardBinding playerView, android.widget.ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.thumbnail = thumbnail;
    }

}
