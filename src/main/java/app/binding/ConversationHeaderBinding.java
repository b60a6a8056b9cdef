/*
 * Binds a screen header to a title, a subtitle and an image request, and updates only the views
 * whose inputs changed. Each setter ORs a dirty bit under the object lock and schedules a rebind:
 * 0x1 for the title, 0x2 for the image request, 0x4 for the subtitle, and 0x8 for a full
 * invalidate. executeBindings takes a snapshot of the bits and clears them under the same lock,
 * then reads the fields and runs each block whose mask matches. Whether the subtitle is empty
 * decides which text views are shown. Fonts are applied only on a full invalidate.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import com.zalrelin.messenger.R;

public class ConversationHeaderBinding extends ToolbarScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the views found by id, in slots 5 to 14. These slots feed the superclass fields,
     * while slots 0 to 4 hold the tagged views kept in this class.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sViewIdMap.put(R.id.compose_view, 5);
        sViewIdMap.put(R.id.header, 6);
        sViewIdMap.put(R.id.customTopToolbar, 7);
        sViewIdMap.put(R.id.title_bar, 8);
        sViewIdMap.put(R.id.top_inset_guideline, 9);
        sViewIdMap.put(R.id.bottom_inset_guideline, 10);
        sViewIdMap.put(R.id.start_inset_guideline, 11);
        sViewIdMap.put(R.id.end_inset_guideline, 12);
        sViewIdMap.put(R.id.progress, 13);
        sViewIdMap.put(R.id.conversation, 14);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * These tagged views are written in executeBindings. The superclass views are only passed up
     * to the superclass.
     */
    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView bodyText;

    public ConversationHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has fifteen slots, covering every index from 0 to 14 that the constructor
        // reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewIdMap));
    }

    private ConversationHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.compose.ui.platform.ComposeView) bindings[5]
                , (android.widget.FrameLayout) bindings[14]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[4];
        this.bodyText.setTag(null);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 116, 9 and 106 go to setTitle, setUiState and setSubtitle. Any other id returns
        // false.
        if (116 == variableId) {
            setTitle((String) variable);
        } else if (9 == variableId) {
            setUiState((com.zalrelin.messenger.utils.ImageRequest) variable);
        } else if (106 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(com.zalrelin.messenger.utils.ImageRequest uiState) {
        // Bit 0x2 reaches the avatar block through mask 0xa. notifyPropertyChanged(9) uses the
        // same variable id that setVariable maps to this setter.
        this.uiState = uiState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String title) {
        // The dirty bits follow the setter: 0x4 marks subtitle and 0x1 marks title.
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setTitle(String titleText) {
        this.title = titleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass, and those bits are not wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTextValue = title;
        com.zalrelin.messenger.utils.ImageRequest uiStateValue = uiState;
        java.lang.String titleValue = subtitle;
        int subtitleVisibility = 0;
        int titleVisibility = 0;

        // Mask 0xc runs this block on a subtitle change or a full invalidate. With subtitle "",
        // titleText becomes VISIBLE and subtitleText and bodyText become GONE. With subtitle "Hi",
        // titleText becomes GONE and both others become VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            // read TextUtils.isEmpty(titleValue)
            boolean titleValueIsEmpty = TextUtils.isEmpty(titleValue);
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleValueIsEmpty) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }


            // read TextUtils.isEmpty(titleValue) ? View.VISIBLE : View.GONE
            titleVisibility = (titleValueIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read TextUtils.isEmpty(titleValue) ? View.GONE : View.VISIBLE
            subtitleVisibility = (titleValueIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xa: a new image request or a full invalidate passes the current request to the
        // image adapter for avatarImage.
        if ((dirtyFlags & 0xaL) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarImage, uiStateValue);
        }
        // Mask 0x9: a title change or a full invalidate writes the title string into both
        // titleText and subtitleText. After only setTitle the flags are 0x1, so this block runs
        // and the 0xc and 0xa blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleTextValue);
        }
        // Runs under the same mask that computed the visibilities, so the 0 defaults set above are
        // never applied. bodyText receives the subtitle and shares subtitleText's visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, titleValue);
            this.bodyText.setVisibility(subtitleVisibility);
        }
        // Fonts are set only when bit 0x8 is present, as in the first pass after construction. No
        // single setter reaches this block.
        if ((dirtyFlags & 0x8L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.titleText, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.subtitleText, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.bodyText, "roboto-medium");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8, rather than OR-ing it, still runs every block, because every mask in
            // executeBindings includes 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
