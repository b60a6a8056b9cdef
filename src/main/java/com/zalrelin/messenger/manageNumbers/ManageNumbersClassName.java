/*
 * Holds a class-name string in a public, non-final static field.
 */
package com.zalrelin.messenger.manageNumbers;

public final class ManageNumbersClassName {
  public static String className = "com.zalrelin.messenger.manageNumbers.w";
}
