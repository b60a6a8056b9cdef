/*
 * Binds a row's ImageView to an ImageRequest and its TextView to a String. Each setter stores its
 * value, sets a dirty bit under the object lock, raises a property change and requests a rebind.
 * executeBindings snapshots and clears the bits, then calls only the adapters whose own bit, or
 * the full-rebind bit, is set. mapBindings fills three slots, as the casts show: 0 is the root, 1
 * the icon and 2 the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class ContactRowBindingImpl extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIds = null;

    private final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 for state, 0x2 for text and 0x4 for full rebind. The constructor's
     * invalidateAll replaces the -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public ContactRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingInfo, viewIds));
    }

    private ContactRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 65 goes to setState and 111 goes to setText. Any other id is rejected with
        // false.
        if (65 == variableId) {
            setState((ImageRequest) variable);
        } else if (111 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(ImageRequest State) {
        this.mState = State;
        synchronized (this) {
            // ORing keeps a pending text bit, so both changes reach the views in the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs after
            // this point schedules its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageRequest state = mState;
        String text = mText;
        // bit 0: state changed, bit 1: text changed, bit 2: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means state or full rebind. Example: the first pass after construction has
            // flags 0x4, so both the image call and the text write run. A later setText alone
            // gives 0x2, so the image is not touched. The state value is passed to clearImage as
            // it is, including null.
            ImageBindingAdapter.clearImage(this.iconView, state);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means text or full rebind. Flags of 0x1 alone skip this write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which passes both masks, so no view is skipped on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is no change to react to.
        return false;
    }
}
