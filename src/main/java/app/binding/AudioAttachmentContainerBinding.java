/*
 * Binds a FrameLayout root that wraps one included audio_attachment layout, and keeps that
 * included binding's invalidation and rebinding in step with its own. The constructor maps two
 * slots from the root, with the included binding in slot 1, and registers it as a contained child.
 * It then invalidates everything so a first rebind is scheduled. A file-name variable is accepted,
 * but executeBindings only clears the flags and forwards execution to the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class AudioAttachmentContainerBinding extends AudioPlayerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts 
            INCLUDE_LAYOUT;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at index 0 includes audio_attachment, whose binding lands in slot 1.
        INCLUDE_LAYOUT = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        INCLUDE_LAYOUT.setIncludes(0, new String[] {"audio_attachment"},
            new int[] { 1 },
            new int[] { R.layout.audio_attachment });
        // No views besides the root and the include are looked up by id, so the id map is null.
        sViewsWithIds = null;
    }
    // bit 0: included layout changed, bit 2: full rebind
    private long mPendingFlags = -1L;

    public AudioAttachmentContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDE_LAYOUT, sViewsWithIds));
    }
    private AudioAttachmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as local field 0,
        // the included binding.
        super(bindingComponent, root, 1, (CardBinding) bindings[1],
            (FrameLayout) bindings[0]
        );
        // Makes this binding the container of the included one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.contentInclude);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1 with just the full-rebind
                // bit.
                mPendingFlags = 4L;
        }
        // The included views belong to this layout, so they are invalidated together.
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 is the only accepted variable; any other id returns false so the caller knows it
        // was not handled.
        if (35 == variableId) {
            setFileName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFileName(@Nullable String FileName) {
        // Only stores the value; it sets no pending flag and requests no rebind.
        this.title = FileName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentInclude((CardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentInclude(CardBinding ContentInclude, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mPendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before delegating, so a change that arrives during delegation sets
            // a fresh flag.
            mPendingFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentInclude);
    }
}
