/*
 * Binds the care plan screen layout. The constructor resolves the inflated view tree into a
 * 13-slot array, passes the typed views and the included toolbar binding to the parent class, and
 * then forces a full rebind. The setters store the handler and inflater variables, set a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, and it
 * refills the summary and content containers or applies fonts only for the groups whose bits are
 * set. The included header binding is invalidated, checked and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.ObservableNestedScrollView;
import com.zalrelin.messenger.utils.FontUtils2;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CarePlanBinding extends CarePlanFragmentBinding  {

    /**
     * Slot 1 (the constraint layout) holds the toolbar_lightning include. Its binding object lands
     * in slot 6 of the 13-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1
        , new String[] {"toolbar_lightning"}
        , new int[] {6}
        , new int[] {R.layout.toolbar_lightning});
        // Maps plain view ids with no binding expressions to slots 7 through 12, so mapBindings
        // can place them after the tagged views in slots 0 through 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress, 7);
        viewIds.put(com.zalrelin.messenger.R.id.scrollView, 8);
        viewIds.put(com.zalrelin.messenger.R.id.container, 9);
        viewIds.put(R.id.treatmentsContainer, 10);
        viewIds.put(R.id.instructionsContainer, 11);
        viewIds.put(R.id.headerShadow, 12);
    }
    /**
     * Bit meanings: 0x1 is a change in the included header, 0x2 is secondHandler, 0x8 is inflater,
     * 0x10 is firstHandler, and 0x20 is a full invalidate. Writes and the read-and-clear in
     * executeBindings happen under the object's lock.
     */
    private long dirtyFlags = -1;
    public CarePlanBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 13 must cover every slot index used by includes and viewIds (the highest is
        // 12), or the casts in the private constructor would fail.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private CarePlanBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of locally observed fields; the included header is field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (ToolbarBinding6) bindings[6]
            , (View) bindings[12]
            , (LinearLayout) bindings[4]
            , (CardView) bindings[11]
            , (MaterialProgressBar) bindings[7]
            , (ObservableNestedScrollView) bindings[8]
            , (LinearLayout) bindings[2]
            , (CardView) bindings[10]
        );
        // Links the header binding to this one, so the header's own rebind requests are routed
        // through this binding.
        setContainedBinding(this.header);

        // Clearing the tag that mapBindings used to find the view leaves the view's tag free for
        // other code.
        this.contentLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.summaryLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    /**
     * Returns false for any id this layout does not declare, which lets a caller know the variable
     * was not taken. Ids 118, 18, 57 and 60 route to the typed setters.
     */
    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        switch (variableId) {
            default:{
                return false;
            }
            case 118:{
                setSecondHandler((com.zalrelin.messenger.utils.ClickHandler) variable);
                return true;
            }
            case 18:{
                setCarePlan((com.zalrelin.messenger.communication.network.responses.CarePlanPayload.CarePlan) variable);
                return true;
            }
            case 57:{
                setInflater((android.view.LayoutInflater) variable);
                return true;
            }
            case 60:{
                setFirstHandler((com.zalrelin.messenger.utils.ClickHandler) variable);
                return true;
            }
        }
    }

    @Override
    public void setCarePlan(@Nullable com.zalrelin.messenger.communication.network.responses.CarePlanPayload.CarePlan carePlan) {
        this.mCarePlan = carePlan;
    }

    @Override
    public void setInflater(@Nullable android.view.LayoutInflater inflater) {
        this.mInflater = inflater;
        // Notify that some value(s) is/are modified from inside this method.
        synchronized(this) {
            // The inflater bit (0x8) is part of both masks in executeBindings, so a new inflater
            // rebuilds the summary and the content containers.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setFirstHandler(@Nullable com.zalrelin.messenger.utils.ClickHandler firstHandler) {
        this.mFirstHandler = firstHandler;
        // Notify that some value(s) is/are modified from inside this method.
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSecondHandler(@Nullable com.zalrelin.messenger.utils.ClickHandler secondHandler) {
        this.mSecondHandler = secondHandler;
        // Notify that some value(s) is/are modified from inside this method.
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Variables
        long dirtyFlags;
        com.zalrelin.messenger.utils.ClickHandler secondHandler;
        android.view.LayoutInflater inflater;
        com.zalrelin.messenger.utils.ClickHandler firstHandler;
        // Synchronize variables before executing bindings
        synchronized(this){
            // Taking and zeroing the flags in one locked step means a setter racing this pass sets
            // a bit that survives for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        secondHandler = this.mSecondHandler;
        inflater = this.mInflater;
        firstHandler = this.mFirstHandler;

        // The mask 0x38 is full invalidate, firstHandler or inflater. For example, calling only
        // setFirstHandler leaves the flags at 0x10, and 0x10 & 0x38 is not 0, so the summary
        // layout is rebuilt while the content layout (mask 0x2a) is not.
        if ((dirtyFlags & 0x38) != 0) {

            FontUtils2.addViewsFromAdapter(this.summaryLayout, firstHandler, inflater, 2);
        }
        // Only the full-invalidate bit triggers this, so the fonts are applied on the first pass
        // and after each invalidateAll, but not on handler or inflater changes.
        if ((dirtyFlags & 0x20) != 0) {

            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.subtitleText, "roboto-medium");
        }
        // The mask 0x2a is full invalidate, inflater or secondHandler. A value of 0x10 from
        // firstHandler alone skips this block.
        if ((dirtyFlags & 0x2a) != 0) {

            FontUtils2.addViewsFromAdapter(this.contentLayout, secondHandler, inflater, 2);
        }
        // Runs the included header's pending bindings in the same pass, after this layout's own
        // updates.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are checked under the lock; the header is then checked, so pending work in
        // either one counts.
        synchronized(this){
            if(dirtyFlags != 0){
                return true;
            }
        }
        if(this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Assigns rather than ORs, replacing any single-variable bits with the full-invalidate
            // bit, which every mask above includes.
            dirtyFlags = 0x20;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ToolbarBinding6) object, fieldId);
            default:
                return false;
        }
    }
    // Field id 0 marks the included toolbar as changed.
    private boolean onChangeIncludedBinding(final ToolbarBinding6 included, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Records that the included header changed; no mask in executeBindings tests
                    // bit 0x1, so this only affects hasPendingBindings and the returned true.
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
}
