/*
 * Chained setter contract for the tags row, implemented by TagsModel; each call returns the
 * builder.
 */
package app.contact.detail2;

import com.airbnb.epoxy.OnModelClickListener;

import java.util.List;

public interface TagsModelBuilder {
    TagsModelBuilder tags(List<String> tags);

    TagsModelBuilder setKey(CharSequence charSequence);

    TagsModelBuilder onTap(OnModelClickListener<TagsModel, ContactTagsModel.Holder> listener);
}
