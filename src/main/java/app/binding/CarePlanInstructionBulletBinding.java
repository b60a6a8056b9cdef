/*
 * Binds the care plan instruction bullet layout. Callers create an instance through the static
 * inflate methods, then pass the bullet text to setText, which concrete subclasses implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class CarePlanInstructionBulletBinding extends ViewDataBinding {

    /**
     * Declared for subclasses. Nothing in this class writes it, so it stays null unless a subclass
     * assigns it.
     */
    @Nullable
    protected String text;

    protected CarePlanInstructionBulletBinding(@NonNull Object bindingComponent,
                                                           @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount
        );

    }

    @NonNull
    public static CarePlanInstructionBulletBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's process-wide default component, so callers do not need to
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarePlanInstructionBulletBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.care_plan_instruction_bullet and returns it typed as this class. When
        // attachToRoot is true the new views are added to root; otherwise root, if given, only
        // supplies layout parameters.
        return ViewDataBinding.<CarePlanInstructionBulletBinding>inflateInternal(inflater, R.layout.care_plan_instruction_bullet, root,
                attachToRoot, component)
        ;
    }

    public abstract void setText(@Nullable String text);


}
