/*
 * Holds three Markwon Prop keys, each built from a string name, for an image's destination, link
 * flag and size.
 */
package app.image.options;

import io.noties.markwon.Prop;

public abstract class ImageOptionKeys {

    public final static Prop<String> destination = Prop.of("image-destination");

    public final static Prop<Boolean> replacementTextIsLink = Prop.of("image-replacement-text-is-link");

    public final static Prop<Object> size = Prop.of("image-size");
}
