/*
 * Maps a form layout that has no included layouts into the LeadFormBinding fields. mapBindings
 * fills fifteen slots: slot 0 is the FrameLayout root and slots 1 to 14 are the id-mapped views.
 * No values are ever pushed to views. dirtyFlags only records that a pass is pending, so
 * executeBindings just clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MotionFormBinding extends LeadFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final FrameLayout root;
    private long dirtyFlags = -1L;

    static {
        // A null include table tells mapBindings there are no included bindings to create.
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.motionLayout, 1);
        VIEW_ID_MAP.put(R.id.top_inset_guideline, 2);
        VIEW_ID_MAP.put(R.id.bottom_inset_guideline, 3);
        VIEW_ID_MAP.put(R.id.start_inset_guideline, 4);
        VIEW_ID_MAP.put(R.id.end_inset_guideline, 5);
        VIEW_ID_MAP.put(R.id.realShadow, 6);
        VIEW_ID_MAP.put(R.id.header, 7);
        VIEW_ID_MAP.put(R.id.progress, 8);
        VIEW_ID_MAP.put(R.id.recyclerView, 9);
        VIEW_ID_MAP.put(R.id.circularProgress, 10);
        VIEW_ID_MAP.put(R.id.shadow, 11);
        VIEW_ID_MAP.put(R.id.bottomBar, 12);
        VIEW_ID_MAP.put(R.id.submit, 13);
        VIEW_ID_MAP.put(R.id.statusBarProtection, 14);
    }

    public MotionFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_ID_MAP));
    }

    private MotionFormBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false for every input.
        super(bindingComponent, root_, 0
                , (LinearLayout) bindings[12]
                , (Guideline) bindings[3]
                , (ContentLoadingProgressBar) bindings[10]
                , (Guideline) bindings[5]
                , (LinearLayout) bindings[7]
                , (MotionLayout) bindings[1]
                , (MaterialProgressBar) bindings[8]
                , (View) bindings[6]
                , (DisablePoolEpoxyRecyclerView) bindings[9]
                , (View) bindings[11]
                , (Guideline) bindings[4]
                , (View) bindings[14]
                , (MaterialButton) bindings[13]
                , (Guideline) bindings[2]
        );
        // The root is kept as a private field because the superclass constructor receives only the
        // inner views.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll is the only method here that raises a flag, and it always sets the
            // single bit 0x2.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 stores the title into the inherited field. executeBindings never reads it, and no
        // rebind is requested.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
