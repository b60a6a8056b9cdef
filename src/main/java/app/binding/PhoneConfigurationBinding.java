/*
 * Abstract data-binding base for a phone configuration screen. It holds a list, a
 * ContentLoadingProgressBar and a Material spinner, a divider, a bottom bar with a button, and an
 * included toolbar kept as its own ToolbarBinding6. The static inflate methods build it from
 * fragment_phone_configuration and cast the result to this type.
 */
package app.binding;

import android.view.View;

public abstract class PhoneConfigurationBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout bottomBar;
    /**
     * ContentLoadingProgressBar delays showing itself and, once shown, stays up for a minimum time
     * to avoid flicker, unlike the spinner beside it.
     */
    public final androidx.core.widget.ContentLoadingProgressBar progress;
    public final android.view.View divider;
    /**
     * The binding object of the included toolbar layout rather than a View; the toolbar's own
     * views are reached through it.
     */
    public final ToolbarBinding6 includedBinding;
    public final com.google.android.material.button.MaterialButton button;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar spinner;
    public final com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView list;
    // variables
    protected java.lang.String title;

    protected PhoneConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomBar
        , androidx.core.widget.ContentLoadingProgressBar progress
        , ToolbarBinding6 includedBinding
        , com.google.android.material.button.MaterialButton button
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar spinner
        , com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView list
        , android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.progress = progress;
        this.includedBinding = includedBinding;
        this.button = button;
        this.spinner = spinner;
        this.list = list;
        this.divider = divider;
    }

    public static @androidx.annotation.NonNull PhoneConfigurationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static PhoneConfigurationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (PhoneConfigurationBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.fragment_phone_configuration, root, attachToRoot, component);
    }

}
