/*
 * Feature switch whose check always reports add-number as enabled.
 */
package com.zalrelin.messenger.ralriRo.addNumber;

public final class AddNumberFlags {

    public static boolean isEnabled() {
        return true;
    }
}
