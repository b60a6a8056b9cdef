/*
 * Abstract data-binding base for a single ImageView plus a text variable, which subclasses store
 * through setText.
 */
package app.binding;

import android.view.View;

public abstract class ImageTextBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView imageView;
    // variables
    protected java.lang.String text;

    protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * Accepts null; this class holds no TextView, so the subclass decides where the text appears.
     */
    public abstract void setText(@androidx.annotation.Nullable java.lang.String text);
}
