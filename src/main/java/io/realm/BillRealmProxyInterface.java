/*
 * Accessor pairs, realmGet$ and realmSet$, for a Bill's Realm fields: a long id, name and code
 * strings, and an int type.
 */
package io.realm;

public interface BillRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
