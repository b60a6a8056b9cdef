// Stand-in for Realm's database: marks the field that identifies an object, used by copyToRealmOrUpdate
// and insertOrUpdate to find the stored object to update.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
