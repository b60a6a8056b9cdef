/*
 * Binds a hint string to a label TextView and a text string to an EditText, and feeds user edits
 * back into the text variable through an inverse listener. The EditText, label and error views
 * belong to the EditTextFieldBinding parent, and this class keeps the root LinearLayout. Setters
 * raise bits in mDirtyFlags, and executeBindings reads and clears them, then writes only the views
 * whose bits are set. Fonts and the text watcher are applied only on a full refresh (bit 0x4),
 * which the constructor triggers once through invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

@SuppressWarnings("unchecked")
public class EditTextBinding extends EditTextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // reads the edited input back into the text variable
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
                java.lang.String text = EditTextBinding.this.text;
                if ((EditTextBinding.this) != (null)) {
                    EditTextBinding.this.setText(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    private long mDirtyFlags = -1L;
    public EditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, in the order cast below: 0 is the root layout, 1 the label, 2 the EditText
        // and 3 the error text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.editText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Hint and text each have their own variable id; any other id returns false.
        if (48 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks text and matches the 0x6 mask, so the next pass rewrites the EditText.
     */
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x1 marks hint and matches the 0x5 mask, so the next pass rewrites the label.
     */
    public void setHint(@Nullable java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies in both the 0x6 and 0x5 masks, so a full
                // pass rewrites the text, the label, the fonts and the watcher.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hint2
        java.lang.String hint2 = null;
        // text
        java.lang.String text = null;



        hint2 = this.hint;
        text = this.text;

        // Example: after setText the flags are 0x2, and 0x2 & 0x6 is nonzero, so the EditText is
        // written while the 0x4 setup block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.editText, "roboto-regular");
            // The three nulls supply no other text-change callbacks, so only textWatcher hears
            // about edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
            FontUtils2.setFont(this.labelText, "roboto-regular");
            FontUtils2.setFont(this.errorText, "roboto-medium");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The hint is written as the label's text, not as the EditText's hint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, hint2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
