/*
 * Binds a LinearLayout row with an icon and a title TextView to BottomSheetItemListBinding.
 * setTitle stores a CharSequence, sets bit 0x1, notifies property 116 and requests a rebind; bit
 * 0x2 means a full invalidation. When either bit is set, executeBindings uses the title as the
 * content description of the icon and of the row, and as the title's text. On a full invalidation
 * it also applies the roboto-regular font.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VisitItemBinding extends BottomSheetItemListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. All three slots (root, icon and title) are bound, so each is
     * located by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    // dirty flag
    private long dirtyFlags = -1L;


    public VisitItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private VisitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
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
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable that is not a CharSequence throws ClassCastException at this cast.
        if (116 == variableId) {
            setTitle((CharSequence) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A null title is passed on unchanged, so the text and both content descriptions are
        // cleared rather than left at their old values.
        CharSequence titleValue = title;
        // Example: after construction flags is 0x2, so the descriptions, the text and the font are
        // all set. A later setTitle gives 0x1: the descriptions and the text update, but 0x2 is
        // clear, so the font call is skipped.
        if ((0x3L & flags) != 0L) {
            // content descriptions need API 4+
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(titleValue);
                this.rootLayout.setContentDescription(titleValue);
            }
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((flags & 0x2L) != 0L) {
            FontUtils2.setFont(this.titleView, "roboto-regular");
        }
    }
}
