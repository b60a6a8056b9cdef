/*
 * Declares an empty interface, so implementing it adds no methods and only marks a type.
 */
package app.markers;

public interface LifecycleAware {
}
