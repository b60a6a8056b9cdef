/*
 * Exposes the four mapped views of nux_phone_number to the caller. Binding only tracks a pending
 * flag. invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. setVariable accepts no variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrelin.messenger.R;

/**
 * Binds nux_phone_number: the older onboarding phone page: subtitle, phone field and next button. It has no expressions.
 */
public class NuxPhoneNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextInputEditText phone;
    @NonNull
    public final MaterialButton next;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold toolbar, subtitle, phone and next, which the constructor casts in the
        // same order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.next, 4);
    }

    public NuxPhoneNumberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NuxPhoneNumberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout. A view of another type under one of
        // these ids throws ClassCastException here.
        this.toolbar = (Toolbar) bindings[1];
        this.subtitle = (TextView) bindings[2];
        this.phone = (TextInputEditText) bindings[3];
        this.next = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, this binding is stored on the root so it can later be
        // looked up from the view.
        setRootTag(root);
        // Leaves one pending pass from construction. The pass only clears the flag.
        invalidateAll();
    }

    @NonNull
    public static NuxPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through. With a null parent the inflated root is returned
        // without being attached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.nux_phone_number, parent, attachToParent);
    }

    @NonNull
    public static NuxPhoneNumberBinding bind(@NonNull View root) {
        // DataBindingUtil picks the binding class from the layout tag on root, so root must come
        // from nux_phone_number.
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. 1 is the only bit used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
