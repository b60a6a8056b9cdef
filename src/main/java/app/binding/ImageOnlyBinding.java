/*
 * Abstract binding holding one ImageView, icon, and a bindable label field that subclasses fill;
 * it has no inflate helpers of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Bindable
    protected String label;

    protected ImageOnlyBinding(Object component, View root, int localFieldCount, ImageView icon) {
        super(component, root, localFieldCount);
        this.icon = icon;
    }
}
