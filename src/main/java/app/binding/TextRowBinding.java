/*
 * Concrete binding for a row with two text views and a line view, whose only variable is a
 * subtitle string shown in description. setSubtitle sets dirty bit 0x1 under the object lock and
 * requests a rebind, and invalidateAll sets 0x2, which also applies the fonts. executeBindings
 * takes and clears the bits together and applies each change whose mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowBinding extends SavedMessageComposerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Only the line view is found by id, in slot 3; slots 0 to 2 come from binding tags.
     */
    private static final SparseIntArray viewIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public TextRowBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Four slots in all: 0 the root layout, 1 and 2 the text views, and 3 the line.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, TextRowBinding.viewIds));
    }

    private TextRowBinding(final DataBindingComponent component, final View root,
                           final Object[] bindings) {
        super(component, root, 0, (View)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        // All bits stay set until invalidateAll below sets 0x2.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.title.setTag((Object)null);
        this.description.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 116 is the only variable; any other id returns false.
        if (116 == variableId) {
            this.setSubtitle((String)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        // Sets bit 0x1 and notifies property 116 before requesting a rebind; the text changes in
        // the next executeBindings.
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String subtitle = this.subtitle;
        // 0x3 covers a subtitle change or a full refresh. After setSubtitle alone the flags are
        // 0x1, so fonts are skipped and only the description text updates; after invalidateAll
        // they are 0x2, and both steps run.
        final long bindingValues = 0x3L & dirtyFlags;
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // Title and description get different fonts, applied only on a full refresh.
            FontUtils2.setFont(this.title, "roboto-regular");
            FontUtils2.setFont(this.description, "roboto-medium");
        }
        if (bindingValues != 0x0L) {
            TextViewBindingAdapter.setText(this.description, (CharSequence) subtitle);
        }
    }

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.line, 3);
    }
}
