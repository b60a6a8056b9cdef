/*
 * Declares an empty final class here, with no fields or methods.
 */
package com.twilio.voice;

public final class z_2 {}
