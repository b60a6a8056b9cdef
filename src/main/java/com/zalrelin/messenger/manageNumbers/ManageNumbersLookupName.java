/*
 * Keeps a class-name string in a mutable public static field.
 */
package com.zalrelin.messenger.manageNumbers;

public final class ManageNumbersLookupName {
  public static String className = "com.zalrelin.messenger.manageNumbers.w";
}
