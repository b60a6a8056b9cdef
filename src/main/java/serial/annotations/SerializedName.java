package serial.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the serialized name of a field or method. Alternate names can also be
 * given for deserialization.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {

    /**
     * The serialized name.
     *
     * @return a String
     */
    String value();

    /**
     * Further names accepted for this member during deserialization.
     *
     * <p>By default, this property is an empty array.</p>
     *
     * @return an array
     */
    String[] alternate() default {};
}
