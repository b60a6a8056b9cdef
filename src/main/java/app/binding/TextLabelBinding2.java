/*
 * Concrete binding for a FrameLayout holding one TextView. setText stores the string, sets bit 0x1
 * and requests a rebind. executeBindings writes the string into the TextView when bit 0x1 or the
 * full-rebind bit 0x2 is set. setVariable with id 111 takes the same path.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextLabelBinding2  extends SimpleTextBinding2 {

    private  static final  androidx.databinding.ViewDataBinding.IncludedLayouts includedViews = null;
    private  static final  android.util.SparseIntArray viewIdMap = null;

    private final  android.widget.FrameLayout frameLayout;

        public TextLabelBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Two slots: the FrameLayout root at index 0 and the TextView at index 1; the null maps
        // mean no includes and no lookups by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedViews, viewIdMap));
    }
    private TextLabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1])
                ;
        // Clears the tag by which mapBindings located each view, before the root is tagged with
        // this binding.
        this.textView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean hasPendingBindings() {
            synchronized(this) {
                    // Any set bit means executeBindings still has work, including the full-rebind
                    // bit left by the constructor's invalidateAll.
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


    @Override
    public  boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released; a setText racing with this pass sets bit 0x1 again, and
        // the next pass writes the newer value.
        java.lang.String Text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, Text);
        }
    }
    // 0x1: text changed, 0x2: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
}
