/*
 * Binds a contact form layout that shows an entity's first name, last name and note in three
 * inputs and an avatar image. The form includes a toolbar_default layout whose binding becomes
 * listHost. setEntity and setState store their variable, mark a dirty bit and request a rebind.
 * executeBindings reads the entity's fields only when its bit or the full-invalidate bit is set,
 * then applies fonts, the avatar image and the texts in separate flag-guarded steps before
 * executing listHost.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ContactBinding extends FormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView faxText;
    @NonNull
    private final TextView firstNameText;
    @NonNull
    private final TextView phoneText;

    static {
        // The root (slot 0) contains the toolbar_default include, whose binding fills slot 12 of
        // the 18-slot array.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(0
        , new String[] {"toolbar_default"}
        , new int[] {12}
        , new int[] {R.layout.toolbar_default});
        // Views with no binding expressions are placed in slots 13 through 17 by id.
        viewIds = new SparseIntArray();
        viewIds.put(com.zalrelin.messenger.R.id.content, 13);
        viewIds.put(R.id.phones, 14);
        viewIds.put(R.id.emails, 15);
        viewIds.put(R.id.faxes, 16);
        viewIds.put(R.id.progress, 17);
    }
    /**
     * Bit meanings: 0x1 is a change in the included toolbar, 0x2 is entity, 0x4 is state, and 0x8
     * is a full invalidate.
     */
    private long dirtyFlags = -1;
    public ContactBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private ContactBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of locally observed fields; listHost is field 0. The order of these
        // arguments must match the parent constructor's parameters, since each is cast from a
        // fixed slot.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ScrollView) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[14]
            , (ContentLoadingProgressBar) bindings[17]
            , (LabelBinding3) bindings[12]
        );

        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.faxText = (TextView) bindings[8];
        this.faxText.setTag(null);
        this.firstInput.setTag(null);
        this.firstNameText = (TextView) bindings[10];
        this.firstNameText.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.secondInput.setTag(null);
        this.summaryView.setTag(null);
        this.thirdInput.setTag(null);
        this.titleView.setTag(null);
        // Links the included toolbar binding so its rebind requests go through this binding.
        setContainedBinding(this.listHost);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Ids 55 and 45 map to setState and setEntity; any other id returns false, meaning it was
        // not taken.
        switch (variableId) {
            default:{
                return false;
            }
            case 55:{
                setState((com.zalrelin.messenger.utils.ImageRequest) variable);
                return true;
            }
            case 45:{
                setEntity((com.zalrelin.messenger.communication.network.responses.Entity) variable);
                return true;
            }
        }
    }

    public void setEntity(@Nullable com.zalrelin.messenger.communication.network.responses.Entity entity) {
        this.mEntity = entity;
        // Notify that some value(s) is/are modified from inside this method.
        synchronized(this) {
            // Bit 0x2 is one of the two bits in the 0xa mask, so a new entity re-reads and
            // rewrites all three text inputs.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setState(@Nullable com.zalrelin.messenger.utils.ImageRequest state) {
        this.mState = state;
        // Notify that some value(s) is/are modified from inside this method.
        synchronized(this) {
            // Bit 0x4 is one of the two bits in the 0xc mask, so a new state only re-runs the
            // avatar image call.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Variables
        long dirtyFlags;
        com.zalrelin.messenger.communication.network.responses.Entity entity;
        // These start as null, so when the entity is null the three inputs are given null text
        // rather than stale values.
        java.lang.String entityGetFirstName = null;
        java.lang.String entityGetNote = null;
        com.zalrelin.messenger.utils.ImageRequest state;
        java.lang.String entityGetLastName = null;
        // Synchronize variables before executing bindings
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        entity = this.mEntity;
        state = this.mState;

        // The mask 0xa is entity or full invalidate. For example, setEntity alone leaves the flags
        // at 0x2, and 0x2 & 0xa is not 0, so the getters run; setState alone gives 0x4, and 0x4 &
        // 0xa is 0, so they are skipped.
        if ((dirtyFlags & 0xa) != 0) {
            if (entity != null) {
                entityGetFirstName = entity.getFirstName();
                entityGetNote = entity.getNote();
                entityGetLastName = entity.getLastName();
            }
        }
        // Fonts are applied only after a full invalidate. All the labels and inputs get
        // roboto-medium except the third input, which gets roboto-regular.
        if ((dirtyFlags & 0x8) != 0) {

            FontUtils2.setFont(this.emailText, "roboto-medium");
            FontUtils2.setFont(this.faxText, "roboto-medium");
            FontUtils2.setFont(this.firstInput, "roboto-medium");
            FontUtils2.setFont(this.firstNameText, "roboto-medium");
            FontUtils2.setFont(this.nameView, "roboto-medium");
            FontUtils2.setFont(this.phoneText, "roboto-medium");
            FontUtils2.setFont(this.secondInput, "roboto-medium");
            FontUtils2.setFont(this.summaryView, "roboto-medium");
            FontUtils2.setFont(this.thirdInput, "roboto-regular");
            FontUtils2.setFont(this.titleView, "roboto-medium");
        }
        // The mask 0xc is state or full invalidate, so the avatar is updated on the first pass and
        // whenever setState runs, with a null state passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarView, state);
        }
        // This uses the same 0xa mask as the read step above, so the texts are written only when
        // the getters had a chance to run.
        if ((dirtyFlags & 0xa) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, entityGetFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, entityGetLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, entityGetNote);
        }
        // The included toolbar's pending bindings run after this layout's own updates in the same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.listHost);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if(dirtyFlags != 0){
                return true;
            }
        }
        if(this.listHost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Assigning 0x8 drops any variable bits, but 0x8 is in every mask, so all steps still
            // run on the next pass.
            dirtyFlags = 0x8;
        }
        this.listHost.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((LabelBinding3) object, fieldId);
            default:
                return false;
        }
    }
    // Field id 0 marks the included toolbar as changed.
    private boolean onChangeIncludedBinding(final LabelBinding3 included, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
}
