/*
 * Binds a row with an icon, a title and a body text. setTitle and setText each store a string, set
 * their own dirty bit, announce the property change and request a rebind. executeBindings later
 * pushes the stored strings into the views. Only the parts whose bits are set are refreshed, so
 * changing the body leaves the title's visibility and the body padding alone. The title also
 * drives layout, hiding itself and padding the body when it is empty, and fonts are applied only
 * on a full invalidation.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrelin.messenger.R;

public class IconTextBinding3 extends ItemLabelBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // bit 1: label changed, bit 2: text changed, bit 4: everything invalidated
    private long dirtyFlags;
    private final ConstraintLayout container;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the icon is found by id, in slot 3; slots 0 to 2 hold the root and the two tagged
        // text views.
        sparseIntArray.put(R.id.icon, 3);
    }

    public IconTextBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Id 67 goes to setTitle and id 111 to setText; any other id returns false.
        if (67 == variableId) {
            setTitle((String) obj);
            return true;
        } else if (111 != variableId) {
            return false;
        } else {
            setText((String) obj);
            return true;
        }
    }

    @Override // app.binding.ItemLabelBinding
    public void setTitle(String str) {
        this.label = str;
        synchronized (this) {
            // OR keeps bits that are already pending, so a title change and a body change made
            // before one pass are both applied.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int visibility;
        long flags;
        float padding;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String labelText = this.label;
        String bodyText = this.subtitle;
        // Masks bits 1 and 4, so the title block runs when the title changed or everything was
        // invalidated. For example, flags 2 (body only) gives 0 here and skips the block.
        long labelFlags = 5 & flags;
        if (labelFlags != 0) {
            boolean isEmpty = TextUtils.isEmpty(labelText);
            if (labelFlags != 0) {
                if (isEmpty) {
                    flags |= 64;
                    flags |= 16;
                } else {
                    flags |= 32;
                    flags |= 8;
                }
            }
            // An empty title is hidden and the body gets 8dp top and bottom padding instead of 0.
            int labelVisibility = isEmpty ? View.GONE : View.VISIBLE;
            float dimension = this.bodyView.getResources().getDimension(isEmpty ? com.zalrelin.messenger.R.dimen.dp_8 : com.zalrelin.messenger.R.dimen.dp_0);
            visibility = labelVisibility;
            padding = dimension;
        } else {
            padding = 0.0f;
            visibility = 0;
        }
        // Masks bits 2 and 4 for the body text. Flags 1 gives 0 and leaves the body text alone,
        // while flags 4 refreshes it.
        long textFlags = flags & 6;
        if (labelFlags != 0) {
            // Text, visibility and both paddings are written together so they always match the
            // current title.
            TextViewBindingAdapter.setText(this.titleView, labelText);
            this.titleView.setVisibility(visibility);
            ViewBindingAdapter.setPaddingTop(this.bodyView, padding);
            ViewBindingAdapter.setPaddingBottom(this.bodyView, padding);
        }
        // Only a full invalidation sets the regular font on both text views; title or body changes
        // alone leave the fonts unchanged.
        if ((flags & 4) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-regular");
            FontUtils2.setFont(this.bodyView, "roboto-regular");
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.bodyView, bodyText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ItemLabelBinding
    public void setText(String str) {
        this.subtitle = str;
        synchronized (this) {
            // Bit 2 marks only the body text, so the next pass skips the title block unless bit 1
            // or bit 4 is also pending.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both blocks of executeBindings and the fonts, and it replaces any
            // narrower bits.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private IconTextBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll below narrows it to 4, which still triggers
        // every update in the first pass.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        // The root in slot 0 is kept locally, and its tag is cleared along with those of the two
        // text views.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
