/*
 * Binds one list row of the item_at_ref layout, made of an avatar image, a divider and a name
 * text, to three variables: a label string, an ImageRequest for the contact and a nullable Boolean
 * selection state. Callers obtain an instance through inflate, which resolves the layout with the
 * data binding inflater. A concrete subclass implements the three setters and decides how the
 * stored values reach the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class AtRefItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    protected String label;

    protected ImageRequest contact;

    /**
     * Boxed Boolean, so null is a third state alongside true and false.
     */
    protected Boolean selected;

    protected AtRefItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
            View divider, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.nameText = nameText;
    }

    @NonNull
    public static AtRefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtRefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_at_ref, root, attachToRoot, component);
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setContact(@Nullable ImageRequest contact);

    public abstract void setSelected(@Nullable Boolean selected);

}
