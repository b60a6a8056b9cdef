// Stand-in for Realm's database: marks a class that implements RealmModel instead of extending RealmObject.
// The stand-in stores any RealmModel, so the mark is informational.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
}
