/*
 * Concrete binding for a search bar that puts a hint and a query string into one EditText and
 * applies its font. setHint and setText each mark one dirty bit, 0x1 and 0x2, under the object
 * lock and request a rebind, while invalidateAll marks 0x4 for a full refresh. executeBindings
 * takes and clears the bits in one step and updates only the properties whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchBarBinding3 extends ImageEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Only the trailing icon and the clear button are found by id, in slots 2 and 3; slots 0 and 1
     * come from binding tags.
     */
    private static final SparseIntArray viewIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public SearchBarBinding3(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Maps 4 views: 0 root, 1 text, 2 trailing icon, 3 clear.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, SearchBarBinding3.viewIds));
    }

    private SearchBarBinding3(final DataBindingComponent component, final View root,
                               final Object[] bindings) {
        // Super receives the clear icon, the trailing icon and the EditText, in that order.
        super(component, root, 0, (ImageView)bindings[3], (ImageView)bindings[2], (EditText)bindings[1]);
        // All bits stay set until invalidateAll below replaces them with 0x4.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.text.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 52 maps to the hint and 111 to the query; any other id returns false.
        if (52 == variableId) {
            this.setHint((String)variable);
            return true;
        }
        if (111 == variableId) {
            this.setText((String)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHint(@Nullable final String hint) {
        // Sets bit 0x1 and notifies property 52; the EditText changes only in the next
        // executeBindings.
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable final String query) {
        // Stores into query, sets bit 0x2 and notifies property 111 before requesting a rebind.
        this.query = query;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Read and clear happen in one locked step, so a setter that races with this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String hint = this.hint;
        final String query = this.query;
        // After invalidateAll the flags are 0x4, so both masks and the font test pass. After
        // setHint alone the flags are 0x1, so only the hint is applied.
        final long bindingValues = 0x5L & dirtyFlags;
        final long bindingValues2 = 0x6L & dirtyFlags;
        if (bindingValues != 0x0L) {
            this.text.setHint((CharSequence) hint);
        }
        if (bindingValues2 != 0x0L) {
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current contents.
            TextViewBindingAdapter.setText(this.text, (CharSequence)query);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The font is applied only on a full refresh.
            FontUtils2.setFont(this.text, "roboto-regular");
        }
    }

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.trailing_icon, 2);
        viewIds.put(com.zalrelin.messenger.R.id.clear, 3);
    }
}
