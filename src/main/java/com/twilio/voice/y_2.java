/*
 * Declares an empty final class in this package with no members.
 */
package com.twilio.voice;

public final class y_2 {}
