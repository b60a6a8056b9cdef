/*
 * Empty final class; it adds a type name and nothing else.
 */
package com.zalrelin.messenger.ui;

public final class UiModuleG {
}
