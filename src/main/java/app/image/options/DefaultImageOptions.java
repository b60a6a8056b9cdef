/*
 * Concrete, package-private ImageOptions subtype with no members, returned by ImageOptions.create.
 */
package app.image.options;

class DefaultImageOptions extends ImageOptions {
}
