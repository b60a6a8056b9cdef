/*
 * Binds a list row layout made of a root linear layout, a bullet image and two text views. The
 * constructor maps the inflated views into an array, passes the image and text views to the parent
 * class and then calls invalidateAll. invalidateAll sets the 0x2 flag and requests a rebind.
 * executeBindings then reads and clears the flags under the instance lock and, when 0x2 is set,
 * gives the title a medium font and the subtitle a regular one. setText stores its value without
 * touching the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ViewListElementBinding2 extends ViewListElementBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Places the bullet image in slot 3 of the bindings array, which the constructor casts to
        // ImageView.
        VIEW_IDS.put(R.id.bullet_iv, 3);
    }

    // views
    private final LinearLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1;

    public ViewListElementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: 0 is the root layout, 1 and 2 are the title and subtitle, and 3 is
        // the bullet image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private ViewListElementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Runs last because the rebind it requests reads titleText and subtitleText, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted; any other id returns false so the caller knows nothing
        // was set, and a non-String value makes the cast throw.
        if (35 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(String text) {

        this.text = text;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a concurrent invalidateAll sets its
        // bit for the next pass instead of having it wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    FontUtils2.setFont(this.titleText, "roboto-medium");
                FontUtils2.setFont(this.subtitleText, "roboto-regular");
        }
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
