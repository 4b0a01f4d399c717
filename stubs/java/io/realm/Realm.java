// Stand-in for the Realm database library: an in-memory object store, written from this app's callers.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Realm runs only on its native library, never on a JVM; this keeps the objects in memory instead.
 * Stores are kept per configuration name in a static map, so every {@link #getInstance} with the
 * same name in one process sees the same data. Nothing survives the process: a store is created
 * empty at the configured schema version, so the migration only runs if the same process opens a
 * store again with a higher schema version.
 * <p>
 * Storing keeps the given instance (it is not copied): copyToRealm returns the object it was
 * given, and later reads return that same object. As in Realm, stores and deletes are made between
 * beginTransaction and commitTransaction; they take effect at once.
 */
public class Realm {
    private static Context applicationContext;
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Remembers the application context; must come before {@link #getInstance}. The store is in
     * memory, so it needs no files.
     */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * Opens the store named by the configuration, creating it empty on first use. A store held at a
     * lower schema version than the configuration's is first handed to its migration.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        }
        if (store.schemaVersion < configuration.getSchemaVersion()) {
            if (configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(),
                        store.schemaVersion, configuration.getSchemaVersion());
            }
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        store.inTransaction = true;
    }

    public void commitTransaction() {
        store.inTransaction = false;
    }

    /** Stores the object (and the RealmObjects it refers to) and returns it. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        store.put(object);
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** As copyToRealm: a stored object with the same primary key is replaced by this one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        store.removeAll(clazz);
    }

    private void checkInTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException(
                    "Changing a Realm is only possible in a transaction: call beginTransaction() first.");
        }
    }
}
