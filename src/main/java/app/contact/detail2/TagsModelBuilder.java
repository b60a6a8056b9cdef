package app.contact.detail2;

import com.airbnb.epoxy.x0_2;

import java.util.List;

/**
 * Chainable setup for TagsModel; every call returns the builder for the next one.
 */
public interface TagsModelBuilder {
    TagsModelBuilder tags(List<String> tags);

    TagsModelBuilder setKey(CharSequence charSequence);

    TagsModelBuilder onTap(x0_2<TagsModel, ContactTagsModel.Holder> listener);
}
