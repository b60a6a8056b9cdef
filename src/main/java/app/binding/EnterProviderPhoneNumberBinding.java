/*
 * Maps the provider phone number layout's views into four public fields and keeps a pending flag
 * that only invalidation sets. The public constructor collects five slots through mapBindings. The
 * private one casts them, clears the root LinearLayout's tag, stores this binding on the root and
 * queues a pass. No method here changes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

/**
 * Binds the provider phone number page of the sign-up flow (fragment_enter_provider_phone_number):
 * its toolbar, the phone field, the next button and the connect-to-support link. It has no
 * expressions.
 */
public class EnterProviderPhoneNumberBinding extends ViewDataBinding {

    /**
     * Null because the layout has no includes, so no child-binding slots are reserved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root; each id's slot matches a cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.connectToSupport, 4);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText phone;

    @NonNull
    public final MaterialButton next;

    @NonNull
    public final TextView connectToSupport;

    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 1;
     * executeBindings sets it to zero.
     */
    private long mPendingFlags = -1L;

    public EnterProviderPhoneNumberBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_INCLUDE_MAP, sViewsWithIds));
    }

    private EnterProviderPhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.phone = (EditText) bindings[2];
        this.next = (MaterialButton) bindings[3];
        this.connectToSupport = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mPendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mPendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so the pass only clears the pending state.
        synchronized(this) {
            mPendingFlags = 0;
        }
    }
}
