/*
 * Hilt_EditNormeMex casts its component to this type and calls injectEditNormeMex on first attach.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit;

public interface EditNormeMexInjector {
    void injectEditNormeMex(EditNormeMex editNormeMex);
}
