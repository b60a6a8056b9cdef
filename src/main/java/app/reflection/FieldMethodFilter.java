package app.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Tests a field together with a method.
 */
public interface FieldMethodFilter {
  /**
   * Returns true when this field and method pair passes the test.
   */
  boolean matches(Field field, Method method);
}
