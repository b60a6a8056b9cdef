/*
 * Declares a final class with no fields or methods.
 */
package com.zalrelin.messenger.ui;

public final class EmptyPlaceholder {
}
