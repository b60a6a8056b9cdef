/*
 * Abstract base whose static create factory returns a new DefaultImageOptions instance.
 */
package app.image.options;

public abstract class ImageOptions {

    public static ImageOptions create() {
        return new DefaultImageOptions();
    }
}
