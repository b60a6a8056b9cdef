/*
 * Abstract base for the overview section button binding. It keeps an icon and a label supplied by
 * a concrete subclass, and its static inflate methods build the binding from
 * R.layout.view_overview_section_button.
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

public abstract class OverviewSectionButtonBinding extends ViewDataBinding {

    protected String subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected OverviewSectionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static OverviewSectionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverviewSectionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable  Object component) {
        // The layout is attached to parent only when attachToParent is true.
        return ViewDataBinding.<OverviewSectionButtonBinding>inflateInternal(inflater, R.layout.view_overview_section_button, parent, attachToParent, component);
    }

}
