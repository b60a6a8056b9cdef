/*
 * Binds a layout rooted in a SwipeRefreshLayout, with one included header layout and eleven
 * id-mapped views, into SwipeToolbarBinding. setVariable accepts three variables, but only the
 * ImageRequest setter raises a bit and requests a rebind. executeBindings passes that request and
 * the image view to ImageBindingAdapter.clearImage, then runs the header's pending bindings. The
 * dirtyFlags bits are 0x1 (header changed), 0x4 (contact set) and 0x10 (full invalidation).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ContactDetailBinding3 extends SwipeToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags = -1L;

    static {
        // Fifteen slots: 0 is the refresh layout, 1 is the content layout hosting the include, 2
        // is the image view, 3 is the header binding, and 4 to 14 are the id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1,
                new String[] {"contact_detail_header"},
                new int[] {3},
                new int[] {R.layout.contact_detail_header});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.realShadow, 4);
        VIEW_ID_MAP.put(R.id.topToolbar, 5);
        VIEW_ID_MAP.put(R.id.middleGuideLine, 6);
        VIEW_ID_MAP.put(R.id.toolbarName, 7);
        VIEW_ID_MAP.put(R.id.toolbarSubtitle, 8);
        VIEW_ID_MAP.put(R.id.name, 9);
        VIEW_ID_MAP.put(R.id.status, 10);
        VIEW_ID_MAP.put(R.id.subtitle, 11);
        VIEW_ID_MAP.put(R.id.progress, 12);
        VIEW_ID_MAP.put(R.id.lists, 13);
        VIEW_ID_MAP.put(R.id.compatShadow, 14);
    }

    public ContactDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_ID_MAP));
    }

    private ContactDetailBinding3(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A local field count of 1 covers the header binding, which is observed as local field 0.
        super(bindingComponent, root_, 1
                , (ImageView) bindings[2]
                , (View) bindings[14]
                , (FragmentContainerView) bindings[13]
                , (Guideline) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ButtonGroupBinding) bindings[3]
                , (TextView) bindings[9]
                , (MaterialProgressBar) bindings[12]
                , (View) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Toolbar)bindings[5]
        );
        this.imageView.setTag(null);
        // Unlike the other bound views, the content layout receives the fixed tag "parent" instead
        // of having its tag cleared.
        this.contentLayout.setTag("parent");
        this.setContainedBinding(headerBinding);
        this.refreshLayout.setTag(null);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so the checks below use a single
        // snapshot and bits raised by a setter during this pass trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrelin.messenger.utils.ImageRequest contactValue = viewModel;
        // contact changed (0x4) or everything invalidated (0x10)
        if ((dirtyFlags & 0x14) != 0) {
            // For example, after setContact dirtyFlags is 0x4, and 0x4 & 0x14 is nonzero, so the
            // image view is reset. After only a header change (0x1), the result is 0 and the image
            // is left alone.
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(
                    this.imageView, contactValue);
        }

        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    @NonNull
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        headerBinding.invalidateAll();
        requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 79, 9 and 106 go to setName, setContact and setStatus. Any other id returns false.
        if (79 == variableId) {
            setName((String) variable);
        }
        else if (9 == variableId) {
            setContact((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (106 == variableId) {
            setStatus((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the request, raises 0x4 under the lock, notifies property 9 and requests a rebind.
     * The bit is set before the request, so the scheduled pass sees it.
     */
    public void setContact(@Nullable com.zalrelin.messenger.utils.ImageRequest Contact) {
        this.viewModel = Contact;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Name and status are only stored in inherited fields. No bit is set, and executeBindings here
     * reads neither field.
     */
    public void setName(@Nullable String Name) {
        this.title = Name;
    }

    public void setStatus(@Nullable String Status) {
        this.subtitle = Status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ButtonGroupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedLayout(ButtonGroupBinding HeaderBinding, int fieldId) {
        // Only a whole-object change of the header raises 0x1. That bit matches no view mask, so
        // it just leaves the binding pending.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
