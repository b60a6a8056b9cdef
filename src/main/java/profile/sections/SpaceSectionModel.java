/*
 * Extends BaseSpaceSectionModel with the Epoxy generated-model plumbing for a spacer row whose
 * only state is whether it draws a divider. It implements SpaceSectionModelBuilder and narrows
 * each builder return type to this class, so chained setters keep the concrete type. Setters call
 * onMutation before writing. The listener set through setOnBindListener is invoked from
 * handlePostBind, and equals and hashCode add listener presence and the divider flag to the base
 * result.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SpaceSectionModel extends BaseSpaceSectionModel
        implements com.airbnb.epoxy.GeneratedModel<BaseSpaceSectionModel.SpaceSectionHolder>,
        SpaceSectionModelBuilder {
    private OnModelBoundListener<SpaceSectionModel, BaseSpaceSectionModel.SpaceSectionHolder> onBindListener_Epoxy_Controller;
    private OnModelUnboundListener<SpaceSectionModel, BaseSpaceSectionModel.SpaceSectionHolder> onUnbindListener_Epoxy_Controller;

    @Override
    public void handlePostBind(BaseSpaceSectionModel.SpaceSectionHolder target, int position) {
        // A single read keeps the null check and the call on the same listener.
        OnModelBoundListener<SpaceSectionModel, BaseSpaceSectionModel.SpaceSectionHolder> listener = onBindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelBound(this, target, position);
        }
    }

    @Override
    public void unbind(BaseSpaceSectionModel.SpaceSectionHolder target) {
        super.unbind(target);
        OnModelUnboundListener<SpaceSectionModel, BaseSpaceSectionModel.SpaceSectionHolder> listener = onUnbindListener_Epoxy_Controller;
        if (listener != null) {
            listener.onModelUnbound(this, target);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BaseSpaceSectionModel.SpaceSectionHolder target, int position) {
    }

    @Override
    public SpaceSectionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceSectionModel setId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceSectionModel setOnBindListener(OnModelBoundListener<SpaceSectionModel, BaseSpaceSectionModel.SpaceSectionHolder> onBindListener) {
        // onMutation runs before the listener is stored, as in the other setters, and passing null
        // clears it.
        this.onMutation();
        this.onBindListener_Epoxy_Controller = onBindListener;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpaceSectionModel)) return false;
        if (!super.equals(o)) return false;
        SpaceSectionModel that = (SpaceSectionModel) o;
        if ((onBindListener_Epoxy_Controller == null) != (that.onBindListener_Epoxy_Controller == null))
            return false;
        if ((onUnbindListener_Epoxy_Controller == null) != (that.onUnbindListener_Epoxy_Controller == null))
            return false;
        // The divider flag is compared by value, while listeners count only by presence.
        if (getDrawDivider() != that.getDrawDivider()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_Epoxy_Controller != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_Controller != null ? 1 : 0);
        // two slots that are always empty in this model
        result = 31 * 31 * result;
        // The flag adds 1 or 0 after the 31*31 step. With a base hash of 1, no listeners and the
        // divider on, the result is 31*923521+1 = 28629152.
        result = 31 * result + (getDrawDivider() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SectionSpace_{" +
                "drawDivider=" + getDrawDivider() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_space;
    }

    @Override
    protected BaseSpaceSectionModel.SpaceSectionHolder createNewHolder(ViewParent parent) {
        return new BaseSpaceSectionModel.SpaceSectionHolder();
    }

    @Override
    public SpaceSectionModel setDrawDivider(boolean drawDivider) {
        this.onMutation();
        // The value is written through the base updateDrawDivider; this override calls onMutation
        // first and returns this class for chaining.
        super.updateDrawDivider(drawDivider);
        return this;
    }

}
