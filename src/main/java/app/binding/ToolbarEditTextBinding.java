/*
 * Binds a RelativeLayout screen that holds a title TextView, an EditText input and an included
 * toolbar_default layout, whose binding becomes PaymentRequestBinding's footer. Construction maps
 * four slots, links the included binding as a child with setContainedBinding, and calls
 * invalidateAll, which also invalidates the footer. executeBindings applies fonts to input and the
 * title on a full rebind and then always runs the footer's pending bindings. hasPendingBindings
 * likewise checks the footer. setVariable id 35 stores a string through setToolbarTitle into
 * payload.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ToolbarEditTextBinding extends PaymentRequestBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView mTitleView;

    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootLayout;

    public ToolbarEditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        // IncludedLayouts is sized 4 to match the slot count. setIncludes at index 0 says the root
        // holds one include, toolbar_default, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{3}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = null;
    }

    private ToolbarEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the footer, and its changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1,
                (EditText) bindings[2],
                (LabelBinding3) bindings[3]);
        input.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleView = (TextView) bindings[1];
        mTitleView.setTag(null);
        // Links footer to this binding as its container, so the included layout is handled as part
        // of this one.
        setContainedBinding(footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (35 == variableId) {

            setToolbarTitle((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarTitle(String payload) {
        this.payload = payload;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 4L. Bit 1, which footer changes set, does not reapply the fonts.
        if ((dirtyFlags & 4L) != 0L) {
            FontUtils2.setFont(input, "roboto-regular");
            FontUtils2.setFont(mTitleView, "roboto-medium");
        }
        // This call sits outside the flag check, so the included toolbar catches up on every pass
        // of this binding.
        executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Even with a clean mask, this binding reports pending work when the included toolbar has
        // any.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidating the footer as well keeps the included layout in step with a full rebind of
        // this one.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFooterChanged((app.binding.LabelBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onFooterChanged(app.binding.LabelBinding3 Footer, int fieldId) {
        // fieldId 0 is the library's id for a change to any property. It marks bit 1 and returns
        // true, so the framework schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
