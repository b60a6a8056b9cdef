/*
 * Empty abstract base class with no members, extended by InboxGroupModelImpl.
 */
package app.image.options;

public abstract class InboxGroupBaseModel {
}
