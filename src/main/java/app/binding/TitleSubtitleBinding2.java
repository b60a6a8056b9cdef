/*
 * Shows a title and a subtitle in two text views inside a linear layout and hides each view whose
 * string is empty. Each setter stores its string, sets its dirty bit under the object's lock,
 * notifies listeners and requests a rebind. executeBindings swaps the flags out and computes
 * visibility only for strings whose own bit or the full-rebind bit is set. It then writes text and
 * visibility to those views, and on a full rebind it also applies the medium and regular fonts.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleBinding2 extends VisitMediaHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final TextView titleView;
    private final TextView subtitleView;

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped from the root: slot 0 is the container, slot 1 the title and slot
        // 2 the subtitle; the base class receives none of them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass set text, visibility and fonts for both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 116 goes to setTitle and 106 goes to setSubtitle. Any other id returns
        // false.
        if (116 == variableId) {
            setTitle((String) variable);
        }
        else if (106 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // VISIBLE is only a starting value; each visibility is applied only when its bit is set,
        // and by then the computed value has replaced it.
        int titleVisibility = View.VISIBLE;
        int subtitleVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x5L) != 0) {
            // TextUtils.isEmpty treats null and the empty string alike, so a title of null or ""
            // gives GONE, while a single space stays VISIBLE.
            boolean titleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= titleEmpty ? 0x10L : 0x8L;
            }
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= subtitleEmpty ? 0x40L : 0x20L;
            }
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        }
        // For example, after setSubtitle alone the flags are 0x2, so this block is skipped, the
        // subtitle block runs and no fonts are reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        // Fonts are set only on a full rebind because they never depend on the bound strings.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
            FontUtils2.setFont(this.subtitleView, "roboto-regular");
        }
    }
    // 0x1: title changed, 0x2: subtitle changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
