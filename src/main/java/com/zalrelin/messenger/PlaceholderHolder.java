/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalrelin.messenger;

public final class PlaceholderHolder {
}
