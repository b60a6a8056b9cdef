/*
 * Final subclass of AutoRepliesViewModel that adds only a no-argument constructor.
 */
package app.model;

public final class ModelImpl extends AutoRepliesViewModel {
    public ModelImpl() {
        super();
    }
}
