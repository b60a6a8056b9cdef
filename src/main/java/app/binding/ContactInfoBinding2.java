/*
 * Abstract binding that exposes no views and only carries a nullable ContactInfo value for
 * subclasses. Its constructor forwards everything to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.ContactInfo;

public abstract class ContactInfoBinding2 extends ViewDataBinding {

    /**
     * Starts null. Nothing in this class assigns it.
     */
    @Nullable
    protected ContactInfo contactInfo;

    protected ContactInfoBinding2(@NonNull Object bindingComponent, @NonNull View root,
                                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount
        );

    }


}
