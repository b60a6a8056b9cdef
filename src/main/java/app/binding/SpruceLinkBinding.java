/*
 * Binds a ScrollView-rooted link-entry layout and, on a full rebind, applies a regular font to the
 * link edit field and the error text. A help-text variable is accepted and only stored, so bit 1
 * (full rebind) is the only bit that triggers work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.zalrelin.messenger.R;

public class SpruceLinkBinding extends EnterProviderLinkBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts 
            NO_INCLUDE_MAP = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 6; slots 1 and 2 are the edit field and the error text, located by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.subtitle, 4);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.spruceLinkParent, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.next, 6);
    }
    @NonNull
    private final ScrollView rootScroll;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mPendingFlags = -1L;

    public SpruceLinkBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, NO_INCLUDE_MAP, sViewsWithIds));
    }
    private SpruceLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (EditText) bindings[2],
            (TextView) bindings[1],
            (MaterialButton) bindings[6],
            (LinearLayout) bindings[5],
            (TextView) bindings[4],
            (TextView) bindings[3]
        );
        this.linkEditText.setTag(null);
        this.errorText.setTag(null);
        // The root is not passed to the superclass, so it is kept here with its tag cleared.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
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
            setHelpText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHelpText(@Nullable String HelpText) {
        // Stored only; no flag is set and no rebind is requested.
        this.helpText = HelpText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }

        // Only set after invalidateAll, so fonts are reapplied on full rebinds and never on
        // variable updates.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.linkEditText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.errorText, "roboto-regular");
        }
    }
}
