package app.reflection;

import app.image.options.InboxGroupBaseModel;

import java.lang.reflect.Method;

class DefiningClassLoader extends ClassLoader {
  /**
   * Shares its name with the parameter of loadClass below, which shadows it there.
   */
  private static final String className = InboxGroupBaseModel.class.getName();
  private static final Class<?>[] parameterTypes = new Class<?>[] {
          String.class, byte[].class, int.class, int.class
  };

  DefiningClassLoader(ClassLoader parent) {
    super(parent);
  }

  // Defines the class in the parent loader through reflection; falls back to this loader.
  Class<?> defineClass2(String className, byte[] classBytes) throws ClassFormatError {
    try {
      Method method = ClassLoader.class.getDeclaredMethod("defineClass", parameterTypes);
      method.setAccessible(true);
      // Any failure lands in the catch, including errors from defineClass itself, which invoke
      // wraps, and retries in this loader.
      return (Class<?>) method.invoke(getParent(), className, classBytes, 0, classBytes.length);
    } catch (Exception ignore) {
      return defineClass(className, classBytes, 0, classBytes.length);
    }
  }

  // Hands out the already loaded class instead of loading a second copy.
  @Override
  protected synchronized Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
    // The qualified name is required because the parameter shadows the static field.
    if (className.equals(DefiningClassLoader.className)) {
      return InboxGroupBaseModel.class;
    }

    return super.loadClass(className, resolve);
  }
}
