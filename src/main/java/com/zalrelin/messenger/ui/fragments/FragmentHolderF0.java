/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.zalrelin.messenger.ui.fragments;

public final class FragmentHolderF0 {}
