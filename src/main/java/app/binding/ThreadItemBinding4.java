/*
 * Wraps a thread list item with a title, a thread-type image and a date view, all found by id and
 * passed to ThreadItemBinding3. setThread and setUser only store their values in parent fields;
 * they raise no flags and request no rebind. executeBindings writes no views and only clears the
 * pending flags, so the thread and user data are shown by code outside this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

@SuppressWarnings("unchecked")
public class ThreadItemBinding4 extends ThreadItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three child views are found by id: title at slot 1, thread type at slot 2 and date
        // at slot 3.
        sViewsWithIds.put(R.id.title, 1);

        sViewsWithIds.put(com.zalrelin.messenger.R.id.threadType, 2);

        sViewsWithIds.put(com.zalrelin.messenger.R.id.date, 3);

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;
    public ThreadItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0 and the three views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreadItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in the order date (3), thread type (2), then title (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // One id selects the user image request and the other the thread node; any other id
        // returns false.
        if (5 == variableId) {
            setUser((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (80 == variableId) {
            setThread((com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThread(@Nullable com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node Thread) {
        // Stores the node without raising any dirty bit, so this call alone does not schedule
        // executeBindings.
        this.thread = Thread;
    }
    public void setUser(@Nullable com.zalrelin.messenger.utils.ImageRequest User) {
        this.avatarData = User;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the initial -1, this is the only value ever put into mDirtyFlags, so
                // hasPendingBindings is true only until a pass clears it.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
