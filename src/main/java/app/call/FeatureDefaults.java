/*
 * Declares an empty final class that has no fields or methods.
 */
package app.call;

public final class FeatureDefaults {
}
