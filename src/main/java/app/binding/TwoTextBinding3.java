/*
 * Holds the background, title and subtitle views of item_scheduled_message; the concrete binding
 * for that layout supplies setTitle. Both inflate and bind go through the data-binding library
 * with the default component, which returns the binding class registered for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Abstract holder for the scheduled-message row (item_scheduled_message): a background view with
 * a title and a subtitle.
 */
public abstract class TwoTextBinding3 extends ViewDataBinding {
    public final View background;

    public final TextView subtitle;

    public final TextView title;

    /**
     * The title variable, null until a subclass sets it.
     */
    protected String mSubtitle;

    /**
     * The three view fields are final and are set once, from the views the subclass has already
     * mapped.
     */
    protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            View background, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setTitle(String title);

    /**
     * Inflates item_scheduled_message into root, attaching it only when attachToRoot is true, and
     * returns the binding for the new views.
     */
    public static TwoTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_scheduled_message, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TwoTextBinding3 bind(View view) {
        // Attaches a binding to a view already inflated from item_scheduled_message.
        return (TwoTextBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_scheduled_message);
    }
}
