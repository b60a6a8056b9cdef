/*
 * Binds a frame-layout screen built around a motion layout with four inset guidelines, a header
 * text view, two progress views, a recycler view and two plain views, handing all of them to the
 * parent binding. The public constructor maps the tree into a twelve-slot array, and the private
 * one casts each slot in the parent's parameter order and calls invalidateAll, which schedules
 * executeBindings. That pass only resets the dirty flags, and the one accepted variable is stored
 * without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MotionHeaderBinding extends PatientSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 through 11; slot 0 is the root frame layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.motionLayout, 1);
        sViewsWithIds.put(R.id.top_inset_guideline, 2);
        sViewsWithIds.put(R.id.bottom_inset_guideline, 3);
        sViewsWithIds.put(R.id.start_inset_guideline, 4);
        sViewsWithIds.put(R.id.end_inset_guideline, 5);
        sViewsWithIds.put(R.id.realShadow, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.circularProgress, 10);
        sViewsWithIds.put(R.id.statusBarProtection, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

        /**
         * The constructor's invalidateAll replaces this start value with 2.
         */
        private long mDirtyFlags = -1L;
    public MotionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 12 is one more than the highest id slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MotionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 11 are cast to plain View, so any view type is accepted there. Every other
        // cast must match the layout's view type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (ContentLoadingProgressBar) bindings[10]
            , (Guideline) bindings[5]
            , (TextView) bindings[7]
            , (MotionLayout) bindings[1]
            , (MaterialProgressBar) bindings[8]
            , (View) bindings[6]
            , (DisablePoolEpoxyRecyclerView) bindings[9]
            , (Guideline) bindings[4]
            , (View) bindings[11]
            , (Guideline) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2;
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
        // Only id 35 is handled; other ids return false and a non-String value throws
        // ClassCastException.
        if (35 == variableId) {
            setHeader((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable String Header) {
        // Stores the header only; no dirty bit is set and no rebind is requested.
        this.mHeader = Header;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
