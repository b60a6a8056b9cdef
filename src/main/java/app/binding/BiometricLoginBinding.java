/*
 * Binds the biometric login screen's view tree for the data binding framework. The public
 * constructor maps the inflated views into a seven-slot array, the private one hands those slots
 * to the superclass, and a first bind is then scheduled. The only variable it accepts, id 35, is
 * stored as the message. A binding pass writes nothing to the views; it only clears the dirty
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class BiometricLoginBinding extends FingerprintsFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.form, 1);
        viewIds.put(R.id.biometric_icon, 2);
        viewIds.put(R.id.allowFingerPrintLogin, 3);
        viewIds.put(R.id.progressCallWithCode, 4);
        viewIds.put(R.id.notNow, 5);
        viewIds.put(R.id.progress, 6);
    }

    private final android.widget.FrameLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long dirtyFlags = -1L;

    public BiometricLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, BiometricLoginBinding.includedLayouts, BiometricLoginBinding.viewIds));
    }

    private BiometricLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields. Each cast must match the slot given in
        // viewIds, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ScrollView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false so the caller can tell the variable was not handled here.
        switch (variableId) {
            case 35: {
                setTitle((String) value);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the string in the inherited message field without marking a dirty bit or requesting a
     * rebind.
     */
    public void setTitle(String title) {
        this.message = title;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
