// Stand-in for Realm's database: the stored fields of a model class, found by reflection. Every instance
// field of the class and its superclasses below RealmObject is stored, except static, transient and
// @Ignore fields and the compiler's own ($-named) fields.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectSchema {
    private static final Map<Class<?>, ObjectSchema> SCHEMAS = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields;
    final Field primaryKey;
    private final Map<String, Field> byName = new LinkedHashMap<>();
    private final Constructor<?> constructor;

    private ObjectSchema(Class<?> type) {
        if (!RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not part of the schema: it is no RealmModel");
        }
        this.type = type;
        List<Field> found = new ArrayList<>();
        Field key = null;
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().contains("$") || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                found.add(f);
                byName.putIfAbsent(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    // Realm's annotation processor rejects a class with more than one @PrimaryKey.
                    // Here the last one found wins, starting at the class itself and moving up.
                    key = f;
                }
            }
        }
        this.fields = found;
        this.primaryKey = key;
        try {
            // Any no-argument constructor is taken, even a private one made accessible. Realm's
            // processor demands a public one.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    static ObjectSchema of(Class<?> type) {
        return SCHEMAS.computeIfAbsent(type, ObjectSchema::new);
    }

    static ObjectSchema of(Object object) {
        return of(object.getClass());
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' is no stored field of " + type.getSimpleName());
        }
        return f;
    }

    boolean hasField(String name) {
        return byName.containsKey(name);
    }

    Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyOf(Object object) {
        return primaryKey == null ? null : get(object, primaryKey);
    }
}
