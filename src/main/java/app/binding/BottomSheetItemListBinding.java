/*
 * Holds the views of the bottom_sheet_item_list layout for data binding: one icon ImageView and a
 * bindable title that concrete subclasses apply through setTitle. Callers go through inflate,
 * which passes the default binding component to inflateWithComponent. That method then asks
 * ViewDataBinding.inflateInternal to inflate the layout and build the matching binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalrelin.messenger.R;

public abstract class BottomSheetItemListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Bindable
    protected CharSequence title;

    protected BottomSheetItemListBinding(Object component, View root, int localFieldCount,
            ImageView icon) {
        super(component, root, localFieldCount);
        this.icon = icon;
    }

    @NonNull
    public static BottomSheetItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is read from DataBindingUtil on every call, so a component set
        // later is still picked up.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetItemListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_item_list, parent, attachToParent, component);
    }

    /**
     * The base class only declares the field; each concrete binding supplies how a new title is
     * stored and applied to the views.
     */
    public abstract void setTitle(@Nullable CharSequence title);
}
