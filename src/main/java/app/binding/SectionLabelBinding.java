/*
 * Concrete binding for a section label with an icon and a text view. setCaption or setVariable
 * stores the caption, marks bit 0 dirty and requests a rebind. executeBindings then writes the
 * caption as the text, and the caption followed by "section" as its content description.
 * invalidateAll sets bit 1 for a full rebind and is called from the constructor, so the first pass
 * always binds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

public class SectionLabelBinding extends ImageTextBinding4 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 2; the root at slot 0 and the text at slot 1 are
        // located by their binding tags.
        viewsWithIds.put(R.id.icon, 2);
    }


    public SectionLabelBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SectionLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 67 is the caption; any other id returns false, and a non-String value throws
        // ClassCastException on the cast.
        if (67 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock; a setter running during binding sets new bits
        // that trigger another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String caption = this.caption;
        java.lang.String captionSection = null;

        // Mask 0b11 matches a caption change or a full rebind. Example: caption "Work" gives the
        // description "Worksection".
        if ((dirtyFlags & 0b11L) != 0) {



                    // read caption + ("section")
                    captionSection = (caption) + (("section"));
        }

        if ((dirtyFlags & 0b11L) != 0) {

            // setContentDescription exists from API level 4, so older builds only get the text.
            if(getBuildSdkInt()>=4) {
                this.text.setContentDescription(captionSection);
            }
            TextViewBindingAdapter.setText(this.text, caption);
        }
    }
}
