package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

/**
 * Base for the auto-responder edit screen; title is the only bound variable, and rowBinding,
 * sectionBinding, and epoxyBinding are nested bindings of included layouts.
 */
public abstract class NormeMexEditBinding extends androidx.databinding.ViewDataBinding {

    protected String title;

    public final android.widget.TextView headerText;
    public final android.view.View divider;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView label;
    /**
     * Included layout binding; its root lies inside this hierarchy and its lifetime follows this
     * binding.
     */
    public final app.binding.ToggleRowBinding rowBinding;
    public final android.widget.FrameLayout switchContainer;
    public final com.google.android.material.switchmaterial.SwitchMaterial switchView;
    public final app.binding.ToolbarBinding6 sectionBinding;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    public final android.widget.TextView emptyText;
    /**
     * A project scroll view type and not the platform ScrollView; swapping the layout tag for a
     * plain ScrollView breaks the cast made by the subclass.
     */
    public final com.zalrelin.messenger.normeMex.autoWelcome.edit.ReadOnlyScrollView scrollView;
    public final app.binding.ListItemBaseBinding epoxyBinding;
    public final android.widget.LinearLayout buttonRow;
    public final android.widget.TextView hintText;
    public final android.widget.EditText editText;

    /**
     * Argument order must match what the generated subclass passes from its bindings array;
     * reordering the parameters silently assigns views to the wrong fields.
     */
    protected NormeMexEditBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.TextView headerText,
            android.view.View divider,
            android.widget.TextView firstText,
            android.widget.TextView secondText,
            com.google.android.material.chip.ChipGroup chipGroup,
            android.widget.FrameLayout container,
            android.widget.TextView label,
            app.binding.ToggleRowBinding rowBinding,
            android.widget.FrameLayout switchContainer,
            com.google.android.material.switchmaterial.SwitchMaterial switchView,
            app.binding.ToolbarBinding6 sectionBinding,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            android.widget.TextView emptyText,
            com.zalrelin.messenger.normeMex.autoWelcome.edit.ReadOnlyScrollView scrollView,
            app.binding.ListItemBaseBinding epoxyBinding,
            android.widget.LinearLayout buttonRow,
            android.widget.TextView hintText,
            android.widget.EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.chipGroup = chipGroup;
        this.container = container;
        this.label = label;
        this.rowBinding = rowBinding;
        this.switchContainer = switchContainer;
        this.switchView = switchView;
        this.sectionBinding = sectionBinding;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.epoxyBinding = epoxyBinding;
        this.buttonRow = buttonRow;
        this.hintText = hintText;
        this.editText = editText;
    }

    public static NormeMexEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NormeMexEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Full inflate; the deprecated overload exists so a caller can pass its own binding
        // component instead of the default.
        return (NormeMexEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_autoresponders, root, attachToRoot, bindingComponent);
    }

}
