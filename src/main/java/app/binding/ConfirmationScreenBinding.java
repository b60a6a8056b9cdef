/*
 * Fills a confirmation screen's three text views from a ConfirmationScreen object.
 * setConfirmationScreen stores the object, sets bit 0x1 and requests a rebind. executeBindings
 * then copies and clears the bits under the lock. When bit 0x1 or the full-rebind bit 0x2 is set,
 * it reads the title, body and button text and pushes them to the views; a null object clears all
 * three texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmationScreenBinding extends YouAreJoiningBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are id-found views that no expression drives, slots 1 to 3 are the bound
        // text views, and slot 0 is the button bar root, giving seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.connectDifferentClinic, 5);
        sViewsWithIds.put(R.id.createPractice, 6);
    }
    private final LinearLayout buttonBar;
    private long dirtyFlags = -1;
    public ConfirmationScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmationScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        // Slot 0 is the root layout, kept in this class because the superclass constructor takes
        // only the six child views.
        this.buttonBar = (LinearLayout) bindings[0];
        // Tags are cleared on the root and the three bound views only; the views in slots 4 to 6
        // keep theirs.
        this.buttonBar.setTag(null);
        this.viewDetailsButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. executeBindings tests the mask 0x3, so the texts are
                // written even before any screen has been set.
                dirtyFlags = 0x2L;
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
        // Id 95 is the one variable this layout takes, and the setter reports the same id to
        // property-change listeners.
        if (95 == variableId) {
            setConfirmationScreen((ConfirmationScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmationScreen(ConfirmationScreen confirmationScreen) {
        this.confirmationScreen = confirmationScreen;
        synchronized(this) {
            // ORed in, so bits set earlier, such as the full-rebind bit, survive until the next
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String confirmationScreenTitle = null;
        String confirmationScreenButtonText = null;
        String confirmationScreenBody = null;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A setter that runs during the
            // view updates therefore sets a fresh bit for the next pass instead of having it
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmationScreen confirmationScreen = this.confirmationScreen;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null screen the three strings stay null, and setText with null leaves
                // each view empty.
                if(confirmationScreen != null) {
                    // read confirmationScreen.title
                    confirmationScreenTitle = confirmationScreen.getTitle();
                    // read confirmationScreen.buttonText
                    confirmationScreenButtonText = confirmationScreen.getButtonText();
                    // read confirmationScreen.body
                    confirmationScreenBody = confirmationScreen.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button text goes to viewDetailsButton, the body to titleText and the title to
            // messageText. For example, a screen with title "A" and body "B" shows "B" in
            // titleText and "A" in messageText.
            TextViewBindingAdapter.setText(this.viewDetailsButton, confirmationScreenButtonText);
            TextViewBindingAdapter.setText(this.titleText, confirmationScreenBody);
            TextViewBindingAdapter.setText(this.messageText, confirmationScreenTitle);
        }
    }
}
