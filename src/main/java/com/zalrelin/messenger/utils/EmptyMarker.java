/*
 * Empty final class with no members or behaviour.
 */
package com.zalrelin.messenger.utils;

public final class EmptyMarker {}
