/*
 * Binds a visit status card. mapBindings finds five views: a CardView root, a LinearLayout, a
 * TextView, a view in slot 3, and a LinearLayout found by id. The TextView and the id-found layout
 * are passed to TextLayoutBinding, and the slot 3 view, when present, is wrapped in its own
 * RootOnlyBinding. The only binding work is setting the medium font on the text view, done when
 * invalidateAll has set bit 2. setTitle stores the string given for variable id 35.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class VisitStatusBinding extends TextLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final CardView card;
    private final LinearLayout container;
    private long dirtyFlags;
    private final RootOnlyBinding statusBinding;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // visitStatus goes in slot 4; slots 0 to 3 are found by binding tags.
        sparseIntArray.put(R.id.visitStatus, 4);
    }

    public VisitStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any other id returns false.
        if (35 == variableId) {
            setTitle((String) obj);
            return true;
        }
        return false;
    }

    public void setTitle(String str) {
        this.text = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the font is set on the first pass and after each
        // full invalidation.
        if ((flags & 2) != 0) {
            FontUtils2.setFont(this.textView, "roboto-medium");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private VisitStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (LinearLayout) bindings[4]);
        // Starts with every bit set; invalidateAll at the end narrows the word to 2.
        this.dirtyFlags = -1L;
        // The card root and the inner LinearLayout are kept locally and their tags are cleared.
        CardView cardView = (CardView) bindings[0];
        this.card = cardView;
        cardView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.container = linearLayout;
        linearLayout.setTag(null);
        // A null slot leaves statusBinding null, so any later use must check for null.
        RootOnlyBinding rootOnlyBinding = bindings[3] != null ? RootOnlyBinding.bind((View) bindings[3]) : null;
        this.statusBinding = rootOnlyBinding;
        // Clears the text view's tag after mapping.
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
