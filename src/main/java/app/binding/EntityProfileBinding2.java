/*
 * Binds a layout rooted in a MotionLayout into EntityProfileBinding, with one included header
 * layout and nineteen slots in total. Each of the three setters stores its value, raises its own
 * dirty bit, notifies its property id and requests a rebind. executeBindings then updates only the
 * views whose bit, or the full-invalidation bit 0x10, is set. The heading goes to two text views
 * and the subheading to two others. The avatar goes through ImageBindingAdapter.clearImage, after
 * which the header's pending bindings run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;

public class EntityProfileBinding2 extends EntityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags = -1L;

    static {
        // Nineteen slots: 0 is the MotionLayout, 1 to 5 are tagged views, 6 is the header binding
        // placed inside slot 0, and 7 to 18 are the id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(0,
                new String[] {"entity_profile_header"},
                new int[] {6},
                new int[] {R.layout.entity_profile_header});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.top_inset_guideline, 7);
        VIEW_ID_MAP.put(R.id.bottom_inset_guideline, 8);
        VIEW_ID_MAP.put(R.id.start_inset_guideline, 9);
        VIEW_ID_MAP.put(R.id.end_inset_guideline, 10);
        VIEW_ID_MAP.put(R.id.realShadow, 11);
        VIEW_ID_MAP.put(R.id.topToolbar, 12);
        VIEW_ID_MAP.put(R.id.middleGuideLine, 13);
        VIEW_ID_MAP.put(R.id.status, 14);
        VIEW_ID_MAP.put(R.id.nameStatusBarrier, 15);
        VIEW_ID_MAP.put(R.id.progress, 16);
        VIEW_ID_MAP.put(R.id.recyclerView, 17);
        VIEW_ID_MAP.put(R.id.compatShadow, 18);
    }

    public EntityProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEW_ID_MAP));
    }

    private EntityProfileBinding2(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The slots cast here must stay in step with INCLUDES and VIEW_ID_MAP, or a cast fails or
        // a field receives the wrong view.
        super(bindingComponent, root_, 1
                , (ImageView) bindings[1]
                , (Guideline) bindings[8]
                , (View) bindings[18]
                , (Guideline) bindings[10]
                , (MotionLayout) bindings[0]
                , (Guideline) bindings[13]
                , (ButtonLayoutBinding) bindings[6]
                , (TextView) bindings[4]
                , (Barrier) bindings[15]
                , (ContentLoadingProgressBar) bindings[16]
                , (View) bindings[11]
                , (EpoxyRecyclerView) bindings[17]
                , (Guideline) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Guideline) bindings[7]
                , (Toolbar)bindings[12]
        );
        this.imageView.setTag(null);
        // The MotionLayout and both heading views keep fixed string tags, while the image and
        // subtitle views have theirs cleared.
        this.motionLayout.setTag("parent");
        this.setContainedBinding(headerBinding);
        this.nameText.setTag("name");
        this.subtitle.setTag(null);
        this.statusText.setTag("name");
        this.toolbarSubtitle.setTag(null);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The values are read after the flags are cleared, so each view receives the latest field
        // value even when several setters ran before this pass.
        java.lang.String nameValue = mHeading;
        com.zalrelin.messenger.utils.ImageRequest contactValue = mAvatar;
        java.lang.String statusValue = mSubheading;
        // Flag bits: 0x2 heading, 0x4 contact, 0x8 subheading, 0x10 everything invalidated
        if ((dirtyFlags & 0x14) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(
                    this.imageView, contactValue);
        }
        // For example, after setHeading alone dirtyFlags is 0x2. Then 0x2 & 0x14 and 0x2 & 0x18
        // are 0 while 0x2 & 0x12 is 0x2, so only the two heading views are rewritten. After
        // invalidateAll (0x10), all three blocks run.
        if ((dirtyFlags & 0x12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.nameText, nameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.statusText, nameValue);
        }
        if ((dirtyFlags & 0x18) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.subtitle, statusValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.toolbarSubtitle, statusValue);
        }
        // The header's bindings are run on every pass, whichever bits were set.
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
            // Assigning 16 replaces partial bits, and because 0x10 is part of all three masks,
            // every view is rewritten on the next pass.
            dirtyFlags = 16;
        }
        headerBinding.invalidateAll();
        requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 79, 9 and 106 go to the heading, avatar and subheading setters. Any other id returns
        // false.
        if (79 == variableId) {
            setHeading((String) variable);
        }
        else if (9 == variableId) {
            setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (106 == variableId) {
            setSubheading((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAvatar(@Nullable com.zalrelin.messenger.utils.ImageRequest Contact) {
        // Bit 0x4 selects the clearImage block, and raising it before requestRebind ensures the
        // scheduled pass sees it.
        this.mAvatar = Contact;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHeading(@Nullable String Heading) {
        // Bit 0x2 selects the block that writes both heading views, and property 79 is notified.
        this.mHeading = Heading;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setSubheading(@Nullable String Subheading) {
        // Bit 0x8 selects the block that writes both subheading views, and property 106 is
        // notified.
        this.mSubheading = Subheading;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedLayout(ButtonLayoutBinding HeaderBinding, int fieldId) {
        // A whole-object change of the header raises 0x1, which matches none of the view masks and
        // only marks the binding pending.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
