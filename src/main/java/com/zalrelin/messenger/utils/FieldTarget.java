/*
 * A marker annotation for fields, kept at runtime so reflection can find the fields it marks.
 */
package com.zalrelin.messenger.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface FieldTarget {
}
