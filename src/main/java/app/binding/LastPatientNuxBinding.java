/*
 * Holds the views of last_patient_nux and writes the stored organization name into
 * organizationNameView. setOrganizationName stores the string, sets dirty bit 1 and requests a
 * rebind. invalidateAll sets both bits (3). executeBindings takes and clears the flags under the
 * instance lock, then writes the name if either bit is set. The toolbar and the done button are
 * only looked up and are never written.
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
import com.zalrelin.messenger.R;
import java.lang.String;

/**
 * Binds last_patient_nux: the last patient onboarding page: the practice name (organizationName variable) and the done button.
 */
public class LastPatientNuxBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView organizationNameView;
    @NonNull
    public final MaterialButton doneButton;
    @Nullable
    private String mOrganizationName;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so the mapped views
        // start at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.organizationNameView, 2);
        sViewsWithIds.put(R.id.doneButton, 3);
    }

    public LastPatientNuxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three mapped views at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LastPatientNuxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.organizationNameView = (TextView) bindings[2];
        this.doneButton = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's own tag was cleared just above; setRootTag now stores this binding on the
        // root so it can be found from the view.
        setRootTag(root);
        // Starts with both bits set, so the first pass writes the name even if setOrganizationName
        // is never called. A null name is handed to the text view unchanged.
        invalidateAll();
    }

    @NonNull
    public static LastPatientNuxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.last_patient_nux, parent, attachToParent);
    }

    @NonNull
    public static LastPatientNuxBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    public void setOrganizationName(@Nullable String organizationName) {
        this.mOrganizationName = organizationName;
        synchronized (this) {
            // Bit 1 is the organizationName bit. OR-ing keeps any bit already pending, such as bit
            // 2 from invalidateAll.
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Nullable
    public String getOrganizationName() {
        return mOrganizationName;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 3 is bit 1 plus bit 2. executeBindings tests 0x3, so either bit makes it rewrite the
            // text.
            mDirtyFlags = 3L;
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
        // No variable id is accepted here, so the name can be set only through
        // setOrganizationName.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A setter call that arrives during the
            // view update then sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String organizationName = mOrganizationName;
        // Example: after only setOrganizationName, dirtyFlags is 1 and 1 & 3 is nonzero, so the
        // text is set. At 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organizationNameView, organizationName);
        }
    }
}
