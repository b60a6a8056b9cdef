/*
 * Empty concrete subclass of InboxGroupBaseModel that adds no fields or methods.
 */
package app.image.options;

public class InboxGroupModelImpl extends InboxGroupBaseModel {
}
