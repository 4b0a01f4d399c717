/*
 * Realm accessor pairs, realmGet$ and realmSet$, for a Park record: an int id and five string
 * fields, public_code, primary_code, wybm, car_code and name.
 */
package io.realm;

public interface ParkRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$public_code();
    public void realmSet$public_code(String value);
    public String realmGet$primary_code();
    public void realmSet$primary_code(String value);
    public String realmGet$wybm();
    public void realmSet$wybm(String value);
    public String realmGet$car_code();
    public void realmSet$car_code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
