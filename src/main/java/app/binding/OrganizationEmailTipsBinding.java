/*
 * Binds an email tips screen that has a title, a subtitle, a body, two fixed text lines, a tips
 * container and an included default toolbar. Three variables are accepted through setVariable.
 * Title and subtitle set dirty bits and request a rebind, and the hint is only stored.
 * executeBindings clears the mask under the lock and uses it to decide which views to update. The
 * bits are 1 for a toolbar change, 4 for the title, 8 for the subtitle and 0x10 for invalidateAll.
 * The body text is formatted from a string resource with the subtitle value as its argument.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrganizationEmailTipsBinding extends EmailSetupSummaryBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final TextView firstText;
    private final RelativeLayout rootLayout;
    private final TextView secondText;
    private long dirtyFlags = -1L;

    static {
        // Eight slots. Slot 6 holds the toolbar_default include's binding and slot 7 the tips
        // container found by id. The rest, slots 0 to 5, are filled without the id table.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[] {"toolbar_default"}, new int[] {6}, new int[] {R.layout.toolbar_default});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tips, 7);
    }

    public OrganizationEmailTipsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private OrganizationEmailTipsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, the included toolbar, is handled as case 0 in onFieldChange. Slots are
        // passed in the parent's parameter order, so slot 3 goes in first and slot 6 goes in last.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
                (LinearLayout) bindings[7], (ToolbarDefaultBinding) bindings[6]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[4];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        // Links the toolbar to this binding, so its pending work is checked and run below.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Sets 0x10 and invalidates the toolbar, so the first pass applies fonts, the title and
        // the body.
        invalidateAll();
    }

    private boolean onToolbarChanged(final ToolbarDefaultBinding ToolbarDefaultBinding, final int fieldId) {
        // fieldId 0 sets bit 1, which leads only to a pass that runs the toolbar's bindings. Other
        // field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Three ids are recognised: 115 maps to setHint, 39 to setTitle and 110 to setSubtitle.
        // Each value must be a String or null. Unknown ids return false.
        if (115 == variableId) {
            setHint((String) variable);
            return true;
        }
        else if (39 == variableId) {
            setTitle((String) variable);
            return true;
        }
        else if (110 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(final String title) {
        // Sets bit 4 after storing. The title is later written to subtitleText, not to titleText.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String body) {
        // The value is stored in the body field under bit 8 and becomes the argument of the
        // formatted body text.
        this.body = body;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Stores into the inherited subtitle field only. No bit is set, so this alone never triggers a
     * view update.
     */
    public void setHint(final String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String body = null;
        String bodyTextValue = null;
        synchronized (this) {
            // The mask is taken and cleared atomically, so bits set during the view updates wait
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        title = this.title;
        body = this.body;
        // 0x14 is bits 4 and 0x10, and 0x18 is bits 8 and 0x10. For example, after setSubtitle
        // alone the mask is 8: bodyDirty is 8 and titleDirty is 0, so only the body view changes.
        final long titleDirty = dirtyFlags & 0x14L;
        final long bodyDirty = dirtyFlags & 0x18L;
        if (bodyDirty != 0L) {
            // The string is only formatted when the body is going to be written, which avoids work
            // on title-only passes.
            bodyTextValue = this.bodyText.getResources()
                    .getString(R.string.your_spruce_organization_email, body);
        }
        // bit 0x10 is only set by invalidateAll, so fonts are applied on a full rebind
        if ((dirtyFlags & 0x10L) != 0L) {
            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.subtitleText, "roboto-regular");
            FontUtils2.setFont(this.bodyText, "roboto-medium");
            FontUtils2.setFont(this.firstText, "roboto-medium");
            FontUtils2.setFont(this.secondText, "roboto-regular");
        }
        if (titleDirty != 0L) {
            // The title variable is shown in the subtitle view.
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if (bodyDirty != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, bodyTextValue);
        }
        // The toolbar's bindings run at the end of every pass, including passes where only bit 1
        // was set.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending toolbar also counts as pending work here.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Marking the toolbar dirty as well keeps both pending until their first pass.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the toolbar, at local field 0, is observed.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarDefaultBinding) object, fieldId);
            }
        }
        return false;
    }
}
