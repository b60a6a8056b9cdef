/*
 * Binds a scrolling layout of titled text items and an action button. Twelve text views are found
 * by id, while the root ScrollView and the action button are taken from slots 0 and 1.
 * executeBindings only passes "roboto-regular" to FontUtils2.setFont for the button when the
 * full-rebind bit 0x2 is set; the constructor's invalidateAll sets that bit, so this happens on
 * the first pass. setVariable takes a title string under id 35.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.utils.FontUtils2;

import com.zalrelin.messenger.R;

public class WhatsNewBindingImpl extends TextFieldsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 through 13; slots 0 and 1 are the root and the action button, whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.subtitle, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.whatsnew, 4);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemTitle1, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemSubtitle1, 6);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemTitle2, 7);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemSubtitle2, 8);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemTitle3, 9);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemSubtitle3, 10);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemTitle4, 11);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.itemSubtitle4, 12);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.learnMoreWhatsNew, 13);
    }
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    public WhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: root, action button and the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted and routed to setTitle; others return false.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.label = Title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset together, so a rebind requested during this pass leaves fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The font is applied only when 0x2 is present, which in this class means after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.actionButton, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, which is the bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field ever reports a
        // change.
        return false;
    }

    private WhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: after the button comes
        // slot 6 (itemSubtitle1), then 8, 10 and 12, then the item titles 5, 7, 9 and 11, then
        // slots 13, 3, 2 and 4.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The button and root are the views found without an id; their tags are cleared after they
        // are placed in the bindings array.
        this.actionButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
