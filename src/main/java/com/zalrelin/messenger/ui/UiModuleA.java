/*
 * Empty final class with no members; it only declares the type.
 */
package com.zalrelin.messenger.ui;

public final class UiModuleA {
}
