/*
 * Holds the views of fragment_visit_media_detail: a FrameLayout container and primary and
 * secondary MaterialButtons, with a bindable caption. The constructor stores the three views once
 * the base binding is set up. inflate forwards to inflateWithComponent with DataBindingUtil's
 * default component. inflateWithComponent then inflates the layout through inflateInternal and
 * attaches it to parent only when attachToParent is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class VisitMediaDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    /**
     * No setter exists in this class; only subclasses can assign it.
     */
    @Bindable
    protected String caption;

    protected VisitMediaDetailBinding(Object component, View root, int localFieldCount,
            FrameLayout container,
            MaterialButton primaryButton,
            MaterialButton secondaryButton) {
        super(component, root, localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static VisitMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is read on each call rather than cached.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VisitMediaDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_visit_media_detail, parent, attachToParent, component);
    }
}
