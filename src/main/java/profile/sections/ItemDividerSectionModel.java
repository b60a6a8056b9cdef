/*
 * Extends BaseDividerSectionModel with the Epoxy generated-model plumbing for a divider row that
 * adds no state of its own. It supplies the layout and a new holder and calls the optional bound
 * and unbound listeners from handlePostBind and unbind. Equality rests on the base model plus
 * whether each listener is set. It offers only the numeric id override and no setters.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class ItemDividerSectionModel extends BaseDividerSectionModel
        implements com.airbnb.epoxy.GeneratedModel<BaseDividerSectionModel.ItemDividerSectionHolder> {
    private OnModelBoundListener<ItemDividerSectionModel, BaseDividerSectionModel.ItemDividerSectionHolder> onBindListener_Epoxy_Controller;
    private OnModelUnboundListener<ItemDividerSectionModel, BaseDividerSectionModel.ItemDividerSectionHolder> onUnbindListener_Epoxy_Controller;

    @Override
    public void handlePostBind(BaseDividerSectionModel.ItemDividerSectionHolder target, int position) {
        // Reading the field once keeps the null check and the call on the same listener.
        OnModelBoundListener<ItemDividerSectionModel, BaseDividerSectionModel.ItemDividerSectionHolder> listener = onBindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelBound(this, target, position);
        }
    }

    @Override
    public void unbind(BaseDividerSectionModel.ItemDividerSectionHolder target) {
        // The base class's unbind work runs before the unbound listener fires.
        super.unbind(target);
        OnModelUnboundListener<ItemDividerSectionModel, BaseDividerSectionModel.ItemDividerSectionHolder> listener = onUnbindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelUnbound(this, target);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BaseDividerSectionModel.ItemDividerSectionHolder target, int position) {
    }

    @Override
    public ItemDividerSectionModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemDividerSectionModel)) return false;
        if (!super.equals(o)) return false;
        ItemDividerSectionModel that = (ItemDividerSectionModel) o;
        // Only presence is compared, so two different listeners still leave the models equal.
        if ((onBindListener_Epoxy_Controller == null) != (that.onBindListener_Epoxy_Controller == null))
            return false;
        if ((onUnbindListener_Epoxy_Controller == null) != (that.onUnbindListener_Epoxy_Controller == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With no fields of its own, the hash differs from the base hash only by listener presence
        // and the fixed multipliers. For example, a base hash of 1 with no listeners gives
        // 31*31*(31*(31*1)) = 923521.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_Epoxy_Controller != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_Controller != null ? 1 : 0);
        // two slots that are always empty in this model
        result = 31 * 31 * result;
        return result;
    }

    @Override
    public String toString() {
        return "SectionItemDivider_{" +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The row's view is inflated from this layout unless the model is given a different one.
        return R.layout.item_section_item_divider;
    }

    @Override
    protected BaseDividerSectionModel.ItemDividerSectionHolder createNewHolder(ViewParent parent) {
        return new BaseDividerSectionModel.ItemDividerSectionHolder();
    }

}
