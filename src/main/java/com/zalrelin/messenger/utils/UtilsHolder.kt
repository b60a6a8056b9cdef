/*
 * Declares an empty class with no members, state or behavior.
 */
package com.zalrelin.messenger.utils

class UtilsHolder
