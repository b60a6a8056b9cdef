/*
 * Binds a settings screen of 21 slots: a header from an included toolbar_lightning layout, two
 * switch_with_subtitle rows included in two frame layouts, many text views, a button and a
 * progress bar. Each of the two string setters stores its value, sets its own bit and requests a
 * rebind. executeBindings then writes the status text into titleView2 and the summary text into
 * priceView, sets fonts on a full rebind, and finally runs the three included bindings. Changes
 * reported by the included bindings set bits 0x1, 0x2 or 0x4. hasPendingBindings and invalidateAll
 * reach all three of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SettingsBinding extends FragmentProfileDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 0x1 is the header, 0x2 and 0x4 are the two switch rows, 0x8 is the status text, 0x10
     * is the summary text and 0x20 is the full rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView2;
    @NonNull
    private final TextView subtitleView2;
    @NonNull
    private final TextView summaryView;
    @NonNull
    private final TextView captionView;

    static {
        // The root at index 0 includes the toolbar at slot 14. The views at indexes 6 and 7 each
        // include one switch row, at slots 15 and 16. Slots 17 to 20 are found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, new String[]{"toolbar_lightning"}, new int[]{14}, new int[]{R.layout.toolbar_lightning});
        INCLUDES.setIncludes(6, new String[]{"switch_with_subtitle"}, new int[]{15}, new int[]{R.layout.switch_with_subtitle});
        INCLUDES.setIncludes(7, new String[]{"switch_with_subtitle"}, new int[]{16}, new int[]{R.layout.switch_with_subtitle});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress, 17);
        VIEW_IDS.put(com.zalrelin.messenger.R.id.content, 18);
        VIEW_IDS.put(R.id.linearLayout, 19);
        VIEW_IDS.put(R.id.voiceMail, 20);
    }

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    /**
     * Local field 0 is the header binding. Field id 0 from it sets bit 0x1 and returns true; other
     * ids are ignored.
     */
    private boolean onToolbarChanged(ToolbarBinding6 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 arrives here and sets 0x4, while local field 1 goes to onSecondSwitchChanged
     * and sets 0x2. In both, only field id 0 counts.
     */
    private boolean onFirstSwitchChanged(ToggleRowBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondSwitchChanged(ToggleRowBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 121 goes to setTitleText and id 82 to setSummaryText, and other ids return false.
        // Each value is cast to String.
        if (121 == variableId) {
            setTitleText((String) variable);
        }
        else if (82 == variableId) {
            setSummaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value in mSubtitleText and sets 0x10, which mask 0x30 in executeBindings turns
     * into an update of priceView.
     */
    public void setSummaryText(@Nullable String SummaryText) {
        this.mSubtitleText = SummaryText;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Stores the value in mStatusText and sets 0x8, which mask 0x28 in executeBindings turns into
     * an update of titleView2.
     */
    public void setTitleText(@Nullable String TitleText) {
        this.mStatusText = TitleText;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statusText = this.mStatusText;
        java.lang.String subtitleText = this.mSubtitleText;
        // Each mask pairs one text bit with the full-rebind bit 0x20: 0x28 covers the status text
        // and 0x30 the summary text. For example, after setSummaryText alone the flags are 0x10.
        // Then 0x10 & 0x28 is 0, so titleView2 is left alone, while 0x10 & 0x30 is 0x10, so
        // priceView is updated.
        final long subtitleTextJavadoc = 0x28L & dirtyFlags;
        final long titleTextJavadoc = 0x30L & dirtyFlags;
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
            FontUtils2.setFont(this.subtitleView, "roboto-regular");
            FontUtils2.setFont(this.descriptionView, "roboto-medium");
            FontUtils2.setFont(this.titleView2, "roboto-regular");
            FontUtils2.setFont(this.subtitleView2, "roboto-regular");
            FontUtils2.setFont(this.summaryView, "roboto-medium");
            FontUtils2.setFont(this.captionView, "roboto-regular");
            FontUtils2.setFont(this.primaryButton, "roboto-medium");
            FontUtils2.setFont(this.priceView, "roboto-regular");
            FontUtils2.setFont(this.dateView, "roboto-medium");
            FontUtils2.setFont(this.statusView, "roboto-regular");
        }
        if (subtitleTextJavadoc != 0) {
            TextViewBindingAdapter.setText(this.titleView2, statusText);
        }
        if (titleTextJavadoc != 0) {
            TextViewBindingAdapter.setText(this.priceView, subtitleText);
        }
        // The included bindings run after this layout's own views, in header, left, right order.
        // They are called on every pass, even when this layout had no bits of its own set.
        ViewDataBinding.executeBindingsOn(this.headerInfo);
        ViewDataBinding.executeBindingsOn(this.leftPanel);
        ViewDataBinding.executeBindingsOn(this.rightPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each included binding in turn; any one with pending
        // work makes the whole screen pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInfo.hasPendingBindings()) {
            return true;
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 replaces any other bits rather than being added to them. Both text masks
            // contain 0x20, so the full pass still rewrites both texts from the stored fields.
            dirtyFlags = 0x20L;
        }
        this.headerInfo.invalidateAll();
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers three observed bindings. Local field 0 is the header, and 1 and
        // 2 are the two switch rows.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding6) object, fieldId);
            case 1:
                return onSecondSwitchChanged((ToggleRowBinding) object, fieldId);
            case 2:
                return onFirstSwitchChanged((ToggleRowBinding) object, fieldId);
        }
        return false;
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. A wrong index
        // would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 3
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (ScrollView) bindings[18]
                , (TextView) bindings[4]
                , (ToolbarBinding6) bindings[14]
                , (LinearLayout) bindings[19]
                , (MaterialButton) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (MaterialProgressBar) bindings[17]
                , (ToggleRowBinding) bindings[15]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[20]
                , (ToggleRowBinding) bindings[16]
                , (FrameLayout) bindings[7]
        );
        // Tags are cleared on the held views and on both frames. Each included binding is attached
        // with setContainedBinding, so its rebind requests go through this binding.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setContainedBinding(this.headerInfo);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[10];
        this.titleView2.setTag(null);
        this.subtitleView2 = (TextView) bindings[12];
        this.subtitleView2.setTag(null);
        this.summaryView = (TextView) bindings[5];
        this.summaryView.setTag(null);
        this.captionView = (TextView) bindings[9];
        this.captionView.setTag(null);
        this.primaryButton.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setContainedBinding(this.leftPanel);
        this.leftFrame.setTag(null);
        setContainedBinding(this.rightPanel);
        this.rightFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
