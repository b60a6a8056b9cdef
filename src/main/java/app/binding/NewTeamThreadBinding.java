/*
 * Exposes the views of new_team_thread and chains binding work to the included toolbar_light
 * binding. invalidateAll marks this binding dirty and also invalidates the toolbar.
 * hasPendingBindings checks its own flag first, then asks the toolbar. executeBindings clears its
 * flag and runs the toolbar's pending bindings in the same pass. No view of this layout is
 * written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrelin.messenger.R;

/**
 * Binds new_team_thread: the included light toolbar, the content (the thread's title field above the
 * list of members to pick) and the progress bar shown instead of the content while loading. It has no
 * expressions.
 */
public class NewTeamThreadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EditText title;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progress;

    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (index 0), and its binding goes into slot 1. With mapped
        // views in slots 2 to 5, the array needs 6 entries.
        sIncludes.setIncludes(0, new String[] {"toolbar_light"}, new int[] {1}, new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public NewTeamThreadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the include at 1 and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewTeamThreadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the include's binding object, not a view.
        this.toolbar = (ToolbarBinding4) bindings[1];
        // Registers the toolbar as contained, so settings made on this binding, such as the
        // lifecycle owner, reach it.
        setContainedBinding(this.toolbar);
        this.content = (LinearLayout) bindings[2];
        this.title = (EditText) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.progress = (ProgressBar) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks both this binding and the toolbar dirty, so the first frame binds the toolbar too.
        invalidateAll();
    }

    @NonNull
    public static NewTeamThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.new_team_thread, parent, attachToParent);
    }

    @NonNull
    public static NewTeamThreadBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the toolbar as well makes the next pass rebind it fully.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is read under the lock. The toolbar is queried only when that flag is
            // clear, outside this lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending work now rather than on its own schedule, so both update in
        // one pass.
        executeBindingsOn(toolbar);
    }
}
