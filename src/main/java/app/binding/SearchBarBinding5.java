/*
 * Keeps two edit texts and two observable string fields in sync in both directions. Setting a
 * field registers it as an observed local field, marks its dirty bit and schedules a rebind;
 * executeBindings then copies the field's value into its edit text. A change inside an observed
 * field reaches onFieldChange, which marks the same bit. The opposite direction runs through the
 * two inverse listeners, attached as text watchers on a full rebind, which write typed text back
 * into whichever field is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

/**
 * Binding of fragment_edit_custom_field: two-way text binding of the first field to input and of
 * the second field to secondInput. Bits: 0x1 first field, 0x2 second field, 0x4 full rebind.
 */
public class SearchBarBinding5 extends EditCustomFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids without expressions take slots 3 to 7; slots 1 and 2 hold the two edit
        // texts, found through their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.clearIcon, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
        sViewsWithIds.put(R.id.group, 7);
    }

    /**
     * Writes the text of input back into the first field.
     */
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current field when the text changes, so text typed after a field swap goes
            // to the new field; with no field set, the text is dropped.
            String text = TextViewBindingAdapter.getTextString(input);
            ObservableField<String> firstField = mFirstField;
            if (firstField != null) {
                firstField.set(text);
            }
        }
    };
    /**
     * Writes the text of secondInput back into the second field.
     */
    private InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            ObservableField<String> secondField = mSecondField;
            if (secondField != null) {
                secondField.set(text);
            }
        }
    };

    private long mDirtyFlags = -1L;

    public SearchBarBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8: the root, the two edit texts and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1 for the first and second field, the
        // same ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        this.input.setTag(null);
        this.layout.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFirstField(@Nullable ObservableField<String> FirstField) {
        // Moves the observer from any previous field to this one under local id 0; passing null
        // leaves slot 0 unobserved.
        updateRegistration(0, FirstField);
        this.mFirstField = FirstField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding using the same id that setVariable uses for the first
        // field.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSecondField(@Nullable ObservableField<String> SecondField) {
        updateRegistration(1, SecondField);
        this.mSecondField = SecondField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unchecked casts: a value that is not an ObservableField fails here with
        // ClassCastException, while a field of another element type fails only when its value is
        // read as a String.
        if (48 == variableId) {
            setFirstField((ObservableField<String>) variable);
        }
        else if (49 == variableId) {
            setSecondField((ObservableField<String>) variable);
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
            // The flags are snapshotted and reset under the lock, so bits set while the views
            // update start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> firstField = mFirstField;
        ObservableField<String> secondField = mSecondField;
        String firstFieldGet = null;
        String secondFieldGet = null;

        // Mask 0x5 is the first field's bit or the full-rebind bit. Example: after setFirstField
        // alone the flags are 0x1, so only input is updated; after invalidateAll they are 0x4, so
        // both texts and both watchers are set.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null field leaves the value null, and null is what the edit text is given.
            if (firstField != null) {
                firstFieldGet = firstField.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (secondField != null) {
                secondFieldGet = secondField.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.input, firstFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, secondFieldGet);
        }
        // Watchers are attached only on a full rebind; the constructor's invalidateAll makes the
        // first pass attach them.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls, with 0 for the first field and 1 for the
        // second; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
        }
        return false;
    }

    private boolean onChangeField(long bit, int fieldId) {
        // Field id 0 is BR._all: the whole observable changed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= bit;
            }
            return true;
        }
        // A change reported under any specific property id is ignored and requests no rebind.
        return false;
    }
}
