package serial.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configures whether an annotated field takes part in serialization and
 * deserialization. Both are enabled by default.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializationFlags {
    /**
     * Whether the field is serialized.
     *
     * @return a boolean value
     */
    boolean serialize() default true;

    /**
     * Whether the field is deserialized.
     *
     * @return a boolean value
     */
    boolean deserialize() default true;
}
