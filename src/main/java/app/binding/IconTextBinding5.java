/*
 * Base for a row with title and subtitle text views and a "more" image: the getters return
 * whatever the protected fields currently hold, while the abstract setters leave to each subclass
 * how a value is stored and reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding5 extends ViewDataBinding {

    protected String titleValue;
    protected String subtitleValue;
    public final ImageView more;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Returns null until a subclass assigns titleValue.
     */
    public String getTitle() {
        return titleValue;
    }

    public String getSubtitle() {
        return subtitleValue;
    }
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    protected IconTextBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView more
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
