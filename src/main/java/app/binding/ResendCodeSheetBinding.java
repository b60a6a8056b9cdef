/*
 * Holds direct references to the sheet's five views once data binding has mapped them from the
 * inflated layout, and runs the standard dirty-flag cycle with nothing to bind. The public
 * constructor maps the views into an array, and the private one reads them out by slot.
 * invalidateAll marks the binding dirty until the base class calls executeBindings, which only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

/**
 * Binds resend_code_sheet: the sheet of other ways to get the code: header, help text with the number, and the voice, text and email buttons. It has no expressions.
 */
public class ResendCodeSheetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView header;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final MaterialButton voiceButton;
    @NonNull
    public final MaterialButton textButton;
    @NonNull
    public final MaterialButton emailButton;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.helpText, 2);
        sViewsWithIds.put(R.id.voiceButton, 3);
        sViewsWithIds.put(R.id.textButton, 4);
        sViewsWithIds.put(R.id.emailButton, 5);
    }

    public ResendCodeSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus the five ids mapped above; any higher slot number added to
        // the map would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResendCodeSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.header = (TextView) bindings[1];
        this.helpText = (TextView) bindings[2];
        this.voiceButton = (MaterialButton) bindings[3];
        this.textButton = (MaterialButton) bindings[4];
        this.emailButton = (MaterialButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set, so hasPendingBindings reports true until the first
        // pass clears it.
        invalidateAll();
    }

    @NonNull
    public static ResendCodeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating through DataBindingUtil lets the generated mapper create the binding for this
        // layout; with attachToParent false the parent only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.resend_code_sheet, parent, attachToParent);
    }

    @NonNull
    public static ResendCodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.resend_code_sheet, null, false);
    }

    @NonNull
    public static ResendCodeSheetBinding bind(@NonNull View root) {
        // Returns the binding already attached to root or creates one from it; root must be the
        // root view of this layout.
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
