/*
 * A RecyclerView adapter over a single list of ListItems. Each item's getType serves as its view
 * type and selects a registered ViewCreator, which builds and binds that item's holder. Every list
 * mutator sends the matching notify call after changing the list. A creator must be registered for
 * each type before items of that type are displayed; otherwise view creation or binding throws.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keyed by view type, with at most one creator per type.
     */
    private final SparseArray<ViewCreator<? extends ListItem, ? extends RecyclerView.ViewHolder>> viewCreators;
    private final List<ListItem> items;

    public MultiTypeAdapter() {
        this.items = new ArrayList<>();
        this.viewCreators = new SparseArray<>();
    }

    public void addItem(int position, ListItem item) {
        // position must be between 0 and the current size, otherwise ArrayList throws
        // IndexOutOfBoundsException.
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    public void registerViewCreator(ViewCreator<? extends ListItem, ? extends RecyclerView.ViewHolder> creator) {
        int type = creator.getViewType();
        // Registering a second creator for the same type, for example two creators with type 3,
        // throws instead of replacing the first.
        if (viewCreators.get(type) != null) {
            throw new RuntimeException("ViewCreator already exist with this type: " + type);
        }

        viewCreators.put(type, creator);
    }

    public ListItem removeItem(int position) {
        ListItem item = items.remove(position);
        notifyItemRemoved(position);

        return item;
    }

    public void setItem(int position, ListItem item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setItems(List<ListItem> items) {
        // Copies the references into the adapter's own list, so later changes to the caller's list
        // are not seen until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = getItem(position);
        // The raw type lets the item and holder pass without a cast check here. A creator whose
        // generic types do not match the item or holder fails with a ClassCastException inside
        // bindViewHolder.
        ViewCreator creator = viewCreators.get(item.getType());

        if (creator == null) {
            // The lookup uses the item's type, although the message prints the holder.
            throw new RuntimeException("Not supported View Holder: " + holder);
        }

        creator.bindViewHolder(item, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewCreator creator = viewCreators.get(viewType);
        if (creator == null) {
            throw new RuntimeException("Not supported Item View Type: " + viewType);
        }

        // The creator must return a holder its own bindViewHolder can accept.
        return creator.createViewHolder(parent);
    }

    public interface ListItem {
        int getType();
    }

    /**
     * Base class for per-type creators; the view type is fixed at construction and is the key used
     * in registerViewCreator.
     */
    public abstract static class ViewCreator<M extends ListItem, VH extends RecyclerView.ViewHolder> {

        private final int viewType;
        private final Context context;

        public ViewCreator(Context context, int viewType) {
            this.context = context;
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

        protected Context getContext() {
            return context;
        }

        public abstract void bindViewHolder(M item, VH holder);
        public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
    }
}
