/*
 * Epoxy model for a divider row with no content fields of its own: it inflates
 * item_section_divider, makes a fresh SectionDividerHolder per view and forwards bind and unbind
 * events to optional listeners. equals and hashCode add only whether each listener is set to the
 * superclass result. It also implements SectionDividerModelBuilder, whose id setter it overrides
 * to return this type.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SectionDividerModel2 extends SectionDividerModel implements GeneratedModel<SectionDividerModel.SectionDividerHolder>, SectionDividerModelBuilder {
    /**
     * OnModelBoundListener called from handlePostBind.
     */
    private OnModelBoundListener<SectionDividerModel2, SectionDividerModel.SectionDividerHolder> clickListener;
    /**
     * OnModelUnboundListener called from unbind.
     */
    private OnModelUnboundListener<SectionDividerModel2, SectionDividerModel.SectionDividerHolder> boundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_divider;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SectionDividerModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SectionDividerModel2 that = (SectionDividerModel2) o;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        // Listener identity is ignored; only whether each is set matters.
        return (boundListener == null) == (that.boundListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (boundListener != null ? 1 : 0);
        // These two zero terms add no field data and only multiply the running hash by 31 each
        // time.
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    protected SectionDividerModel.SectionDividerHolder createNewHolder(ViewParent parent) {
        return new SectionDividerModel.SectionDividerHolder();
    }

    @Override
    public void handlePostBind(SectionDividerModel.SectionDividerHolder holder, int position) {
        if (clickListener != null) {
            clickListener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SectionDividerModel.SectionDividerHolder holder, int position) {
    }

    @Override
    public SectionDividerModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SectionDividerModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "SectionDivider_{}" + super.toString();
    }

    @Override
    public void unbind(SectionDividerModel.SectionDividerHolder holder) {
        // Listener is notified only after the superclass unbind returns.
        super.unbind(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }
}
