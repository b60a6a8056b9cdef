/*
 * Binds a checkout status screen: a RelativeLayout root, text views, a submit button, a progress
 * bar, and an included toolbar_default layout whose binding becomes statusView. That included
 * binding is attached as a child, so its pending state, invalidation and execution run through
 * this binding. Locally, the only work is a set of fonts applied on full invalidation (bit 0x4).
 * The status variable, id 35, is stored in mHeading and bound to no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.utils.FontUtils2;

public class PaymentStatusBinding extends FragmentCheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses thirteen slots in all. The include sits inside the root (slot 0), and its binding
        // lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_default"},
            new int[] {7},
            new int[] {com.zalrelin.messenger.R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 12 are found by id. The constructor clears the tags on the views in slots 0
        // to 6.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.parent, 8);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.icon, 9);
        sViewsWithIds.put(R.id.paymentMethodParent, 10);
        sViewsWithIds.put(R.id.paymentStatusParent, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;

    // dirty bits of pending rebinds
    private long dirtyFlags = -1;

    public PaymentStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which onFieldChange treats as the
        // status binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (LabelBinding3) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[4];
        this.secondText.setTag(null);
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.totalView.setTag(null);
        // Makes statusView a child of this binding so that its rebind requests go through this
        // one.
        setContainedBinding(this.statusView);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setStatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fonts depend only on the 0x4 bit from invalidateAll. A change reported by the child (bit
        // 0x1) skips them but still reaches the child pass below.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.firstText, "roboto-medium");
            FontUtils2.setFont(this.secondText, "roboto-medium");
            FontUtils2.setFont(this.submitButton, "roboto-medium");
            FontUtils2.setFont(this.titleView, "roboto-medium");
            FontUtils2.setFont(this.subtitleView, "roboto-regular");
            FontUtils2.setFont(this.totalView, "roboto-regular");
        }
        // Runs on every pass, so the child's own pending bindings are applied even when this
        // binding had only bit 0x1 set.
        executeBindingsOn(statusView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's flags are
        // zero.
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setStatus(@Nullable String status) {
        this.mHeading = status;

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so its bindings are redone in the same pass through
        // executeBindingsOn.
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBinding((LabelBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBinding(LabelBinding3 StatusBinding, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x1 and returns true so a pass is scheduled. That pass only runs the
            // child's bindings.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
