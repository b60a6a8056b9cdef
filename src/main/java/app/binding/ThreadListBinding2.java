/*
 * Maps the views of a thread-list screen under a FrameLayout root and hands them to the
 * superclass: swipe-refresh, motion layout, inset guidelines, shadow and status-bar views, header,
 * progress indicators, banner and list container. There are no bound expressions, so the flags
 * only track whether a rebind is pending. A status-text variable is accepted and only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ThreadListBinding2 extends InboxPatientBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts 
            NO_INCLUDE_MAP = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is found by id, in slots 1 to 15; the root is slot 0, and it is the
        // only view whose tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.motionLayout, 2);
        sViewsWithIds.put(R.id.top_inset_guideline, 3);
        sViewsWithIds.put(R.id.bottom_inset_guideline, 4);
        sViewsWithIds.put(R.id.start_inset_guideline, 5);
        sViewsWithIds.put(R.id.end_inset_guideline, 6);
        sViewsWithIds.put(R.id.realShadow, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.bannerText, 11);
        sViewsWithIds.put(R.id.bannerButton, 12);
        sViewsWithIds.put(R.id.threadList, 13);
        sViewsWithIds.put(R.id.circularProgress, 14);
        sViewsWithIds.put(R.id.statusBarProtection, 15);
    }
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mPendingFlags = -1L;

    public ThreadListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, indices 0 to 15.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, NO_INCLUDE_MAP, sViewsWithIds));
    }
    private ThreadListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The argument order follows the superclass, not the slots;
        // for example, the first argument is the banner from slot 10.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10],
            (TextView) bindings[12],
            (TextView) bindings[11],
            (Guideline) bindings[4],
            (ContentLoadingProgressBar) bindings[14],
            (Guideline) bindings[6],
            (TextView) bindings[8],
            (MotionLayout) bindings[2],
            (MaterialProgressBar) bindings[9],
            (View) bindings[7],
            (Guideline) bindings[5],
            (View) bindings[15],
            (SwipeRefreshLayout) bindings[1],
            (FrameLayout) bindings[13],
            (Guideline) bindings[3]
        );
        // The root is not passed to the superclass, so it is kept here with its tag cleared.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit in this class.
                mPendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 is the only accepted variable; other ids return false.
        if (35 == variableId) {
            setStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatusText(@Nullable String StatusText) {
        // Stored only; no flag is set and no rebind is requested.
        this.statusText = StatusText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; no views are updated here.
        synchronized(this) {
            mPendingFlags = 0;
        }
    }
}
