/*
 * Holds the views of the fragment_saved_message layout in final fields: a divider, a frame, a
 * NestedScrollView, two text views, a nested ToolbarBinding6, a progress bar, a switch and an
 * editable text field. A title field is kept for subclasses. Static helpers inflate the layout and
 * return the binding typed as this base. The constructor only stores what the concrete subclass
 * passes in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class SavedMessageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Title storage for subclasses; not used in this class.
     */
    protected String title;

    public final android.view.View divider;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * Binding of an included layout rather than a view, reached through its own fields.
     */
    public final app.binding.ToolbarBinding6 sectionBinding;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    /**
     * Switch state is not tied to any variable here; callers read or set it directly.
     */
    public final com.google.android.material.switchmaterial.SwitchMaterial switchView;
    public final android.widget.EditText editText;

    /**
     * Parameters are positional. The two TextViews in particular must be passed in the order
     * titleText, subtitleText.
     */
    protected SavedMessageBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.view.View divider,
            android.widget.FrameLayout frameLayout,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            app.binding.ToolbarBinding6 sectionBinding,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            com.google.android.material.switchmaterial.SwitchMaterial switchView,
            android.widget.EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionBinding = sectionBinding;
        this.progressBar = progressBar;
        this.switchView = switchView;
        this.editText = editText;
    }

    public static SavedMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component at call time.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SavedMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_saved_message and narrows the binding returned for it.
        return (SavedMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved_message, root, attachToRoot, bindingComponent);
    }

}
