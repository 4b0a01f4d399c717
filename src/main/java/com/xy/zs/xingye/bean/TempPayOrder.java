/*
 * Holds the fields of one payment order as a Realm-storable object: seventeen public fields, each
 * with a realmGet$/realmSet$ pair from TempPayOrderRealmProxyInterface. Every accessor only reads
 * or assigns its matching field, with no checks, conversions or defaults, so an unmanaged instance
 * acts as a plain data holder. Money values such as amount, actualAmount and deductionAmount are
 * kept as strings, so nothing here rounds or parses them; any arithmetic on them must parse them
 * first.
 */
package com.xy.zs.xingye.bean;

import io.realm.RealmObject;
import io.realm.TempPayOrderRealmProxyInterface;

/**
 * Extending RealmObject lets Realm store this type; the overridden interface methods below are the
 * accessors Realm works through for each field.
 */
public class TempPayOrder extends RealmObject implements TempPayOrderRealmProxyInterface {
    /**
     * Both int fields start at 0 when never set, and nothing in this class tells a stored 0 apart
     * from an unset value.
     */
    public int pay_classify;

    public int payStyle;
    public String parkingCode;
    public String carNo;
    /**
     * Stored as text and never parsed here, so an empty or non-numeric string passes through
     * unchanged to whoever reads it.
     */
    public String amount;
    public String actualAmount;
    public String deductionAmount;
    public String dealNo;
    public String car_private;
    public String sign;
    public String userCode;
    public String token;
    public String car_code;
    /**
     * Also kept as a string, so no time format or range is enforced by this class.
     */
    public String timestamp;
    public String amountTime;
    public String cardNo;
    public String recordCode;

    @Override
    public String realmGet$actualAmount() {
        return actualAmount;
    }

    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$amountTime() {
        return amountTime;
    }

    @Override
    public String realmGet$carNo() {
        return carNo;
    }

    @Override
    public String realmGet$car_code() {
        return car_code;
    }

    @Override
    public String realmGet$car_private() {
        return car_private;
    }

    @Override
    public String realmGet$cardNo() {
        return cardNo;
    }

    @Override
    public String realmGet$dealNo() {
        return dealNo;
    }

    @Override
    public String realmGet$deductionAmount() {
        return deductionAmount;
    }

    @Override
    public String realmGet$parkingCode() {
        return parkingCode;
    }

    @Override
    public int realmGet$payStyle() {
        return payStyle;
    }

    @Override
    public int realmGet$pay_classify() {
        return pay_classify;
    }

    @Override
    public String realmGet$recordCode() {
        return recordCode;
    }

    @Override
    public String realmGet$sign() {
        return sign;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$userCode() {
        return userCode;
    }

    @Override
    public void realmSet$actualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$amountTime(String amountTime) {
        this.amountTime = amountTime;
    }

    @Override
    public void realmSet$carNo(String carNo) {
        this.carNo = carNo;
    }

    @Override
    public void realmSet$car_code(String car_code) {
        this.car_code = car_code;
    }

    @Override
    public void realmSet$car_private(String car_private) {
        this.car_private = car_private;
    }

    @Override
    public void realmSet$cardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public void realmSet$dealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    @Override
    public void realmSet$deductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    @Override
    public void realmSet$parkingCode(String parkingCode) {
        this.parkingCode = parkingCode;
    }

    @Override
    public void realmSet$payStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    @Override
    public void realmSet$pay_classify(int pay_classify) {
        this.pay_classify = pay_classify;
    }

    @Override
    public void realmSet$recordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    @Override
    public void realmSet$sign(String sign) {
        this.sign = sign;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$userCode(String userCode) {
        this.userCode = userCode;
    }
}
