/*
 * Builds one folder row for Epoxy using the item_folder layout and a FolderItemHolder. Setters
 * call onMutation() and then write superclass state. text sets the field directly, setBadge goes
 * through setCount, setSelected goes through setBold, and the tap listener is wrapped. After
 * binding, handlePostBind notifies an optional bound listener with the position. unbind notifies
 * an optional unbound listener once the superclass has released the holder. Equality covers text,
 * count, icon, bold and whether each listener is set.
 */
package folders;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class SavedThreadModel extends FolderItemModel implements GeneratedModel<FolderItemModel.FolderItemHolder>, FolderModelBuilder {
    /**
     * Invoked in handlePostBind. It affects equality only by being null or not.
     */
    private OnModelBoundListener<SavedThreadModel, FolderItemModel.FolderItemHolder> boundListener;
    /**
     * Invoked in unbind after the superclass cleanup.
     */
    private OnModelUnboundListener<SavedThreadModel, FolderItemModel.FolderItemHolder> visibilityListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_folder;
    }

    /**
     * Empty, because no work is done before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, FolderItemModel.FolderItemHolder holder, int position) {
    }

    @Override
    public SavedThreadModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The value becomes the model id through id(CharSequence). No displayed field receives it.
     */
    @Override
    public SavedThreadModel setDescription(CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public SavedThreadModel setOnTapListener(OnModelClickListener<SavedThreadModel, FolderItemModel.FolderItemHolder> listener) {
        onMutation();
        // Null clears the tap handler. Anything else is wrapped so it gets this model, its holder
        // and the click position.
        this.onTap = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public SavedThreadModel setSelected(boolean isSelected) {
        onMutation();
        // Selection is kept only as the bold flag, so the bold flag is the selected state.
        setBold(isSelected);
        return this;
    }

    @Override
    public SavedThreadModel text(String text) {
        onMutation();
        // Writes the superclass field directly, while count and bold go through their setters.
        this.text = text;
        return this;
    }

    /**
     * getIconRes is compared even though the builder has no icon setter, so a differing icon alone
     * makes two models unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SavedThreadModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SavedThreadModel that = (SavedThreadModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (getCount() != that.getCount()) {
            return false;
        }
        if (getIconRes() != that.getIconRes()) {
            return false;
        }
        if (getBold() != that.getBold()) {
            return false;
        }
        return (onTap == null) == (that.onTap == null);
    }

    /**
     * Mirrors equals. count and icon add their int values directly, so a badge of 3 adds 3. bold
     * and each listener add 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * 31 * 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (getCount());
        result = 31 * result + (getIconRes());
        result = 31 * result + (getBold() ? 1 : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        return result;
    }

    /**
     * The label names differ from the fields: badge shows the count and selected shows the bold
     * flag.
     */
    @Override
    public String toString() {
        return "FolderHolder_{"
                + "text=" + text
                + ", badge=" + getCount()
                + ", icon=" + getIconRes()
                + ", selected=" + getBold()
                + ", onTap=" + onTap
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(FolderItemModel.FolderItemHolder holder) {
        super.unbind(holder);
        if (visibilityListener != null) {
            visibilityListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public SavedThreadModel setBadge(int count) {
        onMutation();
        // Goes through the superclass setter after marking the model as changed.
        super.setCount(count);
        return this;
    }

    @Override
    protected FolderItemModel.FolderItemHolder createNewHolder(ViewParent parent) {
        // Always returns a new empty holder. The parent is not read.
        return new FolderItemModel.FolderItemHolder();
    }

    @Override
    public void handlePostBind(FolderItemModel.FolderItemHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }
}
