/*
 * Declares an empty final class with no members or behavior.
 */
package com.zalrelin.messenger.utils;

public final class PlaceholderUtilsB {
}
