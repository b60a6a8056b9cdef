/*
 * Abstract binding holding a RecyclerView, a ProgressBar, a nested LabelBinding3 for the empty
 * state and a nullable empty-text string. It has no setters of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected String mEmptyText;
    /**
     * The nested empty-state binding and the progress bar are both nullable; only recyclerView is
     * marked non-null.
     */
    @Nullable
    public final LabelBinding3 emptyState;
    @Nullable
    public final ProgressBar progressBar;

    protected ProgressRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , LabelBinding3 emptyState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
    }
}
