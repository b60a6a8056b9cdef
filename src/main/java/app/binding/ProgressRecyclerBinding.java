/*
 * Keeps a ProgressBar and a RecyclerView in final fields for a subclass that maps them. It has no
 * bound variables and no inflate helper.
 */
package app.binding;

import android.view.View;

public abstract class ProgressRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar progressBar;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Both views are stored unchanged. Showing, hiding and filling them is left to callers.
     */
    protected ProgressRecyclerBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.ProgressBar progressBar,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
