package app.events;

/**
 * Declares no members; an instance signals only through its type.
 */
public class OrganizationReplaced {
}
