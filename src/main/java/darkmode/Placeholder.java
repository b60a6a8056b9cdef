/*
 * Declares an empty final class with no fields or methods.
 */
package darkmode;

public final class Placeholder {
}
