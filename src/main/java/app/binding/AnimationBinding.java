/*
 * Binds a layout made of a root ConstraintLayout, a title TextView and an animation ImageView to
 * ImageOnlyBinding. The only visible effect of binding is applying the roboto-medium font to the
 * title. That happens on the executeBindings pass after invalidateAll, because only invalidateAll
 * sets bit 0x2. setLabel stores the label without marking anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class AnimationBinding extends ImageOnlyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the animation view is looked up by id. The root (slot 0) and the title (slot 1) are
        // found through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.animation, 2);
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    // dirty flag
    private long dirtyFlags = -1L;


    public AnimationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    /**
     * mapBindings was asked for three slots, so indices 0 to 2 are the only valid ones in
     * bindings.
     */
    private AnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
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
        if (35 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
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
        // Only invalidateAll sets 0x2, so the font is applied once per full invalidation and never
        // because of a label change.
        if ((flags & 0x2L) != 0L) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
        }
    }
}
