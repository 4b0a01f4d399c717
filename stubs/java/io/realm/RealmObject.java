// Stand-in for the Realm database library: base class of the app's stored models, written from this app's callers.
package io.realm;

/**
 * Base class of the app's models. {@link Realm#copyToRealm} stores the very instance it is given
 * (not a copy), so changes made to it later are what later reads return.
 */
public abstract class RealmObject {
}
