/*
 * Binds a ConstraintLayout row with an icon found by id and two tagged TextViews. The setter names
 * cross over: setTitle stores into subtitle, which is shown in primaryText, and setText stores
 * into title, which is shown in secondaryText. Each setter marks its own dirty bit, so
 * executeBindings updates only the view whose value changed, or both on a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconTextBinding2 extends ImageTwoTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon fills slot 3; slot 0 is the root, 1 secondaryText and 2 primaryText.
        sViewsWithIds.put(R.id.icon, 3);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Bits used: 0x1 the setTitle value, 0x2 the setText value, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public IconTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is routed to its setter; unknown ids return false.
        if (102 == variableId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // Stored in the inherited subtitle field, which executeBindings sends to primaryText.
        super.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        // Stored in the inherited title field, which executeBindings sends to secondaryText.
        super.title = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = subtitle;
        String textValue = title;

        // 0x6 is the setText bit or invalidate; after only setTitle (0x1) this view is left
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, textValue);
        }
        // 0x5 is the setTitle bit or invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, titleValue);
        }
    }
}
