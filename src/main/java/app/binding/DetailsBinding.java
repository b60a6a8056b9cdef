/*
 * Binds a details row of a text view and two buttons and keeps the text view showing the current
 * title. setTitle stores the value, marks bit 0x1 and requests a rebind, while invalidateAll
 * replaces the flags with bit 0x2. executeBindings snapshots and clears the flags under the lock,
 * applies fonts only when bit 0x2 is set and sets the text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailsBinding extends AttachVisitTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.details, 4);
    }

    // views
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final TextView detailsText;

    private long mDirtyFlags = -1L;

    public DetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (LinearLayout) bindings[4]
                , (MaterialButton) bindings[2]
        );
        // Clears the mapping tags on views the parent constructor has just assigned; this must
        // follow the super call, since the inherited fields are set there.
        this.removeButton.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[0];
        this.detailsLayout.setTag(null);
        this.detailsText = (TextView) bindings[1];
        this.detailsText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 116 is handled; other ids return false.
        if (116 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x1 records that the title changed; it is ORed in so a pending full-refresh bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 116 before scheduling the rebind.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setTitle that runs during the
        // rest of this pass sets a new bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // 0x3 covers a title change or a full refresh, 0x2 a full refresh only. Example: after
        // setTitle alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the text updates, while
        // 0x1 & 0x2 is zero and fonts are skipped; after construction the flags are 0x2, so both
        // run.
        long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
        long dirtyFlagsAnd2 = dirtyFlags & 0x2L;

        if (dirtyFlagsAnd2 != 0) {
            FontUtils2.setFont(this.removeButton, "roboto-medium");
            FontUtils2.setFont(this.detailsText, "roboto-regular");
            FontUtils2.setFont(this.actionButton, "roboto-medium");
        }
        if (dirtyFlagsAnd3 != 0) {
            TextViewBindingAdapter.setText(this.detailsText, title);
        }
    }
}
