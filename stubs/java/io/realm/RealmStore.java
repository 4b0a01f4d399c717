// Stand-in for the Realm database library: the in-memory tables behind a Realm, written from this app's callers.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One named store: a table (list of instances, in the order they were stored) per model class. It
 * lives only in memory, for the life of the process: nothing is written to disk, so an app start
 * always begins with an empty store at the configured schema version.
 */
final class RealmStore {
    long schemaVersion;
    boolean inTransaction;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

    RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? Collections.<RealmObject>emptyList() : table;
    }

    /**
     * Stores the object itself, and with it every RealmObject it refers to through a field or a
     * RealmList field. A stored object of the same class with an equal primary key is replaced in
     * place; an object already stored stays where it is.
     */
    void put(RealmObject object) {
        put(object, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    private void put(RealmObject object, Set<Object> visited) {
        if (!visited.add(object)) {
            return;
        }
        Class<?> clazz = object.getClass();
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        if (indexOf(table, object) < 0) {
            int replaced = indexOfKey(table, object);
            if (replaced >= 0) {
                table.set(replaced, object);
            } else {
                table.add(object);
            }
        }
        for (Field field : modelFields(clazz)) {
            Object value = read(object, field);
            if (value instanceof RealmObject) {
                put((RealmObject) value, visited);
            } else if (value instanceof RealmList) {
                for (Object element : (RealmList<?>) value) {
                    if (element instanceof RealmObject) {
                        put((RealmObject) element, visited);
                    }
                }
            }
        }
    }

    void removeAll(Class<?> clazz) {
        tables.remove(clazz);
    }

    private static int indexOf(List<RealmObject> table, RealmObject object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /** Where a stored object with the object's primary key is, or -1 (also for a class without one). */
    private static int indexOfKey(List<RealmObject> table, RealmObject object) {
        for (Field field : modelFields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                Object key = read(object, field);
                for (int i = 0; i < table.size(); i++) {
                    if (sameValue(read(table.get(i), field), key)) {
                        return i;
                    }
                }
                return -1;
            }
        }
        return -1;
    }

    /** The instance fields of a model class and its superclasses below RealmObject. */
    static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : modelFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality as a query sees it: numbers by value whatever their boxed type, others by equals. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
