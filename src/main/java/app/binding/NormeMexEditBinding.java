/*
 * Gives the fragment_edit_autoresponders layout eighteen final fields. These include text headers,
 * a chip group, a schedule switch, an editable text field, a custom read-only scroll view and a
 * progress bar. Static helpers inflate the layout and return the binding as this base type. The
 * constructor stores what a concrete subclass mapped, and that subclass is also responsible for
 * binding the title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

/**
 * Base for the auto-responder edit screen; title is the only bound variable, and secondaryRow,
 * toolbar, and avatarView are nested bindings of included layouts.
 */
public abstract class NormeMexEditBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Title value stored by subclasses; nothing in this class reads it.
     */
    protected String title;

    public final android.widget.TextView addTags;
    public final android.view.View block;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView channelHeader;
    /**
     * ChipGroup whose chips are added by other code; this binding only exposes the container.
     */
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.FrameLayout composer;
    public final android.widget.TextView delete;
    public final app.binding.ToggleRowBinding secondaryRow;
    public final android.widget.FrameLayout switchContainer;
    /**
     * Switch exposed for callers to read or listen to; no bound value drives it in this class.
     */
    public final com.google.android.material.switchmaterial.SwitchMaterial enableSchedule;
    public final app.binding.ToolbarBinding6 toolbar;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progress;
    public final android.widget.TextView scheduleHeader;
    /**
     * Scroll view of a custom ReadOnlyScrollView type, referenced directly rather than as a plain
     * ScrollView.
     */
    public final com.zalrelin.messenger.normeMex.autoWelcome.edit.ReadOnlyScrollView scrollView;
    public final app.binding.ListItemBaseBinding avatarView;
    public final android.widget.LinearLayout tagOption;
    public final android.widget.TextView tagsHeader;
    /**
     * Editable text field; any text it shows comes from other code, since no variable here feeds
     * it.
     */
    public final android.widget.EditText editText;

    /**
     * Arguments are matched by position. The many TextView and FrameLayout parameters share types,
     * so misordering compiles but binds the wrong views.
     */
    protected NormeMexEditBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.TextView addTags,
            android.view.View block,
            android.widget.TextView secondaryText,
            android.widget.TextView channelHeader,
            com.google.android.material.chip.ChipGroup chipGroup,
            android.widget.FrameLayout composer,
            android.widget.TextView delete,
            app.binding.ToggleRowBinding secondaryRow,
            android.widget.FrameLayout switchContainer,
            com.google.android.material.switchmaterial.SwitchMaterial enableSchedule,
            app.binding.ToolbarBinding6 toolbar,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progress,
            android.widget.TextView scheduleHeader,
            com.zalrelin.messenger.normeMex.autoWelcome.edit.ReadOnlyScrollView scrollView,
            app.binding.ListItemBaseBinding avatarView,
            android.widget.LinearLayout tagOption,
            android.widget.TextView tagsHeader,
            android.widget.EditText editText) {
        // Passes the root and observable field count to the base class before assigning any view
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.addTags = addTags;
        this.block = block;
        this.secondaryText = secondaryText;
        this.channelHeader = channelHeader;
        this.chipGroup = chipGroup;
        this.composer = composer;
        this.delete = delete;
        this.secondaryRow = secondaryRow;
        this.switchContainer = switchContainer;
        this.enableSchedule = enableSchedule;
        this.toolbar = toolbar;
        this.progress = progress;
        this.scheduleHeader = scheduleHeader;
        this.scrollView = scrollView;
        this.avatarView = avatarView;
        this.tagOption = tagOption;
        this.tagsHeader = tagsHeader;
        this.editText = editText;
    }

    public static NormeMexEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component at call time.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NormeMexEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_edit_autoresponders and narrows the binding returned for that
        // layout to this base.
        return (NormeMexEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_autoresponders, root, attachToRoot, bindingComponent);
    }

}
