/*
 * Base for a layout with two image views bound to one ImageRequest; subclasses implement setItem
 * and may keep the request in the protected item field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ImagePairBinding2 extends ViewDataBinding {

    protected ImageRequest item;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public abstract void setItem(ImageRequest item);

    protected ImagePairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ImageView secondaryIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
    }

}
