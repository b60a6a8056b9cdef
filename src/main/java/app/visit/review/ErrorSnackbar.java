package app.visit.review;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.r0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;

import java.util.List;

/**
 * Model for a group of sub-item models. The bind and unbind listeners are optional and may stay
 * null.
 */
public class ErrorSnackbar extends VisitReviewSubtimesGroupModel implements GeneratedModel<r0_2> {
    private v0_2<ErrorSnackbar, r0_2> onBindListener;
    private z0_2<ErrorSnackbar, r0_2> onUnbindListener;

    public ErrorSnackbar(List<? extends com.airbnb.epoxy.u_2<?>> models) {
        super(models);
    }

    @Override
    public void z1(b0_2 modelView, r0_2 subItemsGroup, int position) {}

    @Override
    public ErrorSnackbar Q1(long id) {
        super.Q1(id);
        return this;
    }

    public ErrorSnackbar setTitle(CharSequence title) {
        super.R1(title);
        return this;
    }

    @Override
    public ErrorSnackbar W1(int spanSizeOverride) {
        super.W1(spanSizeOverride);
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
        // Only whether each listener is set is compared, not which instance, so models differing
        // just in listener objects count as equal.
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
        // Mirrors equals: a set listener adds 1 and an unset one adds 0, so equal models hash
        // alike.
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
    public void e2(r0_2 holder) {
        // The parent unbind runs before the listener sees the holder.
        super.e2(holder);
        if (onUnbindListener != null) {
            onUnbindListener.a(this, holder);
        }
    }

    @Override
    public void S(r0_2 holder, int position) {
        if (onBindListener != null) {
            onBindListener.a(this, holder, position);
        }
    }
}
