/*
 * Groups an icon and two text views with a label string for a row layout; a concrete subclass
 * supplies the views through this constructor and decides how label is shown.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView secondText;

    protected String label;

    protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
