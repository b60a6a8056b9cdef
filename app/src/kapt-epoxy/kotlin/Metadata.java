// Build plumbing, for Epoxy's kapt run only (never compiled into the app): kotlin.Metadata as a plain Java
// annotation. Epoxy's processor (Room xprocessing 2.6.0, kotlinx-metadata 0.6.0) reads the annotations of
// Epoxy's own Kotlin classes (ModelGroupHolder, ...), and with them the metadata of kotlin.Metadata itself,
// which kotlin-stdlib 2.2 writes in a version it can't read ("unsupported metadata kind: null"). As a
// source file this declaration stands in for the stdlib's class during that run and carries no metadata.
package kotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Metadata {
    int k() default 1;
    int[] mv() default {};
    int[] bv() default {};
    String[] d1() default {};
    String[] d2() default {};
    String xs() default "";
    String pn() default "";
    int xi() default 0;
}
