/*
 * Binds a card with a title, an avatar and a subtitle. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings snapshots and clears the flags under the lock,
 * hides each text view whose text is null or empty, and hands the avatar request to
 * ImageBindingAdapter.clearImage. Only the views whose inputs changed, or all of them after
 * invalidateAll, are touched.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentCardBinding extends TextItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;

    public ContentCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        // No id-only views exist here: mapBindings returns four slots, with the root layout at 0,
        // the avatar at 1, the title at 2 and the subtitle at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentCardBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // The base class takes the title, avatar and subtitle views; the root LinearLayout stays a
        // private field of this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 is part of masks 0x9, 0xa and 0xc, so the next pass rewrites all three views.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (103 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable com.zalrelin.messenger.utils.ImageRequest Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Snapshot, then zero, under the lock, so a setter racing with this pass leaves its bit
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        java.lang.String mTitle = this.mTitle;
        com.zalrelin.messenger.utils.ImageRequest mAvatar = this.mAvatar;
        java.lang.String mSubtitle = this.mSubtitle;
        int textViewVISIBLEAndroidViewVISIBLEAndroidViewGONE = 0;
        int textViewVISIBLEAndroidViewG1 = 0;
        boolean textUtilsIsEmptyMTitle = false;
        boolean textUtilsIsEmptyMSubtitle = false;

        // Mask 0x9 is title or invalidate-all. Example: mTitle null or "" makes isEmpty true and
        // the title GONE, while "Hi" makes it VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            // read TextUtils.isEmpty(mTitle)
            textUtilsIsEmptyMTitle = TextUtils.isEmpty(mTitle);
            if((dirtyFlags & 0x9L) != 0) {
                if(textUtilsIsEmptyMTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE
                textViewVISIBLEAndroidViewVISIBLEAndroidViewGONE = ((textUtilsIsEmptyMTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule for the subtitle under mask 0xc: null or "" hides it.
        if ((dirtyFlags & 0xcL) != 0) {
            // read TextUtils.isEmpty(mSubtitle)
            textUtilsIsEmptyMSubtitle = TextUtils.isEmpty(mSubtitle);
            if((dirtyFlags & 0xcL) != 0) {
                if(textUtilsIsEmptyMSubtitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(mSubtitle) ? View.GONE : View.VISIBLE
                textViewVISIBLEAndroidViewG1 = ((textUtilsIsEmptyMSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Text and visibility are written together, so a cleared title also disappears.
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitle);
                this.titleView.setVisibility(textViewVISIBLEAndroidViewVISIBLEAndroidViewGONE);
        }
        // The avatar request, null included, goes to ImageBindingAdapter.clearImage whenever bit
        // 0x2 or 0x8 is set.
        if ((dirtyFlags & 0xaL) != 0) {

                com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarView, mAvatar);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, mSubtitle);
                this.subtitleView.setVisibility(textViewVISIBLEAndroidViewG1);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): avatar
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): title not empty
        flag 5 (0x20L): title empty
        flag 6 (0x40L): subtitle not empty
        flag 7 (0x80L): subtitle empty
    flag mapping end*/
}
