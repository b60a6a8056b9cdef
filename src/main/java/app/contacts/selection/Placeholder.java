/*
 * Empty final class with no members; it cannot be subclassed.
 */
package app.contacts.selection;

public final class Placeholder
{
}
