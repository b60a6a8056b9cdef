/*
 * Binds a scrolling form of title, subtitle, edit field and next button, which are looked up by id
 * and passed to the parent constructor. The root scroll view is kept in its own field. The one
 * clinic name variable is stored without touching any view, and the dirty flags only track whether
 * a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.zalrelin.messenger.R;

public class TitleEditNextBinding extends NameYourClinicBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * All bits are set until invalidateAll sets 2. executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    /**
     * The root is kept here because the parent constructor does not receive slot 0.
     */
    private final ScrollView rootScroll;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 hold the mapped views. Slot 0 is the root scroll view, so mapBindings is
        // sized 5.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.zalrelin.messenger.R.id.subtitle, 2);
        viewIdMap.put(com.zalrelin.messenger.R.id.edit, 3);
        viewIdMap.put(com.zalrelin.messenger.R.id.next, 4);
    }

    public TitleEditNextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private TitleEditNextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent takes the slots in reverse of their mapped order: edit (3), next (4),
        // subtitle (2), title (1).
        super(bindingComponent, root, 0, (TextInputEditText) bindings[3], (MaterialButton) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only id 35 is handled. Any other id returns false, and the value must be a String or
        // null.
        if (35 == variableId) {
            setClinicName((String) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the name in the inherited field only. No view reads it here.
     */
    public void setClinicName(final String clinicName) {
        this.clinicName = clinicName;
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
            // Returns true only between invalidateAll and the next executeBindings.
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
