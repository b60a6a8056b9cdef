/*
 * Epoxy model for a row with a title and subtitle, laid out with item_title_subtitle. Chained
 * setters, each run after onMutation, fill in the title and subtitle fields, a nullable title
 * color, a main tap and a separate more tap. equals and hashCode compare these values and count
 * both taps by presence only. The bound and unbound listeners held here run after bind and at the
 * end of unbind.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class TitleSubtitleModel extends TitleSubtitleItem implements GeneratedModel<TitleSubtitleItem.TitleSubtitleHolder>, TitleSubtitleModelBuilder {
    /**
     * Optional OnModelBoundListener that handlePostBind calls with the holder and index. equals
     * sees only whether it is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<TitleSubtitleModel, TitleSubtitleItem.TitleSubtitleHolder> visibilityChangedListener_epoxyGeneratedModel;

    /**
     * Optional OnModelUnboundListener that unbind calls after the base unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<TitleSubtitleModel, TitleSubtitleItem.TitleSubtitleHolder> boundListener_epoxyGeneratedModel;

    /**
     * Returns this class so the chain can go on to title, subtitle and the taps.
     */
    @Override
    public TitleSubtitleModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The key is hashed into the long id by the base id(CharSequence), so equal keys give equal
     * ids.
     */
    @Override
    public TitleSubtitleModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The main tap is stored in onTap; null clears it.
     */
    @Override
    public TitleSubtitleModel setOnTap(OnModelClickListener<TitleSubtitleModel, TitleSubtitleItem.TitleSubtitleHolder> onTap) {
        // onMutation comes first. A non-null listener is wrapped as a view click handler before
        // being stored.
        this.onMutation();
        if (onTap == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener<>(onTap);
        }
        return this;
    }

    /**
     * The more tap is stored through the base setOnMoreTap rather than a field. null clears it,
     * and any other listener is wrapped first.
     */
    @Override
    public TitleSubtitleModel setOnTapMore(OnModelClickListener<TitleSubtitleModel, TitleSubtitleItem.TitleSubtitleHolder> onTapMore) {
        this.onMutation();
        if (onTapMore == null) {
            super.setOnMoreTap(null);
        } else {
            super.setOnMoreTap(new WrappedEpoxyModelClickListener<>(onTapMore));
        }
        return this;
    }

    /**
     * subtitle and title are written straight to the inherited fields and compared null-safely in
     * equals.
     */
    @Override
    public TitleSubtitleModel subtitle(String subtitle) {
        this.onMutation();
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public TitleSubtitleModel title(String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    /**
     * The title color is stored through setTextColor and read back with getTextColor. Because it
     * is an Integer, null is allowed, and equals treats null as different from any color.
     */
    @Override
    public TitleSubtitleModel setTitleColor(Integer titleColor) {
        this.onMutation();
        super.setTextColor(titleColor);
        return this;
    }

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_title_subtitle;
    }

    /**
     * Checks identity, type and base fields first. Next come listener presence, then title,
     * subtitle and color compared null-safely. Last come both taps, compared by presence only, so
     * replacing one set callback with another keeps the models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleSubtitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleSubtitleModel that = (TitleSubtitleModel)o;
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null)
                != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.boundListener_epoxyGeneratedModel == null)
                != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }
        if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        if (this.getTextColor() != null ? !this.getTextColor().equals(that.getTextColor())
                : that.getTextColor() != null) {
            return false;
        }
        if ((this.onTap == null)
                != (that.onTap == null)) {
            return false;
        }
        if ((this.getOnMoreTap() == null)
                != (that.getOnMoreTap() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals term by term. For example, two models that differ only in whether a more tap
     * is set hash exactly 1 apart, because that is the last term added.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        // two further listener slots that always contribute 0
        result = 961 * result;
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.getTextColor() != null ? this.getTextColor().hashCode() : 0);
        result = 31 * result + (this.onTap != null ? 1 : 0);
        result = 31 * result + (this.getOnMoreTap() != null ? 1 : 0);
        return result;
    }

    /**
     * Prints the color under the name titleColor and the more tap under the name onTapMore, then
     * appends the base string.
     */
    @Override
    public String toString() {
        return "TitleSubtitleHolder_{"
                + "title=" + this.title
                + ", subtitle=" + this.subtitle
                + ", titleColor=" + this.getTextColor()
                + ", onTap=" + this.onTap
                + ", onTapMore=" + this.getOnMoreTap()
                + "}" + super.toString();
    }

    /**
     * The base unbind runs first, then the unbound listener if one is present.
     */
    @Override
    public void unbind(TitleSubtitleHolder holder) {
        super.unbind(holder);
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns an empty holder. Epoxy attaches it to the inflated view before the first bind.
     */
    @Override
    protected TitleSubtitleHolder createNewHolder(ViewParent parent) {
        return new TitleSubtitleHolder();
    }

    /**
     * Runs after bind and passes this model, the holder and the index to the bound listener, if
     * one is set.
     */
    @Override
    public void handlePostBind(TitleSubtitleHolder object, int index) {
        com.airbnb.epoxy.OnModelBoundListener<TitleSubtitleModel, TitleSubtitleHolder> listener =
                this.visibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, index);
        }
    }

    /**
     * No work runs before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder objects, TitleSubtitleHolder object, int index) {
    }
}
