/*
 * Binds an entity profile screen whose root ConstraintLayout holds an avatar image, toolbar texts,
 * a list and an included entity_profile_header binding (emptyState). Only the avatar has a binding
 * expression: setHandler stores an image request, marks bit 0x4 and requests a rebind, and
 * executeBindings passes it to the image adapter when that bit or the full-invalidate bit is set.
 * The included binding is invalidated, checked for pending work and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class EntityProfileBinding3 extends ListScreenBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The root (slot 0) holds the entity_profile_header include in slot 2 of the 17-slot
        // array.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0
        , new String[] {"entity_profile_header"}
        , new int[] {2}
        , new int[] {R.layout.entity_profile_header});
        // Guidelines, toolbar views, texts, progress and list have no binding expressions and are
        // placed by id in slots 3 through 16.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_inset_guideline, 3);
        viewIds.put(R.id.bottom_inset_guideline, 4);
        viewIds.put(R.id.start_inset_guideline, 5);
        viewIds.put(R.id.end_inset_guideline, 6);
        viewIds.put(R.id.realShadow, 7);
        viewIds.put(R.id.topToolbar, 8);
        viewIds.put(R.id.toolbarName, 9);
        viewIds.put(R.id.toolbarSubtitle, 10);
        viewIds.put(R.id.name, 11);
        viewIds.put(R.id.status, 12);
        viewIds.put(R.id.subtitle, 13);
        viewIds.put(R.id.progress, 14);
        viewIds.put(R.id.list, 15);
        viewIds.put(R.id.compatShadow, 16);
    }
    /**
     * Bit meanings: 0x1 is a change in the included header, 0x4 is the image request, and 0x10 is
     * a full invalidate.
     */
    private long dirtyFlags = -1;
    public EntityProfileBinding3(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    private EntityProfileBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of locally observed fields; emptyState is field 0. Each argument is
        // cast from a fixed slot, so the order must match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (Guideline) bindings[4]
            , (View) bindings[16]
            , (Guideline) bindings[6]
            , (EpoxyRecyclerView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ButtonLayoutBinding) bindings[2]
            , (TextView) bindings[11]
            , (ContentLoadingProgressBar) bindings[14]
            , (View) bindings[7]
            , (Guideline) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (Guideline) bindings[3]
            , (Toolbar) bindings[8]
        );

        // The avatar's binding tag is cleared, but the root layout's tag is set to "parent"
        // instead of null.
        this.avatarImage.setTag(null);
        this.rootLayout.setTag("parent");
        setContainedBinding(this.emptyState);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Ids 79, 9 and 106 go to setTitle, setHandler and setSubtitle; any other id returns
        // false.
        switch (variableId) {
            default:{
                return false;
            }
            case 79:{
                setTitle((String) variable);
                return true;
            }
            case 9:{
                setHandler((com.zalrelin.messenger.utils.ImageRequest) variable);
                return true;
            }
            case 106:{
                setSubtitle((String) variable);
                return true;
            }
        }
    }

    public void setHandler(@Nullable ImageRequest contact) {
        this.contact = contact;
        // Notify that some value(s) is/are modified from inside this method.
        synchronized(this) {
            // Bit 0x4 is in the 0x14 mask, so a new request re-runs the avatar update on the next
            // pass.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.titleText = title;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitleText = subtitle;
    }

    @Override
    protected void executeBindings() {
        // Variables
        long dirtyFlags;
        ImageRequest contact;
        // Synchronize variables before executing bindings
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed under the lock, so a setHandler call during the pass
            // keeps its bit for the following pass.
            this.dirtyFlags = 0;
        }
        contact = this.contact;

        // The mask 0x14 is the image request or full invalidate. For example, flags of 0x1 from a
        // header change alone give 0x1 & 0x14 = 0, so the avatar is not touched.
        if ((dirtyFlags & 0x14) != 0) {

            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarImage, contact);
        }
        // The included header's pending bindings run in the same pass, after the avatar update.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if(dirtyFlags != 0){
                return true;
            }
        }
        if(this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Assigning 0x10 replaces any pending variable bits; the avatar mask includes 0x10, so
            // the next pass still updates it.
            dirtyFlags = 0x10;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ButtonLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }
    // Field id 0 marks the included header as changed.
    private boolean onChangeIncludedBinding(final ButtonLayoutBinding included, final int fieldId) {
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
