/*
 * Abstract binding for the bottom_sheet_item_grid layout: an icon ImageView plus a nullable
 * CharSequence title variable that subclasses accept through setTitle. The two static inflate
 * methods chain, and the short one supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public abstract class BottomSheetItemGridBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @Nullable
    protected CharSequence mTitle;

    protected BottomSheetItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setTitle(@Nullable CharSequence Title);

    @NonNull
    public static BottomSheetItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil, so this call behaves like the
        // four-argument form for callers that have no component of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout resource and returns the binding the library builds for it.
        // With attachToRoot false the view is left unattached, and root, if given, still supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_item_grid, root, attachToRoot, bindingComponent);
    }
}
