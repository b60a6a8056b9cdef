package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

/**
 * Model for the linear progress row; equality rests only on the superclass, listener presence and
 * drawDivider.
 */
public class LoadingModel extends ContentBindingModel implements c0_2<ContentBindingModel.Holder>, LinearProgressModelBuilder {
    private v0_2<LoadingModel, Holder> onBoundListener;
    private z0_2<LoadingModel, Holder> onUnboundListener;

    @Override
    protected int J1() {
        return R.layout.item_linear_progress;
    }

    @Override
    public void z1(b0_2 viewHolder, Holder holder, int i) {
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
        if (isDrawDivider() != loadingModel.isDrawDivider()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Kept in step with equals. Example: super hash 1, only onBoundListener set, drawDivider
        // true: prefix 992, result 992 * 29791 + 1 = 29552673.
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        return ((unbound + prefix) * 29791) + (isDrawDivider() ? 1 : 0);
    }

    @Override
    protected Holder j2(ViewParent viewParent) {
        return new Holder();
    }

    @Override
    public LoadingModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinearProgressHolder_{");
        sb.append("drawDivider=");
        sb.append(isDrawDivider());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void S(Holder holder, int i) {
        if (this.onBoundListener != null) {
            this.onBoundListener.a(this, holder, i);
        }
    }

    @Override
    public LoadingModel setKey(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    @Override
    public void e2(Holder holder) {
        // The superclass unbindHolder runs before the unbound listener is notified.
        super.unbindHolder(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.a(this, holder);
        }
    }
}
