/*
 * Epoxy model for a linear progress row bound to item_linear_progress on the ContentBindingModel
 * base. Beyond the base, the only state equals and hashCode compare is the draw-divider flag and
 * whether the bound and unbound listeners are set. handlePostBind and unbind forward to those
 * listeners when present. Ids come from id(long) or from a key string through setKey.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class LoadingModel extends ContentBindingModel implements GeneratedModel<ContentBindingModel.Holder>, LinearProgressModelBuilder {
    private OnModelBoundListener<LoadingModel, Holder> onBoundListener;
    private OnModelUnboundListener<LoadingModel, Holder> onUnboundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_linear_progress;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LoadingModel loadingModel = (LoadingModel) obj;
        if ((this.onBoundListener == null) != (loadingModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (loadingModel.onUnboundListener == null)) {
            return false;
        }
        // The divider flag is read from the base through isDrawDivider, so a change made there
        // makes the models unequal.
        if (isDrawDivider() != loadingModel.isDrawDivider()) {
            return false;
        }
        return true;
    }

    /**
     * Example: base hash 1, no listeners, divider drawn: prefix is (1*31 + 0)*31 = 961, times
     * 29791 gives 28629151, plus 1 gives 28629152.
     */
    public int hashCode() {
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        return ((unbound + prefix) * 29791) + (isDrawDivider() ? 1 : 0);
    }

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        return new Holder();
    }

    @Override
    public LoadingModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Prints only the divider flag, then the base toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinearProgressHolder_{");
        sb.append("drawDivider=");
        sb.append(isDrawDivider());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Called after bind; the position goes to the listener untouched.
     */
    @Override
    public void handlePostBind(Holder holder, int i) {
        if (this.onBoundListener != null) {
            this.onBoundListener.onModelBound(this, holder, i);
        }
    }

    @Override
    public LoadingModel setKey(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Base cleanup goes through unbindHolder first, then the unbound listener gets the same
     * holder.
     */
    @Override
    public void unbind(Holder holder) {
        super.unbindHolder(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, holder);
        }
    }
}
