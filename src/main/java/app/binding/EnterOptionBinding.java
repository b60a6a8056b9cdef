/*
 * Collects the views of a card that offers entry options: an avatar image and two text views under
 * a CardView root, mapped into four slots and handed to the parent type. Binding passes only clear
 * the dirty flag. The text set through setVariable id 111 is stored in the inherited label field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalrelin.messenger.R;

public class EnterOptionBinding extends ImageTextRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.avatar, 1);
        sViewIds.put(R.id.enterLink, 2);
        sViewIds.put(R.id.enterPhone, 3);
    }
    private final CardView rootLayout;

    private long mDirtyFlags = -1L;

    public EnterOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root card at 0 and the ids from sViewIds at 1 to 3, which is
        // the order the constructor casts them in.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private EnterOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full rebind; setText sets no bit of its own and requests no
            // rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 111 : {
                // A non-String value makes the cast throw ClassCastException; other ids return
                // false so the caller knows the variable was not taken.
                setText((java.lang.String) variable);
                return true;
            }
        }
        return false;
    }

    public void setText(java.lang.String Text) {
        this.label = Text;
    }
}
