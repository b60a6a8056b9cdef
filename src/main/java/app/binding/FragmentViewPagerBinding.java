/*
 * Gives typed access to the view-pager screen's toolbar and ViewPager. mapBindings fills a
 * three-slot array with the root at slot 0, the toolbar at slot 1 and the pager at slot 2, and the
 * private constructor reads those slots. There are no variables or observed fields. The dirty flag
 * is set by invalidateAll and cleared by executeBindings without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_view_pager: the node-flow pager: its toolbar and the ViewPager of flow pages; LayoutHelper finds the busy indicator (progress) under the root. It has no expressions.
 */
public class FragmentViewPagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indexes read in the private constructor below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so bind(root) returns the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_view_pager, parent, attachToParent);
    }

    @NonNull
    public static FragmentViewPagerBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
