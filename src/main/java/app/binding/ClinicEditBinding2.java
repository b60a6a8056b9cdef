/*
 * Keeps two EditTexts and an AboutSectionEdit, held in an ObservableField, in step in both
 * directions. executeBindings copies the section's content into titleInput and its title into
 * bodyInput. The two inverse listeners write edits back along the same crossed pairing, so each
 * value returns to the property it came from. setSection registers the field in observable slot 0,
 * and a later set() on it raises dirty bit 0x1, which refreshes the texts. Bit 0x2, set by
 * invalidateAll, also applies fonts and attaches the text watchers.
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

import com.zalrelin.messenger.contacts.profiles.clinic.edit.AboutSectionEdit;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

/**
 * Two-way binding between two EditTexts and the content and title of an AboutSectionEdit held in
 * an ObservableField.
 */
public class ClinicEditBinding2 extends FragmentEditSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the parent LinearLayout is found by id, at slot 5. The constructor clears the
        // binding tags on the other views.
        sViewsWithIds.put(R.id.parent, 5);
    }

    /**
     * This listener reacts to titleInput edits and writes the text into the section's content.
     * Despite its name, it does not handle the title.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: TextViewBindingAdapter.getTextString(titleInput)
            String name = TextViewBindingAdapter.getTextString(titleInput);

            // Works on a local copy of mSection. If either the field or its value is null, the
            // edit is dropped without throwing.
            ObservableField<AboutSectionEdit> presenterRef = mSection;
            AboutSectionEdit presenterRefTarget = null;
            boolean presenterRefJavaLangObjectNull = (presenterRef) != (null);
            if (presenterRefJavaLangObjectNull) {


                presenterRefTarget = presenterRef.get();

                if (presenterRefTarget != null) {
                    presenterRefTarget.setContent(name);
                }
            }
        }
    };
    /**
     * Mirrors nameListener for bodyInput: its text is stored through setTitle. This matches
     * executeBindings, which fills bodyInput from getTitle.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: TextViewBindingAdapter.getTextString(bodyInput)
            String title = TextViewBindingAdapter.getTextString(bodyInput);

            ObservableField<AboutSectionEdit> presenterRef = mSection;
            AboutSectionEdit presenterRefTarget = null;
            boolean presenterRefJavaLangObjectNull = (presenterRef) != (null);
            if (presenterRefJavaLangObjectNull) {


                presenterRefTarget = presenterRef.get();

                if (presenterRefTarget != null) {
                    presenterRefTarget.setTitle(title);
                }
            }
        }
    };

    // dirty bits of pending rebinds
    private long dirtyFlags = -1;

    public ClinicEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClinicEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSection registers
        // the ObservableField in.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.EditText) bindings[1]
            );
        this.titleInput.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.scrollView.setTag(null);
        this.bodyInput.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 97. The cast is unchecked, so an argument of another type fails
        // here with ClassCastException.
        if (97 == variableId) {
            setSection((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String presenterTitle = null;
        AboutSectionEdit presenterRefTarget = null;
        String presenterName = null;
        // Copies and clears the flags under the lock, then updates the views from the copy. Bits
        // set by another thread during the update therefore cause a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<AboutSectionEdit> presenterRef = mSection;

        // Mask 0x3 covers a section change (0x1) and a full invalidation (0x2). After setSection
        // alone, flags are 0x1, so the texts refresh but the 0x2 block is skipped. A null field or
        // null value leaves both strings null, which clears the inputs.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenterRef != null) {
                    presenterRefTarget = presenterRef.get();
                }


                if (presenterRefTarget != null) {
                    presenterName = presenterRefTarget.getContent();
                    presenterTitle = presenterRefTarget.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, presenterName);
            TextViewBindingAdapter.setText(this.bodyInput, presenterTitle);
        }
        // Runs only on full invalidation, so fonts and watchers are attached then rather than on
        // every section change. The watchers route user edits to the two inverse listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.titleInput, "roboto-regular");
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, nameListener);
            FontUtils2.setFont(this.cancelButton, "roboto-regular");
            FontUtils2.setFont(this.saveButton, "roboto-regular");
            FontUtils2.setFont(this.bodyInput, "roboto-regular");
            TextViewBindingAdapter.setTextWatcher(this.bodyInput, null, null, null, titleListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setSection(@Nullable ObservableField<AboutSectionEdit> presenter) {
        // Points observable slot 0 at the new field so that later set() calls on it reach
        // onFieldChange.
        updateRegistration(0, presenter);
        this.mSection = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property 97, then schedules a rebind that applies bit 0x1.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ObservableField<AboutSectionEdit> Presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports on set(). Setting 0x1 makes the next
            // pass reload content and title, and returning true schedules that pass.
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
