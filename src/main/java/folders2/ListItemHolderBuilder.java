/*
 * Fluent setter contract for a folder row model. FolderListItemModel implements it and narrows
 * every return type to itself, so chains keep the concrete type.
 */
package folders2;

import android.content.res.ColorStateList;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ListItemHolderBuilder {
    ListItemHolderBuilder setBadge(int int_archiveCount);

    ListItemHolderBuilder setEditable(boolean boolean_editable);

    ListItemHolderBuilder setTint(ColorStateList colorStateList_tint);

    ListItemHolderBuilder setText(CharSequence charSequence_title);

    /**
     * Listener type parameters are fixed to FolderListItemModel and its DraggableItemHolder, so
     * handlers receive that model and holder.
     */
    ListItemHolderBuilder setOnTap(OnModelClickListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> x0_2_onTap);

    ListItemHolderBuilder setOnBind(OnModelBoundListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> v0_2_bindListener);

    ListItemHolderBuilder setIcon(int int_icon);

    ListItemHolderBuilder setOnTapMore(OnModelClickListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> x0_2_onTapMore);

    ListItemHolderBuilder setDraggable(boolean boolean_draggable);

    /**
     * Sits beside setText; FolderListItemModel stores this title directly into its text field.
     */
    ListItemHolderBuilder text(String title);

    ListItemHolderBuilder setOnAfterBind(OnModelUnboundListener<FolderListItemModel, DraggableItemModel.DraggableItemHolder> z0_2_afterBindListener);

    ListItemHolderBuilder setNotificationEnabled(boolean boolean_enableNotifications);
}
