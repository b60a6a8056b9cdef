/*
 * Fills a confirmation screen's done button and two text views from the fields of a
 * Visit.SubmissionConfirmation. setConfirmation stores the object, sets bit 0x1 and schedules a
 * pass. executeBindings copies the three strings and applies them through TextViewBindingAdapter,
 * and sets fonts only on a full rebind. The strings are read from plain fields once per pass, so a
 * changed field on the same object appears only after setConfirmation is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubmissionConfirmationBinding2 extends SubmissionConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.parent, 4);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.container, 5);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.image, 6);
    }

    // views
    private final LinearLayout rootLayout;
    // runtime variables
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Visit.SubmissionConfirmation confirmation = mConfirmation;
        // The mask 0x3 covers both the confirmation bit 0x1 and the full-rebind bit 0x2, so the
        // texts refresh after either.
        long confirmationDirtyFlags = dirtyFlags & 0x3L;
        String confirmationTopText;
        String confirmationBottomText;
        String confirmationButtonTitle;
        // A null confirmation on a dirty pass applies null to all three views, which clears their
        // text.
        if (confirmationDirtyFlags != 0 && confirmation != null) {
            // read confirmation.topText
            confirmationTopText = confirmation.topText;
            // read confirmation.bottomText
            confirmationBottomText = confirmation.bottomText;
            // read confirmation.buttonTitle
            confirmationButtonTitle = confirmation.buttonTitle;
        } else {
            confirmationTopText = null;
            confirmationButtonTitle = null;
            confirmationBottomText = null;
        }
        if (confirmationDirtyFlags != 0) {
            // Note the pairing: titleText shows bottomText and messageText shows topText.
            TextViewBindingAdapter.setText(this.doneButton, confirmationButtonTitle);
            TextViewBindingAdapter.setText(this.titleText, confirmationBottomText);
            TextViewBindingAdapter.setText(this.messageText, confirmationTopText);
        }
            // The fonts are fixed, so only invalidateAll's 0x2 applies them. A pass caused by
            // setConfirmation alone (0x1) skips this block.
            if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.doneButton, "roboto-medium");
            FontUtils2.setFont(this.titleText, "roboto-regular");
            FontUtils2.setFont(this.messageText, "roboto-medium");
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 23; the value must be a Visit.SubmissionConfirmation or the cast throws.
        if (23 == variableId) {
            setConfirmation((Visit.SubmissionConfirmation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	/**
	 * Updates the bit under the lock that executeBindings uses. It then notifies property id 23
	 * and schedules executeBindings instead of running it now.
	 */
	@Override
	public void setConfirmation(Visit.SubmissionConfirmation SubmissionConfirmation) {
		mConfirmation = SubmissionConfirmation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public SubmissionConfirmationBinding2(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root at 0; the two text views and the done button at 1 to 3, found
        // by tags; and the inner views at 4 to 6, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, NO_INCLUDES, viewIdToIndex));
    }
    private SubmissionConfirmationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the four tagged views once they are found.
        this.doneButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
