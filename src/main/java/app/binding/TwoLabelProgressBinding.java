/*
 * Binds a frame layout holding a title text view, a subtitle text view and a progress bar, keeping
 * the two texts in step with their variables. Each setter stores its value, marks its own dirty
 * bit (0x1 for the subtitle, 0x2 for the title), notifies observers and requests a rebind;
 * invalidateAll sets bit 0x4. executeBindings snapshots and clears the flags under the lock, sets
 * each text when its bit or the full-refresh bit is set, and applies fonts only on a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TwoLabelProgressBinding extends DownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    private long mDirtyFlags = -1L;
    public TwoLabelProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TwoLabelProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The text views are held here rather than in the parent, which receives only the progress
        // bar.
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces any pending bits with 0x4, the full-refresh bit tested on its own in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 87 sets the subtitle and id 46 the title; any other id returns false.
        if (87 == variableId) {
            setSubtitle((String) variable);
        }
        else if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // ORed in so bits already pending for the subtitle or a full refresh stay set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing together means a setter that runs after this block marks a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // 0x6 is title or full refresh, and 0x5 is subtitle or full refresh. Example: after
        // setTitle alone the flags are 0x2, so 0x2 & 0x6 updates the title, while 0x2 & 0x4 and
        // 0x2 & 0x5 are zero and the fonts and subtitle are skipped; after construction the flags
        // are 0x4, so all three run.
        long dirtyFlagsAnd6 = dirtyFlags & 0x6L;
        long dirtyFlagsAnd5 = dirtyFlags & 0x5L;

        if (dirtyFlagsAnd6 != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.titleText, "roboto-regular");
            FontUtils2.setFont(this.subtitleText, "roboto-regular");
        }
        if (dirtyFlagsAnd5 != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
