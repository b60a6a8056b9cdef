/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.compose.animation.core;

public final class b1_2 {
}
