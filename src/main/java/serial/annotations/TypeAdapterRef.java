package serial.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the type adapter class to use for an annotated type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterRef {

    /**
     * Specifies the class type of the desired type adapter.
     * 
     * @return desired class of type adapter to use
     */
    Class<?> value();
    
    /**
     * Specifies whether the adapter is null-safe.
     * <p>If not specified, the adapter will be nullSafe.</p>
     * 
     * @return whether the adapter is nullSafe
     */
    boolean nullSafe() default true;
    
}
