/*
 * Fluent builder contract for an image row: each setter returns the builder so calls chain, and
 * ImageRowBuilder implements it.
 */
package app.editor.item;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.utils.ImageRequest;

public interface EditImageModelBuilder {
    EditImageModelBuilder spanSize(int i);

    EditImageModelBuilder id(CharSequence charSequence);

    EditImageModelBuilder setOnTapListener(OnModelClickListener<ImageRowBuilder, EditImageModel.EditImageHolder> listener);

    EditImageModelBuilder setImageRequest(ImageRequest imageRequest);
}
