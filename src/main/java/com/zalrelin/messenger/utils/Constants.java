/*
 * An empty final class with no members or behavior.
 */
package com.zalrelin.messenger.utils;

@SuppressWarnings("unused")
public final class Constants {
}
