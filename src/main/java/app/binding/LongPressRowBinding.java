/*
 * Abstract binding for a list row: a root LinearLayout holding an avatar, a
 * LongPressConstraintLayout content area and name, time and preview texts. It also carries a
 * bindable ImageRequest imageModel for subclasses to apply. The constructor only stores the views
 * it is given, after the base ViewDataBinding is set up. There is no inflate helper, so a concrete
 * subclass builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class LongPressRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LongPressConstraintLayout contentLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView previewText;
    @Bindable
    protected ImageRequest imageModel;

    protected LongPressRowBinding(Object component, View root, int localFieldCount,
            LinearLayout rootLayout,
            ImageView avatar,
            TextView nameText,
            LongPressConstraintLayout contentLayout,
            TextView timeText,
            TextView previewText) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.previewText = previewText;
    }
}
