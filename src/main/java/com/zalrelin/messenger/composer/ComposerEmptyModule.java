/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zalrelin.messenger.composer;

public final class ComposerEmptyModule {
}
