/*
 * Binds a notification permission screen: a FrameLayout root with a title text, plus a form, two
 * buttons and two progress views handed to the superclass. The message string is the one bound
 * value. setMessage stores it, sets bit 0x1, notifies observers and requests a rebind.
 * executeBindings copies it into the title whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationPermissionBinding extends EnableNotificationsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by view id; slot 0, the root, and slot 1, the title, are found by
        // layout tag.
        sViewsWithIds.put(R.id.form, 2);
        sViewsWithIds.put(R.id.allowPushNotifications, 3);
        sViewsWithIds.put(R.id.progressCallWithCode, 4);
        sViewsWithIds.put(R.id.notNow, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout holeInSkyView;
    private final android.widget.TextView titleView;
    public NotificationPermissionBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
            );
        this.holeInSkyView = (android.widget.FrameLayout) bindings[0];
        this.holeInSkyView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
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
                // 0x2 is the full-rebind bit; it is inside the 0x3 mask in executeBindings(), so the text is set
                // on the first pass.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 92 is accepted and routed to setMessage; any other id returns false.
        if (92 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            // Example: setMessage("Hi") sets 0x1, and 0x1 & 0x3 is non-zero, so the next pass
            // writes "Hi" to the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the mask check and the write use one value; a setMessage call
        // during the pass sets 0x1 afresh for another pass.
        java.lang.String message = this.message;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, message);
        }
    }
}
