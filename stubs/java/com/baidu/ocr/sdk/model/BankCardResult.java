// Stand-in for the Baidu OCR SDK: what reading a bank card gives. The stand-in cannot read a
// card, so it never makes one.
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    private final String mBankCardNumber;
    private final String mBankName;
    private final String mBankCardType;

    public BankCardResult(String bankCardNumber, String bankName, String bankCardType) {
        mBankCardNumber = bankCardNumber;
        mBankName = bankName;
        mBankCardType = bankCardType;
    }

    public String getBankCardNumber() {
        return mBankCardNumber;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankCardType() {
        return mBankCardType;
    }
}
