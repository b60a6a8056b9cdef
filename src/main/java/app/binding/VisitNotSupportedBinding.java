/*
 * Exposes the visit_not_supported layout: a LinearLayout root and three included sub-layouts, each
 * reached through its own binding object, plus a title variable set with setScreenName. inflate
 * builds the binding, and a concrete subclass implements setScreenName and decides how title
 * reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitNotSupportedBinding extends ViewDataBinding {

    /**
     * Nested bindings like this one let callers reach views inside the included layout without
     * extra lookups.
     */
    @NonNull
    public final BaseTitleBinding2 providerItem;

    @NonNull
    public final RootViewBinding providerCard;

    @NonNull
    public final ToolbarBinding4 supportView;

    @NonNull
    public final LinearLayout rootLayout;

    protected String title;

    protected VisitNotSupportedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, BaseTitleBinding2 providerItem, RootViewBinding providerCard,
            ToolbarBinding4 supportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.providerItem = providerItem;
        this.providerCard = providerCard;
        this.supportView = supportView;
    }

    @NonNull
    public static VisitNotSupportedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VisitNotSupportedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.visit_not_supported, root, attachToRoot, component);
    }

    /**
     * Implemented by the concrete subclass; the parameter shares its name with the protected title
     * field.
     */
    public abstract void setScreenName(@Nullable String title);

}
