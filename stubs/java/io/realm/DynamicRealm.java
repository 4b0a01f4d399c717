// Stand-in for the Realm database library: the store as a migration sees it, written from this app's callers.
package io.realm;

/**
 * Handed to {@link RealmMigration#migrate}. The stored objects are the app's own instances of its
 * model classes, so there is no separate schema to change, and the app's migration reads nothing
 * from it.
 */
public class DynamicRealm {

    DynamicRealm() {
    }
}
