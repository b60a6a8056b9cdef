/*
 * Maps the root of activity_carousel, the ViewPager2 at index 1 and the MaterialToolbar at index 2
 * by id, and exposes the pager and toolbar as final fields. The layout has no variables, so
 * setVariable refuses every id. executeBindings only clears the single flag that invalidateAll
 * sets, and writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.R;

/**
 * Binding of activity_carousel: the attachment pager under a toolbar. The layout has no variables.
 */
public class ViewPagerToolbarBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    private long mDirtyFlags = -1L;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MaterialToolbar toolbar;

    public ViewPagerToolbarBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: root, pager and toolbar.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPagerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pager = (ViewPager2) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data-binding library can find it later from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    public static ViewPagerToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding created for activity_carousel, cast to this class.
        return (ViewPagerToolbarBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_carousel, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag only marks a pass as pending; the pass itself sets no view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
