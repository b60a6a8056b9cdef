/*
 * Binds a layout that includes a toolbar layout, whose binding it holds as ringButtonBar,
 * alongside a content area, a list container, a progress bar and a save button. Calls on this
 * binding also reach the child: invalidateAll invalidates it, hasPendingBindings checks it, and
 * executeBindings flushes it after setting this binding's font. Changes reported by the child
 * arrive through onFieldChange under local field 0. The only variable, a title string, is stored
 * without a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class RalriRoBinding2 extends RalriRoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Declares one include inside the view at index 0: the toolbar_default layout, whose
        // binding goes into slot 2 of a six-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0
            , new String[] {"toolbar_default"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_default});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.zalrelin.messenger.R.id.content, 3);
        viewIdToIndex.put(R.id.ralriRoList, 4);
        viewIdToIndex.put(R.id.progress, 5);
    }

    // views
    private final RelativeLayout rootLayout;
    // runtime variables
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The font is set only on a full rebind (0x4), which invalidateAll sets, including the
            // call made by the constructor.
            if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.saveButton, "roboto-medium");
        }
        // Runs on every pass, so pending toolbar changes are applied together with this binding's
        // own.
        ViewDataBinding.executeBindingsOn(ringButtonBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while its child is, so waiting on this binding also waits
        // for the toolbar.
        if (ringButtonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        ringButtonBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRingButtonBar((LabelBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole child changed. Bit 0x1 is recorded and true asks for a rebind;
     * any other field id is ignored.
     */
    private boolean onChangeRingButtonBar(LabelBinding3 RingButtonBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setTitleText(String TitleText) {
		this.ringNumber = TitleText;
	}

    public RalriRoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, viewIdToIndex));
    }
    private RalriRoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observable slot used for the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (MaterialButton) bindings[1]
            , (FrameLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (LabelBinding3) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        // Marks the toolbar binding as contained by this one before invalidateAll runs.
        setContainedBinding(ringButtonBar);
        setRootTag(root);
        invalidateAll();
    }

}
