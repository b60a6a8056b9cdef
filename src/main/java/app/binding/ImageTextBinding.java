/*
 * Pairs an icon with a text label and a string variable. Subclasses implement setText, while
 * getText returns the stored value, which stays null until it is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    protected String text;

    public String getText() {
        return text;
    }

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Abstract, so the concrete binding controls how the text reaches label.
     */
    public abstract void setText(String text);

}
