/*
 * Binds a detail screen inside a MotionLayout: an avatar, a name shown in two text views, and a
 * subtitle shown in two more. Guidelines, shadows, a toolbar, a status view, a progress bar and a
 * list are only mapped, not bound. The setters for title, avatar and subtitle store the value, set
 * one dirty bit each, notify observers and request a rebind. executeBindings snapshots the bits
 * and updates only the views tied to them, and invalidateAll sets the full-rebind bit, which
 * covers all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class ThreadDetailBinding extends TeammateProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.top_inset_guideline, 6);
        sViewIds.put(R.id.bottom_inset_guideline, 7);
        sViewIds.put(R.id.start_inset_guideline, 8);
        sViewIds.put(R.id.end_inset_guideline, 9);
        sViewIds.put(R.id.realShadow, 10);
        sViewIds.put(R.id.motionLayout, 11);
        sViewIds.put(R.id.topToolbar, 12);
        sViewIds.put(R.id.middleGuideLine, 13);
        sViewIds.put(R.id.status, 14);
        sViewIds.put(R.id.nameStatusBarrier, 15);
        sViewIds.put(R.id.progress, 16);
        sViewIds.put(R.id.recyclerView, 17);
        sViewIds.put(R.id.compatShadow, 18);
    }

    private long mDirtyFlags = -1L;

    public ThreadDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are nineteen slots: 0 to 5 come from binding tags and 6 to 18 from the ids above,
        // so each cast in the super call must name the slot its view actually lands in.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewIds));
    }
    private ThreadDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Guideline) bindings[7]
            , (View) bindings[18]
            , (Guideline) bindings[9]
            , (MotionLayout) bindings[0]
            , (Guideline) bindings[13]
            , (Space) bindings[11]
            , (TextView) bindings[4]
            , (Barrier) bindings[15]
            , (ContentLoadingProgressBar) bindings[16]
            , (View) bindings[10]
            , (EpoxyRecyclerView) bindings[17]
            , (Guideline) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[6]
            , (MaterialToolbar) bindings[12]
            );
        this.avatarImage.setTag(null);
        // After mapping, the container keeps the tag "parent" and both name views get the tag
        // "name", while the other bound views have their tags cleared.
        this.container.setTag("parent");
        this.nameText.setTag("name");
        this.subtitle.setTag(null);
        this.locationText.setTag("name");
        this.toolbarSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String threadDetailToolbarLabelViewState = this.mTitle;
        com.zalrelin.messenger.utils.ImageRequest userImageRequest = this.mAvatar;
        java.lang.String headerLabelViewState = this.mSubtitle;
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means an avatar change or a full rebind; a title change alone, 0x1, skips this
            // block, so the image adapter is not called again.
            ImageBindingAdapter.clearImage(this.avatarImage, userImageRequest);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The same title goes to both name views, so they match after every pass that touches
            // either of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, threadDetailToolbarLabelViewState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, threadDetailToolbarLabelViewState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc means a subtitle change or a full rebind; for example setSubtitle alone gives
            // 0x4, which passes this test and fails the two above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, headerLabelViewState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarSubtitle, headerLabelViewState);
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
            // Bit 3 is the full-rebind bit, and it passes all three tests in executeBindings
            // because 0x8 is part of 0x9, 0xa and 0xc.
            mDirtyFlags = 8L;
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
            // Ids 79, 9 and 106 select title, avatar and subtitle; a value of the wrong type
            // throws ClassCastException, and any other id returns false.
            case 79 : {
                setTitle((java.lang.String) variable);
                return true;
            }
            case 9 : {
                setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
                return true;
            }
            case 106 : {
                setSubtitle((java.lang.String) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAvatar(com.zalrelin.messenger.utils.ImageRequest UserImageRequest) {
        this.mAvatar = UserImageRequest;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String ThreadDetailToolbarLabelViewState) {
        this.mTitle = ThreadDetailToolbarLabelViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String HeaderLabelViewState) {
        this.mSubtitle = HeaderLabelViewState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): avatar
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
