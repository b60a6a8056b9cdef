/*
 * Pushes two strings into a frame layout and its text view: the title feeds FontUtils2.updateItems
 * on the container, and the text becomes the label view's text. Each setter stores its value, sets
 * a dirty bit under the object's lock, notifies listeners and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose bits are set. A full rebind also
 * applies the bold font to the label view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class CancelableTextBinding extends LabeledImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the cancel view to slot 2 of the bindings array, and the constructor hands that
        // slot to the parent as its image view; slots 0 and 1 are the container and the label
        // view.
        sViewsWithIds.put(R.id.cancel, 2);
    }
    private final FrameLayout container;
    private final TextView labelView;

    public CancelableTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 3 views from the inflated root so the private constructor
        // can cast them by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CancelableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the container, the label text
        // and the font.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 6 and 111 route to setTitle and setText; a value that is not a String
        // throws ClassCastException, and any other id returns false.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (111 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.labelText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setText(String Text) {
        this.descriptionText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.labelText;
        String text = this.descriptionText;
        List<Object> containerTextLines = null;
        // Bit 0x1 or the full-rebind bit 0x4 recomputes the list from the title; for example,
        // flags of 0x2 from setText alone skip both container steps and only reset the label text.
        if ((dirtyFlags & 0x5L) != 0) {
                containerTextLines = FontUtils2.emptyList(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            FontUtils2.updateItems(this.container, containerTextLines);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.labelView, "roboto-bold");
        }
    }
    // 0x1: title changed, 0x2: text changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
