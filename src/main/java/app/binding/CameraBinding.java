/*
 * Binds a camera screen layout by locating six views and passing them to CameraFragmentBinding. On
 * a binding pass it sets the bold font on the title and subtitle views. A dirty-flag word, read
 * and written under the instance lock, records pending work. invalidateAll sets that word and
 * requests a rebind, and executeBindings takes and clears it, doing work only when bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.camera.ShutterButton;
import com.zalrelin.messenger.utils.FontUtils2;

public class CameraBinding extends CameraFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots in the bindings array; views listed here carry no binding expressions
     * and are found by id rather than by binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 3 to 5 are filled by id and slots 0 to 2 by binding tag, which is why mapBindings
        // is asked for six slots.
        sparseIntArray.put(R.id.cameraPanel, 3);
        viewsWithIds.put(R.id.switchCameraButton, 4);
        viewsWithIds.put(R.id.shutterButton, 5);
    }

    public CameraBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 35 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (35 == variableId) {
            setText((String) obj);
            return true;
        }
        return false;
    }

    public void setText(String str) {
        this.text = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // The word is copied and cleared under the lock, so a concurrent invalidateAll is either
        // handled in this pass or left for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the fonts are applied on the first pass and after
        // each later full invalidation.
        if ((flags & 2) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-bold");
            FontUtils2.setFont(this.subtitleView, "roboto-bold");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits, since this layout uses no
            // other dirty bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private CameraBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ShutterButton) bindings[5], (ImageView) bindings[4]);
        // All bits start set; invalidateAll at the end of this constructor narrows the word to 2
        // before the first pass.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.rightFrame.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
