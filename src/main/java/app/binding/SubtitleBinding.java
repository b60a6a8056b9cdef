/*
 * Binds a linear layout with two text views, one from the superclass and one held here. setHeading
 * and setDescription each store their string, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings writes the value from setHeading into primaryTextView and the value from
 * setDescription into titleView. Bit 0x4 from invalidateAll is in both masks, so the first pass
 * writes both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubtitleBinding extends TitleTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id map, the three slots come from view tags alone: the root layout in 0, the
        // superclass title view in 1 and primaryTextView in 2.
        sViewsWithIds = null;
    }
    private final TextView primaryTextView;
    private final LinearLayout containerLayout;
    private long dirtyFlags = -1;
    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.primaryTextView = (TextView) bindings[2];
        this.primaryTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7 and 8 select the heading and description setters, and each requires a String.
        if (7 == variableId) {
            setHeading((String) variable);
        }
        else if (8 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(String Heading) {
        // The heading is kept in the description field, which executeBindings reads for
        // primaryTextView.
        this.description = Heading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        // The description is kept in the heading field, which feeds titleView.
        this.heading = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String headingDescription = null;
        String descriptionHeading = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        headingDescription = description;
        descriptionHeading = heading;

        // For example, after setHeading("Hi") alone the bits are 0x1, so only primaryTextView
        // shows "Hi" and titleView is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, headingDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, descriptionHeading);
        }
    }
}
