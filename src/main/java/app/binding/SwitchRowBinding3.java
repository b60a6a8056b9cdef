/*
 * Concrete binding for a switch row whose container dims when scheduling is off.
 * setScheduleEnabled or setVariable stores the flag, marks bit 0 dirty and requests a rebind, and
 * executeBindings sets the container's alpha from it. Fonts for the title, the switch and the
 * message text are applied only on a full rebind (bit 1), which invalidateAll sets and the
 * constructor triggers. dirtyFlags is shared between the setters and executeBindings under a lock
 * on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalrelin.messenger.ui.widgets.TouchInterceptingFrameLayout;
import com.zalrelin.messenger.utils.FontUtils2;

public class SwitchRowBinding3 extends BottomSheetScheduleMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    static {
        includes = null;
        viewsWithIds = null;
    }


    public SwitchRowBinding3(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so all five slots are filled from binding tags: root 0, switch 1,
        // container 2, and the two texts at 3 and 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SwitchRowBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TouchInterceptingFrameLayout) bindings[2]
            , (SwitchMaterial) bindings[1]
            , (TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scheduleSwitch.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 43 is the flag; the value is unboxed from Boolean, so null throws
        // NullPointerException.
        if (43 == variableId) {
            setScheduleEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleEnabled(boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a flag set during binding triggers another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean scheduleEnabled = this.scheduleEnabled;
        float scheduleEnabledFloat01FscheduleEnabledFloat04F = 0f;

        // Mask 0b11 matches a flag change or a full rebind. Example: false gives alpha 0.4f and
        // true gives 1f.
        if ((dirtyFlags & 0b11L) != 0) {



                if((dirtyFlags & 0b11L) != 0) {
                    if(scheduleEnabled) {
                            dirtyFlags |= 0b1000L;
                    }
                    else {
                            dirtyFlags |= 0b100L;
                    }
                }
                    // read scheduleEnabled ? 1f : .4f
                    scheduleEnabledFloat01FscheduleEnabledFloat04F = ((scheduleEnabled) ? (1f) : (0.4f));
        }

        // Only bit 1 reaches here, so a later setScheduleEnabled call on its own (flags 0b01)
        // updates the alpha without reapplying fonts.
        if ((dirtyFlags & 0b10L) != 0) {

            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.scheduleSwitch, "roboto-regular");
            FontUtils2.setFont(this.messageText, "roboto-medium");
        }
        if ((dirtyFlags & 0b11L) != 0) {

            // View.setAlpha exists from API level 11, so older builds skip it.
            if(getBuildSdkInt()>=11) { this.container.setAlpha(scheduleEnabledFloat01FscheduleEnabledFloat04F);
            }
        }
    }
}
