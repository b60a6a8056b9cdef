/*
 * Abstract base for bindings of an icon with a title and subtitle. It holds the two strings that
 * subclass setText and setSubtitle implementations store and the three views that subclass
 * constructors pass in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextFieldBinding2 extends ViewDataBinding {

    //variables
    protected String primaryText;
    protected String secondaryText;

    // views
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public abstract void setSubtitle(String mSecondaryText);
    public abstract void setText(String mPrimaryText);

    //constructor
    protected TextFieldBinding2(Object bindingComponent, View root,
                                int localFieldCount, ImageView icon, TextView titleView, TextView subtitleView ) {
        // localFieldCount tells the superclass how many observable fields a subclass may register.
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
