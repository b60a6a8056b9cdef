/*
 * Binds a search-style form. A ConstraintLayout root holds title, subtitle and help texts, an
 * input field, an error text, a submit button, dividers, a progress bar and an included
 * toolbar_lightning layout. Its only view work is setting fonts on six text views during a full
 * pass and flushing the contained binding header on every pass. setSearchHint stores its string in
 * the inherited text field. Construction maps the views, clears their layout tags and links header
 * before invalidateAll schedules the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;

public class SearchBarBinding2 extends AreaCodeBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;

    private long dirtyFlags = -1;
    static {
        // The root includes toolbar_lightning at slot 7 of thirteen; slots 8 to 12 are found by id
        // and slots 0 to 6 by layout tag.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[] { "toolbar_lightning" }, new int[] { 7 }, new int[] { R.layout.toolbar_lightning });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress, 8);
        viewsWithIds.put(R.id.contentView, 9);
        viewsWithIds.put(R.id.divider, 10);
        viewsWithIds.put(R.id.inputLayer, 11);
        viewsWithIds.put(R.id.dividerBottom, 12);
    }

    public SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as id 0 for the header binding.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (ToolbarBinding6) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.searchField.setTag(null);
        this.errorText.setTag(null);
        // Linking header as contained routes its rebind requests through this binding.
        this.setContainedBinding(this.header);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x4, the bit that triggers the font pass; header is invalidated
                // separately on the next line.
                dirtyFlags = 0x4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a pending change in header alone still counts.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the only accepted id; others return false.
        if (35 == variableId) {
            setSearchHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchHint(String SearchHint) {
        this.text = SearchHint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ToolbarBinding6 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 records a header change, but executeBindings tests only 0x4, so such a
                // change leads only to the header flush at the end.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Fonts are set only on a full pass, since no setter in this class sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.searchField, "roboto-light");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.errorText, "roboto-light");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.submitButton, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.titleText, "roboto-light");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.subtitleText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.helpText, "roboto-medium");
        }
        // Runs on every pass so header's own pending bindings execute together with this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
    }

    /* flag mapping
        flag 0 (0x1L): header._all
        flag 2 (0x4L): null
    flag mapping end*/
}
