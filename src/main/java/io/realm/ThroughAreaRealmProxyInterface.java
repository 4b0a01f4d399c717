/*
 * Realm accessor pairs for a ThroughArea record: cert_id and userId, the company, address and
 * true_name strings, house, seat and room details, and an int status.
 */
package io.realm;

public interface ThroughAreaRealmProxyInterface {
    public int realmGet$cert_id();
    public void realmSet$cert_id(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * house and seat each pair an int id with a string name, while room_num is a bare int.
     */
    public int realmGet$house_id();
    public void realmSet$house_id(int value);
    public String realmGet$house_name();
    public void realmSet$house_name(String value);
    public int realmGet$seat_id();
    public void realmSet$seat_id(int value);
    public String realmGet$seat_name();
    public void realmSet$seat_name(String value);
    public int realmGet$room_num();
    public void realmSet$room_num(int value);
    public String realmGet$true_name();
    public void realmSet$true_name(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
}
