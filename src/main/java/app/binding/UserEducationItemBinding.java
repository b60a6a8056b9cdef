/*
 * Concrete binding for a user education card. setItem stores an EducationViewData and marks bit
 * 0x1; executeBindings then copies its title, subtitle, three item texts, two button labels and
 * icon into the views. Each text view is hidden when its value is empty, and two buttons are shown
 * or hidden from boolean flags. Bit 0x2, set by invalidateAll, also applies the roboto-regular
 * font to the four buttons. The static viewIdMap and a fourteen-slot bindings array connect the
 * layout's views to the constructor arguments that VisitActionsBindingBase stores.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.userEducation.UserEducationManager;

public class UserEducationItemBinding extends VisitActionsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        // Views with no binding expression are found by id. Each value is the slot that view takes
        // in the bindings array, here 11 to 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.subtitleSpace, 11);
        viewIdMap.put(R.id.buttonBarrier, 12);
        viewIdMap.put(R.id.bottomSpace, 13);
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. The constructor's invalidateAll
     * replaces the starting -1 with 0x2, so the first pass binds both the item state (null at that
     * point) and the fonts.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserEducationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // Fourteen slots: the root in 0, the bound views in 1 to 10 and the three id-mapped views
       // in 11 to 13.
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, bindingInfo, viewIdMap));

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        switch(variableId) {

            // Id 28 accepts only EducationViewData; another type throws ClassCastException. Other
            // ids return false and change nothing.
            case 28:
                setItem(
                        (UserEducationManager.UserEducationInterstitial.EducationViewData) variable);

                return true;
        }
        return false;

    }

    public void setItem(@Nullable UserEducationManager.UserEducationInterstitial.EducationViewData item) {

        // Stores into the inherited viewModel field, sets bit 0x1 under the lock, notifies
        // listeners of property 28 and schedules a rebind.
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setItem arriving during this pass
        // sets new bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        UserEducationManager.UserEducationInterstitial.EducationViewData item = this.viewModel;
        java.lang.String itemItem2 = null;
        java.lang.String itemTitle = null;
        java.lang.String itemItem3 = null;
        java.lang.String itemItem1 = null;
        int itemItem2ViewGONEViewVISIBLE = 0;
        int itemShowLearnMoreButtonViewVISIBLEViewGONE = 0;
        int itemSubtitleViewGONEViewVISIBLE = 0;
        int itemTitleViewGONEViewVISIBLE = 0;
        int itemPrimaryButtonViewGONEViewVISIBLE = 0;
        java.lang.String itemSecondaryButton = null;
        java.lang.String itemPrimaryButton = null;
        boolean itemItem3IsEmpty = false;
        int itemItem1ViewGONEViewVISIBLE = 0;
        java.lang.String itemSubtitle = null;
        int itemSecondaryButtonViewGONEViewVISIBLE = 0;
        com.zalrelin.messenger.utils.ImageRequest itemIcon = null;
        boolean itemSecondaryButtonIsEmpty = false;
        boolean itemItem1IsEmpty = false;
        boolean itemItem2IsEmpty = false;
        boolean itemSubtitleIsEmpty = false;
        boolean itemPrimaryButtonIsEmpty = false;
        boolean itemTitleIsEmpty = false;
        boolean itemShowDismissButton = false;
        boolean itemShowLearnMoreButton = false;
        int itemItem3ViewGONEViewVISIBLE = 0;
        int itemShowDismissButtonViewVISIBLEViewGONE = 0;
        // The mask 0x3 covers both an item change and a full rebind; either one recomputes every
        // text and visibility below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every string stays null and both flags stay false. Every text
                // view and button below therefore ends up GONE.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.primaryButton
                    itemPrimaryButton = item.getPrimaryButton();
                    // read item.showLearnMoreButton
                    itemShowLearnMoreButton = item.getShowLearnMoreButton();
                    // read item.secondaryButton
                    itemSecondaryButton = item.getSecondaryButton();
                    // read item.showDismissButton
                    itemShowDismissButton = item.getShowDismissButton();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.item2
                    itemItem2 = item.getItem2();
                    // read item.item3
                    itemItem3 = item.getItem3();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.item1
                    itemItem1 = item.getItem1();
                }


                // The chosen branch is recorded as an extra bit in the local copy of the flags.
                // The bind steps further down test only 0x2 and 0x3.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemShowLearnMoreButton) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // The dismiss flag records 0x20 when shown and 0x10 when hidden.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemShowDismissButton) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read item.title.empty
                    itemTitleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);
                    // read item.secondaryButton.empty
                    itemSecondaryButtonIsEmpty = android.text.TextUtils.isEmpty(itemSecondaryButton);
                    // read item.showLearnMoreButton ? View.VISIBLE : View.GONE
                    itemShowLearnMoreButtonViewVISIBLEViewGONE = (itemShowLearnMoreButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read item.primaryButton.empty
                    itemPrimaryButtonIsEmpty = android.text.TextUtils.isEmpty(itemPrimaryButton);
                    // read item.showDismissButton ? View.VISIBLE : View.GONE
                    itemShowDismissButtonViewVISIBLEViewGONE = (itemShowDismissButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read item.subtitle.empty
                    itemSubtitleIsEmpty = android.text.TextUtils.isEmpty(itemSubtitle);
                    // read item.item2.empty
                    itemItem2IsEmpty = android.text.TextUtils.isEmpty(itemItem2);
                    // read item.item3.empty
                    itemItem3IsEmpty = android.text.TextUtils.isEmpty(itemItem3);
                    // read item.item1.empty
                    itemItem1IsEmpty = android.text.TextUtils.isEmpty(itemItem1);

                // Each empty check sets one of a pair of bits, the higher one when the value is
                // empty. For the title that is 0x20000 if empty, otherwise 0x10000.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemTitleIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemPrimaryButtonIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSecondaryButtonIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSubtitleIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemItem2IsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemItem3IsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read item.item2.empty ? View.GONE : View.VISIBLE
                    itemItem2ViewGONEViewVISIBLE = (itemItem2IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read item.secondaryButton.empty ? View.GONE : View.VISIBLE
                    itemSecondaryButtonViewGONEViewVISIBLE = (itemSecondaryButtonIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

                // Example: an item1 of "" gives isEmpty true, bit 0x8000 and GONE; an item1 of
                // "Tip" gives 0x4000 and VISIBLE.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemItem1IsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read item.title.empty ? View.GONE : View.VISIBLE
                    itemTitleViewGONEViewVISIBLE = (itemTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read item.primaryButton.empty ? View.GONE : View.VISIBLE
                    itemPrimaryButtonViewGONEViewVISIBLE = (itemPrimaryButtonIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read item.subtitle.empty ? View.GONE : View.VISIBLE
                    itemSubtitleViewGONEViewVISIBLE = (itemSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read item.item3.empty ? View.GONE : View.VISIBLE
                    itemItem3ViewGONEViewVISIBLE = (itemItem3IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read item.item1.empty ? View.GONE : View.VISIBLE
                    itemItem1ViewGONEViewVISIBLE = (itemItem1IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // TextUtils.isEmpty counts null and zero length alike, so a null string and an empty
        // string both hide their view.
        if ((dirtyFlags & 0x3L) != 0) {

            // primaryButton's visibility follows showDismissButton, and secondaryButton's, set
            // below, follows showLearnMoreButton. Neither of these two buttons has its text set
            // here.
            this.primaryButton.setVisibility(itemShowDismissButtonViewVISIBLEViewGONE);
            // itemIcon is still null when the item is null, and clearImage receives it as it is.
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarImage, itemIcon);
            // titleText shows item1, while footerText, further down, shows the item's title.
            // Follow these calls, not the view names, when changing which data reaches which view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemItem1);
            this.titleText.setVisibility(itemItem1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemItem2);
            this.subtitleText.setVisibility(itemItem2ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemItem3);
            this.detailText.setVisibility(itemItem3ViewGONEViewVISIBLE);
            this.secondaryButton.setVisibility(itemShowLearnMoreButtonViewVISIBLEViewGONE);
            // tertiaryButton and quaternaryButton carry the primaryButton and secondaryButton
            // label strings, and each is hidden when its label is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryButton, itemPrimaryButton);
            this.tertiaryButton.setVisibility(itemPrimaryButtonViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryButton, itemSecondaryButton);
            this.quaternaryButton.setVisibility(itemSecondaryButtonViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemSubtitle);
            this.statusText.setVisibility(itemSubtitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemTitle);
            this.footerText.setVisibility(itemTitleViewGONEViewVISIBLE);
        }
        // Fonts depend only on bit 0x2, so setItem alone (bit 0x1) does not reapply them; only
        // invalidateAll does.
        if ((dirtyFlags & 0x2L) != 0) {

            com.zalrelin.messenger.utils.FontUtils2.setFont(this.primaryButton, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.secondaryButton, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.tertiaryButton, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.quaternaryButton, "roboto-regular");
        }
    }

    /**
     * Returns true while any bit remains, including the gap between setItem and the scheduled
     * pass.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. A pending 0x1 still gets bound,
                // because the 0x3 tests also match 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
            // No observable fields are tracked (localFieldCount is 0), so this returns false for
            // every call.
            return false;
    }

    //region Construction
    private UserEducationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from fixed slots of the bindings array in the order the base
        // constructor expects. Slot 0, the root ConstraintLayout, is kept in this class instead.
        super(bindingComponent, root, 0
        , (android.widget.Space) bindings[13]
        , (androidx.constraintlayout.widget.Barrier) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Space) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
        // Clears the tag that mapBindings matched on for each bound view.
        this.primaryButton.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first pass with bit 0x2, binding the fonts and the null-item state before
        // any setItem.
        invalidateAll();
    }
    //endregion Construction

}
