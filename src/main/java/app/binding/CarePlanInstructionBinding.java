/*
 * Binds a care-plan instruction layout made of a container and a title view. Three setters store a
 * helper, an instruction and an inflater, each setting one dirty bit and requesting a rebind.
 * executeBindings then sets the title from the instruction and passes the container, helper and
 * inflater to FontUtils2.addViewsFromAdapter. It applies the title font only on a full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.CarePlanInstruction;
import com.zalrelin.messenger.utils.FontUtils2;

public class CarePlanInstructionBinding extends CarePlanInstructionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider has an id without a bound expression; it takes slot 2 of the three that
        // mapBindings returns, after the container at 0 and the title at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrelin.messenger.R.id.divider, 2);
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;

    public CarePlanInstructionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CarePlanInstructionBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // The divider is the only view the base class receives; container and titleView are kept
        // as private fields here.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which every mask in executeBindings includes, so the next
                // pass redoes all three steps, the font included.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setHelper((com.zalrelin.messenger.utils.ClickHandler) variable);
        }
        else if (19 == variableId) {
            setInstruction((CarePlanInstruction) variable);
        }
        else if (57 == variableId) {
            setInflater((android.view.LayoutInflater) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelper(@Nullable com.zalrelin.messenger.utils.ClickHandler Helper) {
        this.helper = Helper;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setInstruction(@Nullable CarePlanInstruction Instruction) {
        this.instruction = Instruction;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setInflater(@Nullable android.view.LayoutInflater Inflater) {
        this.inflater = Inflater;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so setters running during the pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        com.zalrelin.messenger.utils.ClickHandler helper = this.helper;
        com.zalrelin.messenger.communication.network.responses.CarePlanInstruction instruction = this.instruction;
        android.view.LayoutInflater inflater = this.inflater;
        java.lang.String instructionTitleString = null;

        // A null instruction yields a null title instead of a NullPointerException.
        if ((dirtyFlags & 0xaL) != 0) {
            // read instruction != null
            boolean instructionJavaLangObjectNull = (instruction) != (null);
            // read instruction.title
            java.lang.String instructionTitle = null;
            if(instructionJavaLangObjectNull) {
                instructionTitle = instruction.title;
            }


                // read (instruction != null) ? instruction.title : null
                instructionTitleString = ((instructionJavaLangObjectNull) ? (instructionTitle) : (null));
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // Runs when the helper, the inflater or a full invalidation is pending.
                FontUtils2.addViewsFromAdapter(this.container, helper, inflater, 1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, instructionTitleString);
        }
        // Bit 0x8 is set only by invalidateAll. The font is therefore applied on the first pass
        // and on later full invalidations, not on ordinary setter calls.
        if ((dirtyFlags & 0x8L) != 0) {

                FontUtils2.setFont(this.titleView, "roboto-medium");
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helper
        flag 1 (0x2L): instruction
        flag 2 (0x4L): inflater
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
