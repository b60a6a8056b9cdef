/*
 * Binds a layout of a motion container, four inset guidelines, a shadow, a header, a linear and a
 * circular progress bar, a recycler list and a status-bar protection view. The views are found
 * through an id-to-slot table and passed to the parent constructor. The root frame, which the
 * parent does not take, is kept here. The one message variable is only stored, and the dirty flags
 * just record whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MotionHeaderRecyclerBinding extends GetCareBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * All bits are set until the constructor's invalidateAll sets 2. executeBindings sets it back
     * to 0.
     */
    private long dirtyFlags = -1L;
    /**
     * The root frame is held here because the parent constructor has no parameter for slot 0.
     */
    private final FrameLayout rootLayout;

    static {
        // Assigns slots 1 to 11 to the mapped view ids. Slot 0 is the root frame.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.motionLayout, 1);
        viewIdMap.put(R.id.top_inset_guideline, 2);
        viewIdMap.put(R.id.bottom_inset_guideline, 3);
        viewIdMap.put(R.id.start_inset_guideline, 4);
        viewIdMap.put(R.id.end_inset_guideline, 5);
        viewIdMap.put(R.id.realShadow, 6);
        viewIdMap.put(R.id.header, 7);
        viewIdMap.put(R.id.progress, 8);
        viewIdMap.put(R.id.recyclerView, 9);
        viewIdMap.put(R.id.circularProgress, 10);
        viewIdMap.put(R.id.statusBarProtection, 11);
    }

    public MotionHeaderRecyclerBinding(final DataBindingComponent bindingComponent, final View root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private MotionHeaderRecyclerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order follows the parent's parameters, not the slots. For example, slot 3
        // (bottom_inset_guideline) comes first and slot 2 (top_inset_guideline) comes last.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (ContentLoadingProgressBar) bindings[10],
                (Guideline) bindings[5], (TextView) bindings[7], (MotionLayout) bindings[1],
                (MaterialProgressBar) bindings[8], (View) bindings[6], (DisablePoolEpoxyRecyclerView) bindings[9],
                (Guideline) bindings[4], (View) bindings[11], (Guideline) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Once the root view is captured, its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only id 35 is handled, and it needs a String or null. Other ids return false.
        if (35 == variableId) {
            setMessage((String) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the message in the inherited field only. It sets no dirty bit and requests no rebind.
     */
    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After the constructor this is true until the first executeBindings has run.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
