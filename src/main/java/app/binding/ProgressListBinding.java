/*
 * Abstract data-binding base for a searchable list. It holds an EditText search field, an icon and
 * label, a list, a progress bar, a container, and an included toolbar whose binding is kept in
 * includedBinding. It only stores these views and a title variable.
 */
package app.binding;

import android.view.View;

public abstract class ProgressListBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView label;
    public final com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView list;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progress;
    public final ToolbarBinding6 includedBinding;
    public final android.widget.EditText search;
    public final android.widget.ImageView icon;
    // variables
    protected java.lang.String title;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.widget.LinearLayout container
        , ToolbarBinding6 includedBinding
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progress
        , com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView list
        , android.widget.EditText search) {
        // Views are stored in constructor-parameter order after super; includedBinding is a
        // binding object, not a View.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
        this.includedBinding = includedBinding;
        this.progress = progress;
        this.list = list;
        this.search = search;
    }
}
