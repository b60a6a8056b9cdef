package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of a list screen with a toolbar (fragment_contact_groups_picker): the list
 * (R.id.list), the progress bar (R.id.progress), the included toolbar layout and the title
 * variable.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LabelBinding3 emptyStateView;

    @Nullable
    protected String mTitle;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
            ProgressBar progress, LabelBinding3 emptyStateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.progress = progress;
        this.emptyStateView = emptyStateView;
    }
}
