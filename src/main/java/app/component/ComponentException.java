/*
 * Checked exception for component setup, built from a message and optionally a causing exception.
 */
package app.component;

public class ComponentException extends Exception {

    public ComponentException(String message) {
        super(message);
    }

    public ComponentException(String message, Exception cause) {
        super(message, cause);
    }
}
