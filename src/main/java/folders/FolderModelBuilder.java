/*
 * Declares the chained setters SavedThreadModel implements for a folder row: text, badge count,
 * description, selection and a tap listener typed to that model.
 */
package folders;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface for the folder item Epoxy model.
 */
public interface FolderModelBuilder {

    FolderModelBuilder text(String text);

    FolderModelBuilder setBadge(int count);

    FolderModelBuilder setDescription(CharSequence value);

    FolderModelBuilder setSelected(boolean isSelected);

    FolderModelBuilder setOnTapListener(
            OnModelClickListener<SavedThreadModel, FolderItemModel.FolderItemHolder> listener);
}
