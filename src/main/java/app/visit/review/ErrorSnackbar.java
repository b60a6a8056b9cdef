/*
 * Epoxy group model that extends VisitReviewSubtimesGroupModel, adding optional bind and unbind
 * listeners and fluent setters that return this same instance. On binding, handlePreBind does
 * nothing and handlePostBind notifies the bind listener with the position. On unbinding, the
 * parent's unbind runs first and the unbind listener is notified afterwards. Equality and hash
 * code add only whether each listener is set, not which listener it is, to the parent's values.
 */
package app.visit.review;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public class ErrorSnackbar extends VisitReviewSubtimesGroupModel implements GeneratedModel<ModelGroupHolder> {
    private OnModelBoundListener<ErrorSnackbar, ModelGroupHolder> onBindListener;
    private OnModelUnboundListener<ErrorSnackbar, ModelGroupHolder> onUnbindListener;

    public ErrorSnackbar(List<? extends com.airbnb.epoxy.EpoxyModel<?>> models) {
        super(models);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelView, ModelGroupHolder subItemsGroup, int position) {}

    @Override
    public ErrorSnackbar id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The title is passed to super.id, so the title itself becomes the model id and two groups
     * with the same title get the same id.
     */
    public ErrorSnackbar setTitle(CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public ErrorSnackbar layout(int spanSizeOverride) {
        super.layout(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ErrorSnackbar)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ErrorSnackbar that = (ErrorSnackbar) o;
        // Compares only whether each listener is present, so two models holding different non-null
        // listeners still count as equal.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        return result;
    }

    @Override
    public String toString() {
        return "SubitemsGroup_{}"
                + super.toString()
                ;
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        // The parent unbind completes before the listener is told, so the listener sees the holder
        // already unbound.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(ModelGroupHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
    }
}
