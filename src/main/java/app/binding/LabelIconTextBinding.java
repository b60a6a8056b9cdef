/*
 * Binds a label row whose views and string fields are declared in ItemLabelBinding. mapBindings
 * fills four slots: the root at 0, the two tagged text views at 1 and 2, and the icon at 3. The
 * constructor passes them up in icon, title, body order. setTitle and setText store the strings in
 * the inherited label and subtitle fields, set a dirty bit, notify observers and request a rebind.
 * executeBindings then copies only the changed strings into titleView and bodyView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

/**
 * Binds a row of item_text_with_label_icon: the title (variable 67) to titleView and the text
 * (variable 111) to bodyView; the icon is set by the caller. Dirty bit 0x1 marks a title change,
 * 0x2 a text change and 0x4 a full rebind.
 */
public class LabelIconTextBinding extends ItemLabelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the bound text views (tags binding_1, binding_2); the icon has only an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LabelIconTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, the two tagged text views and the icon.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, NO_INCLUDE_MAP, sViewsWithIds));
    }

    private LabelIconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order to the parent constructor is icon, title, body, so slot 3 becomes
        // iconView, slot 1 titleView and slot 2 bodyView.
        super(bindingComponent, root, 0,
            (ImageView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[2]
        );
        // The binding tags on the text views and root were only needed by mapBindings to locate
        // them, so they are cleared once the fields hold the views.
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        // Kept as a field only to clear its tag; nothing else reads it here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-rebind bit, which both masks in executeBindings
            // accept.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 67 is the title variable and 111 the text variable; each cast assumes a String, and
        // other ids return false.
        if (67 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (111 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The title is stored in the inherited label field, which executeBindings reads for
        // titleView.
        this.label = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        // The text is stored in the inherited subtitle field, which executeBindings reads for
        // bodyView.
        this.subtitle = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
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
            // The local copy shadows the field, so the field is read and reset through this. while
            // holding the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 selects the title bit or the full-rebind bit. Example: setTitle then setText
        // before one frame gives 0x3; 0x3 & 0x5 = 0x1 and 0x3 & 0x6 = 0x2, so both views update in
        // one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, this.label);
        }
        // Mask 0x6 selects the text bit or the full-rebind bit; after setTitle alone (0x1) the
        // body is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, this.subtitle);
        }
    }

    // 0x1: title changed, 0x2: text changed, 0x4: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
}
