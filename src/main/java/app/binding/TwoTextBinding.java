/*
 * Binds a title and a subtitle inside a FrameLayout and drives the title from one string variable.
 * setText sets bit 0x1 and invalidateAll sets 0x2. executeBindings writes the text when either bit
 * is set and applies fonts only when 0x2 is set. The subtitle gets a font but no text here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.utils.FontUtils2;

public class TwoTextBinding extends BaseTitleBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    private final android.widget.FrameLayout root;

    private long dirtyFlags = -1;

    public TwoTextBinding(DataBindingComponent component, View view) {
        // Three slots, all found by binding tag, since no id map is given.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIdMap));
    }
    private TwoTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (android.widget.TextView) bindings[1] /*title*/
            , (android.widget.TextView) bindings[2] /*subtitle*/
            , (android.widget.FrameLayout) bindings[0] /*visitManagerButton*/
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-invalidate bit, which also covers the text
            // through mask 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the text variable id; other ids return false.
        if (13 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        // Bit 0x2 comes only from invalidateAll or the initial -1, so both fonts are applied on
        // full rebinds alone.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
            FontUtils2.setFont(this.subtitleView, "roboto-medium");
        }
    }
}
