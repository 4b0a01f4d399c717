/*
 * Realm accessor pairs for a temporary payment order, with one realmGet$ and one realmSet$ method
 * per field. The fields cover record, car, parking and user identifiers, amounts, timing, token
 * and sign strings, and two int fields.
 */
package io.realm;

public interface TempPayOrderRealmProxyInterface {
    public String realmGet$recordCode();
    public void realmSet$recordCode(String value);
    public String realmGet$carNo();
    public void realmSet$carNo(String value);
    public String realmGet$parkingCode();
    public void realmSet$parkingCode(String value);
    /**
     * All money values here, actualAmount, deductionAmount and amount, are strings, so any
     * arithmetic must parse them first.
     */
    public String realmGet$actualAmount();
    public void realmSet$actualAmount(String value);
    public String realmGet$deductionAmount();
    public void realmSet$deductionAmount(String value);
    public String realmGet$dealNo();
    public void realmSet$dealNo(String value);
    public String realmGet$userCode();
    public void realmSet$userCode(String value);
    /**
     * payStyle and pay_classify are the only int fields of the order.
     */
    public int realmGet$payStyle();
    public void realmSet$payStyle(int value);
    public int realmGet$pay_classify();
    public void realmSet$pay_classify(int value);
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$amountTime();
    public void realmSet$amountTime(String value);
    public String realmGet$cardNo();
    public void realmSet$cardNo(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$sign();
    public void realmSet$sign(String value);
    public String realmGet$car_code();
    public void realmSet$car_code(String value);
    public String realmGet$car_private();
    public void realmSet$car_private(String value);
}
