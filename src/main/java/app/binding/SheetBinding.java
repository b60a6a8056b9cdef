/*
 * Binds a sheet layout with a CoordinatorLayout root in which a title variable and a subtitle
 * variable set the text and visibility of the action and footer views. A full rebind also applies
 * fonts to five text views. Each setter stores its string, sets its bit, notifies and requests a
 * rebind; executeBindings snapshots the flags and recomputes only the dependent views. setTitle
 * stores into subtitleText and setSubtitle into titleText, and executeBindings reads them back
 * crosswise, so local title is always the setTitle value.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalrelin.messenger.ui.widgets.ObservableNestedScrollView;

import com.zalrelin.messenger.R;

public class SheetBinding extends ScrollableContentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts 
            NO_INCLUDE_MAP = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 7 to 14; slots 1 to 6 are views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.changeOutbound, 9);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.items, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.toolbarContent, 12);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.close, 13);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.fallBackShadow, 14);
    }
    // bit 0: title, bit 1: subtitle, bit 2: full rebind; higher bits record the visibility branch taken
    private long mPendingFlags = -1L;

    public SheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, indices 0 to 14.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, NO_INCLUDE_MAP, sViewsWithIds));
    }
    private SheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[9],
            (ImageView) bindings[13],
            (LinearLayout) bindings[8],
            (CoordinatorLayout) bindings[0],
            (TextView) bindings[5],
            (ImageView) bindings[14],
            (LinearLayout) bindings[10],
            (TextView) bindings[1],
            (LinearLayout) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (ObservableNestedScrollView) bindings[7],
            (Toolbar) bindings[11],
            (LinearLayout) bindings[12],
            (TextView) bindings[6]
        );
        this.contentLayout.setTag(null);
        this.footerTitle.setTag(null);
        this.footerText.setTag(null);
        this.actionLayout.setTag(null);
        this.actionText.setTag(null);
        this.actionSubtext.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means full rebind; it replaces the initial -1.
                mPendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 83 is the title and id 84 the subtitle; other ids return false.
        if (83 == variableId) {
            setTitle((String) variable);
        }
        else if (84 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // The setTitle value is held in the inherited subtitleText field, and bit 0 marks it.
        this.subtitleText = Title;
        synchronized(this) {
            mPendingFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        // The setSubtitle value is held in titleText, and bit 1 marks it.
        this.titleText = Subtitle;
        synchronized(this) {
            mPendingFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        // Reading the fields crosswise restores the setter names: title is what setTitle stored.
        java.lang.String title = this.subtitleText;
        java.lang.String subtitle = this.titleText;
        int titleViewGONE = 0;
        int subtitleViewGONE = 0;
        boolean subtitleIsEmpty = false;
        boolean titleIsEmpty = false;

        // 0x5 means the title changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0) {

                // read TextUtils.isEmpty(title)
                titleIsEmpty = TextUtils.isEmpty(title);
            // Records the branch in the local copy: 0x40 for an empty title, 0x20 otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x20L;
                    }
            }

                // A null or empty title hides actionText; otherwise it shows.
                titleViewGONE = titleIsEmpty ? View.GONE : View.VISIBLE;
        }
        // 0x6 means the subtitle changed or a full rebind is due.
        if ((dirtyFlags & 0x6L) != 0) {

                // read TextUtils.isEmpty(subtitle)
                subtitleIsEmpty = TextUtils.isEmpty(subtitle);
            // Records the branch: 0x10 for an empty subtitle, 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(subtitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }

                // For example, a null or "" subtitle gives GONE, hiding footerText and
                // actionLayout.
                subtitleViewGONE = subtitleIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Fonts depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.footerTitle, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.footerText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.actionText, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.actionSubtext, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.bottomText, "roboto-medium");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A single subtitle visibility value drives both footerText and actionLayout.
            this.footerText.setVisibility(subtitleViewGONE);
            this.actionLayout.setVisibility(subtitleViewGONE);
            // The adapter skips setting the text when it is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionSubtext, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null title sets null text and, via the check above, also hides actionText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, title);
            this.actionText.setVisibility(titleViewGONE);
        }
    }
}
