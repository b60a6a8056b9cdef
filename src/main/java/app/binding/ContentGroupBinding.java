package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_call_event_group_sent, the sent twin of item_call_event_group_received: the same
 * views and variables as ListItemBinding2.
 */
public class ContentGroupBinding extends ListItemBinding2 {

    public ContentGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
