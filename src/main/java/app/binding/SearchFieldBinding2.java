/*
 * Binds a search field in which the hint string goes into searchInput and the query string into
 * text, both EditTexts, and both get a regular font. setHint raises bit 0x1, setQuery raises bit
 * 0x2 and invalidateAll sets bit 0x4. executeBindings updates each view when its own bit or 0x4 is
 * set, and applies fonts only on 0x4.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.utils.FontUtils2;

import com.zalrelin.messenger.R;

public class SearchFieldBinding2 extends SearchFieldBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public SearchFieldBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 6 slots: 0 is the root, 1 and 2 are the two EditTexts, and 3 to 5 are the
        // id-only icon, clear and label views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(com.zalrelin.messenger.R.id.clear, 4);
        viewsWithIds.put(com.zalrelin.messenger.R.id.label, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable ids are 27 for the hint and 25 for the query.
        case 27 :
            setHint((String) value);
            break;
        case 25 :
            setQuery((String) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    @Override
    public void setQuery(String Query) {
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hint = this.hint;
        String query = this.query;
        // Mask 0x5 is the hint bit or a full refresh, and the hint value is written through
        // setText as the content of searchInput.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, hint);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.searchInput, "roboto-regular");
            FontUtils2.setFont(this.text, "roboto-regular");
        }
        // Mask 0x6 is the query bit or a full refresh. Example: setQuery("ab") gives flags 0x2, so
        // text becomes "ab" while searchInput is left untouched (0x2 & 0x5 = 0).
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.text, query);
        }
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

    private SearchFieldBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor. The root in slot 0 is not passed on
        // and is kept here as rootLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (EditText) bindings[2], (ImageView) bindings[3],
                (Spinner) bindings[5], (EditText) bindings[1]);
        this.searchInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies hint, query and fonts.
        invalidateAll();
    }
}
