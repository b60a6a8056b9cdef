/*
 * Concrete binding for a visit overview screen. A title string drives the avatar's visibility and
 * image request, the name text gets a font on a full rebind, and an included header binding is
 * kept in step. setTitle stores the title, marks bit 1 and requests a rebind. executeBindings
 * reads the flags under a lock, applies the avatar and font parts whose bits are set, then runs
 * the header's pending bindings on every pass. The header is also forwarded invalidateAll and
 * counted in hasPendingBindings, and its change notices arrive through onFieldChange as local
 * field 0.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binds a visit overview row: an avatar and name, a summary section with an included header, and a
 * toolbar. The avatar is shown only when the title is non-empty.
 */
public class VisitSectionBinding extends VisitOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The visit_next include sits inside slot 2, the summary section, and its binding fills
        // slot 4; slots 5 and 6 are found by id and the rest by binding tags.
        includes.setIncludes(2, new String[]{"visit_next"}, new int[]{4}, new int[]{R.layout.visit_next});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.zalrelin.messenger.R.id.toolbar, 5);
        viewsWithIds.put(R.id.sections, 6);
    }


    public VisitSectionBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private VisitSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot observed for the header binding.
        super(bindingComponent, root, 1
            , (BaseTitleBinding2) bindings[4]
            , (LinearLayout) bindings[2]
            , (RoundedImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (Toolbar) bindings[5]
            );
        // Makes this binding the container of the header, so the header's rebind requests go
        // through this binding.
        setContainedBinding(headerInclude);
        this.summarySection.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole screen.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 forces a full rebind: the avatar, the font and the header. Bit 1 is the
            // title and bit 0 the header change.
            dirtyFlags = 0b1000L;
        }
        // Invalidate the header as well, so a full rebind redraws it.
        headerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 56 sets the title and id 1 sets the section item; any other id returns false.
        if (56 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else        if (1 == variableId) {
            setSectionItem((ImageRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String overviewDate) {
        // The title is kept in the overviewDate field, which is where executeBindings reads it.
        this.overviewDate = overviewDate;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setSectionItem(@Nullable ImageRequest sectionItem) {
        // Only stores the item; no dirty bit is set and no rebind is requested.
        this.stateHolder = sectionItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSectionChanged((BaseTitleBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onSectionChanged(BaseTitleBinding2 Section, int fieldId) {
        // Field id 0 is taken as a change to the whole header binding and marks bit 0; other ids
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a title set during binding sets fresh bits and
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String overviewDate = this.overviewDate;
        boolean overviewDateEmpty = false;
        int overviewDateEmptyViewGone = 0;
        ImageRequest overviewDateStateHolderAvatarRequest = null;

        // Mask 0b1010 covers the title bit and the full-rebind bit, so a first bind also computes
        // visibility. For example, a null or empty title gives GONE.
        if ((dirtyFlags & 0b1010L) != 0) {



                    // read overviewDate.empty
                    overviewDateEmpty = TextUtils.isEmpty(overviewDate);
                if((dirtyFlags & 0b1010L) != 0) {
                    if(overviewDateEmpty) {
                            dirtyFlags |= 0b100000L;
                    }
                    else {
                            dirtyFlags |= 0b10000L;
                    }
                }
                    // read overviewDate.empty ? View.GONE : View.VISIBLE
                    overviewDateEmptyViewGone = ((overviewDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // The avatar request is built from the title even when the title is
                        // empty and the avatar is hidden.
                        overviewDateStateHolderAvatarRequest = overviewDateEmpty ? null : ImageRequest.Companion.fromUrlPlain(overviewDate);

        }

        // Example: setTitle("") leaves flags 0b10, so clearImage receives a null request; a
        // non-empty title passes the request built by fromUrlPlain.
        if ((dirtyFlags & 0b1010L) != 0) {

            this.avatar.setVisibility(overviewDateEmptyViewGone);
            ImageBindingAdapter.clearImage(this.avatar, overviewDateStateHolderAvatarRequest);
        }
        // Only the full-rebind bit sets the font, so later title changes leave the name text's
        // font as it is.
        if ((dirtyFlags & 0b1000L) != 0) {

            FontUtils2.setFont(this.nameText, "roboto-medium");
        }
        // The header's bindings run on every pass, whatever bits are set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerInclude);
    }
}
