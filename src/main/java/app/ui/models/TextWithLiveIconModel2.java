/*
 * Epoxy model for a text row with a live icon, laid out with item_text_with_live_icon. Chained
 * setters fill in the item text, an icon URL, a text size in sp and a tap callback, plus a bound
 * listener that handlePostBind calls with the holder and index each time the row is bound. It
 * implements no builder interface, so its setters are plain public methods. Its id can be built
 * from one or more text keys through setKeys. equals and hashCode compare the text, URL,
 * transition name, size and the presence of the tap and listeners.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class TextWithLiveIconModel2 extends TextWithLiveIconModel implements GeneratedModel<TextWithLiveIconModel.Holder> {
    /**
     * Assigned only in setOnVisibilityChanged and called by handlePostBind after each bind. equals
     * sees only whether it is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<TextWithLiveIconModel2, TextWithLiveIconModel.Holder> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Optional OnModelUnboundListener that runs at the end of unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<TextWithLiveIconModel2, TextWithLiveIconModel.Holder> boundListener_epoxyGeneratedModel;

    /**
     * No work runs before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder objects, TextWithLiveIconModel.Holder object, int index) {
    }

    /**
     * Returns this class so the chain can go on to the text and icon setters.
     */
    @Override
    public TextWithLiveIconModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_text_with_live_icon;
    }

    /**
     * The id comes from the base id(CharSequence, CharSequence...), which folds all keys into one
     * long. The same keys in the same order give the same id.
     */
    public TextWithLiveIconModel2 setKeys(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    /**
     * The URL is stored through setLabel and read back with getLabel in equals, hashCode and
     * toString. toString prints it as iconUrl.
     */
    public TextWithLiveIconModel2 setIconUrl(String iconUrl) {
        this.onMutation();
        super.setLabel(iconUrl);
        return this;
    }

    /**
     * itemText is written straight to the inherited field after onMutation.
     */
    public TextWithLiveIconModel2 itemText(String itemText) {
        this.onMutation();
        this.itemText = itemText;
        return this;
    }

    /**
     * Stores the bound listener after onMutation, and null removes it. Because equals compares
     * only its presence, setting or clearing the listener makes the model differ from a copy
     * without one, but swapping one listener for another does not.
     */
    public TextWithLiveIconModel2 setOnVisibilityChanged(
            com.airbnb.epoxy.OnModelBoundListener<TextWithLiveIconModel2, TextWithLiveIconModel.Holder> onVisibilityChanged) {
        this.onMutation();
        this.visibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
        return this;
    }

    /**
     * Reads the listener into a local once, then calls it with this model, the holder and the
     * index. Nothing happens when none is set.
     */
    @Override
    public void handlePostBind(TextWithLiveIconModel.Holder object, int index) {
        com.airbnb.epoxy.OnModelBoundListener<TextWithLiveIconModel2, TextWithLiveIconModel.Holder> listener =
                this.visibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, index);
        }
    }

    /**
     * A null listener clears the base tap. Any other listener is wrapped as a view click handler
     * and passed to the base setOnTap.
     */
    public TextWithLiveIconModel2 setOnTap(OnModelClickListener<TextWithLiveIconModel2, TextWithLiveIconModel.Holder> onTap) {
        this.onMutation();
        if (onTap == null) {
            super.setOnTap(null);
        } else {
            super.setOnTap(new WrappedEpoxyModelClickListener<>(onTap));
        }
        return this;
    }

    /**
     * Prints the URL under the name iconUrl and the size under the name textSizeSp, then appends
     * the base string.
     */
    @Override
    public String toString() {
        return "TextWithLiveIconHolder_{"
                + "itemText=" + this.itemText
                + ", iconUrl=" + this.getLabel()
                + ", transitionName=" + this.getTransitionName()
                + ", textSizeSp=" + this.getTextSize()
                + ", onTap=" + this.getOnTap()
                + "}" + super.toString();
    }

    /**
     * Takes a Float, so null is allowed. equals compares with Float.equals, under which null
     * matches only null, and 0.0f and -0.0f count as different.
     */
    public TextWithLiveIconModel2 setTextSizeSp(Float textSizeSp) {
        this.onMutation();
        super.setTextSize(textSizeSp);
        return this;
    }


    /**
     * Checks identity, type and base fields first. Next come listener presence and the null-safe
     * content fields. The tap comes last and is compared by presence only.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextWithLiveIconModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextWithLiveIconModel2 that = (TextWithLiveIconModel2)o;
        if ((visibilityChangedListener_epoxyGeneratedModel == null)
                != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((boundListener_epoxyGeneratedModel == null)
                != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.itemText != null ? !this.itemText.equals(that.itemText) : that.itemText != null) {
            return false;
        }
        if (this.getLabel() != null ? !this.getLabel().equals(that.getLabel())
                : that.getLabel() != null) {
            return false;
        }
        if (this.getTransitionName() != null ? !this.getTransitionName().equals(that.getTransitionName())
                : that.getTransitionName() != null) {
            return false;
        }
        if (this.getTextSize() != null ? !this.getTextSize().equals(that.getTextSize())
                : that.getTextSize() != null) {
            return false;
        }
        if ((this.getOnTap() == null) != (that.getOnTap() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same terms as equals, so equal models hash alike. A set tap adds 1 as the final
     * term, and an unset one adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        // two further listener slots that always contribute 0
        result = 961 * result;
        result = 31 * result + (this.itemText != null ? this.itemText.hashCode() : 0);
        result = 31 * result + (this.getLabel() != null ? this.getLabel().hashCode() : 0);
        result = 31 * result + (this.getTransitionName() != null ? this.getTransitionName().hashCode() : 0);
        result = 31 * result + (this.getTextSize() != null ? this.getTextSize().hashCode() : 0);
        result = 31 * result + (this.getOnTap() != null ? 1 : 0);
        return result;
    }

    /**
     * The base unbind runs first, then the unbound listener if one is present.
     */
    @Override
    public void unbind(TextWithLiveIconModel.Holder holder) {
        super.unbind(holder);
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns an empty holder. Epoxy attaches it to the inflated view before the first bind.
     */
    @Override
    protected TextWithLiveIconModel.Holder createNewHolder(ViewParent parent) {
        return new TextWithLiveIconModel.Holder();
    }
}
