// Stand-in for the Realm database library: the migration hook, written from this app's callers.
package io.realm;

/**
 * Called by {@link Realm#getInstance(RealmConfiguration)} when the schema version held by a store
 * is lower than the version in the configuration.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
