/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.compose.foundation;

public final class f3_2 {
}
