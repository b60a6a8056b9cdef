/*
 * Holds the views of a picker screen: a search input, a recycler view for results, a loading bar,
 * an empty view with its text, and a root ConstraintLayout. It also holds the binding of an
 * included toolbar layout. The constructor just stores each reference. The two inflate overloads
 * build fragment_entity_picker through ViewDataBinding.inflateInternal and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class EntityPickerBinding extends ViewDataBinding {

    /**
     * Stored apart from the _root argument, which goes to the base class and is what getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    /**
     * Holds a ToolbarBinding6, the binding of an included layout, not a view.
     */
    @NonNull
    public final ToolbarBinding6 listItems;
    @NonNull
    public final MaterialProgressBar loadingBar;
    @NonNull
    public final DisablePoolEpoxyRecyclerView recyclerView;

    /**
     * The empty text is stored for subclasses; this class declares no setter for it.
     */
    protected String mEmptyText;


    protected EntityPickerBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull ConstraintLayout root,
        @NonNull View emptyView,
        @NonNull TextView emptyText,
        @NonNull EditText searchInput,
        @NonNull ToolbarBinding6 listItems,
        @NonNull MaterialProgressBar loadingBar,
        @NonNull DisablePoolEpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
            this.root = root;
            this.emptyView = emptyView;
            this.emptyText = emptyText;
            this.searchInput = searchInput;
            this.listItems = listItems;
            this.loadingBar = loadingBar;
            this.recyclerView = recyclerView;
    }

    @NonNull
    public static EntityPickerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; root is nullable, so a parentless
        // inflate is allowed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EntityPickerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not an
        // EntityPickerBinding.
        return (EntityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entity_picker, root, attachToRoot, bindingComponent);
    }
}
