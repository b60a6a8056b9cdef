/*
 * Base binding holding one title TextView fixed at construction, plus a protected title string
 * kept for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding3 extends ViewDataBinding {

    protected String title;
    public final TextView titleView;
    protected TitleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
