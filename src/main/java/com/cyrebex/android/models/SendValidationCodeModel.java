/*
 * Request body with a validation code and a CID string, set by the constructor and changeable
 * through setters.
 */
package com.cyrebex.android.models;

public class SendValidationCodeModel {
    String ValidationCode,CID;

    public SendValidationCodeModel(String validationCode, String CID) {
        ValidationCode = validationCode;
        // The this prefix is needed because the parameter shares the field's exact name, whereas
        // validationCode differs from ValidationCode by case.
        this.CID = CID;
    }

    public String getValidationCode() {
        return ValidationCode;
    }

    public void setValidationCode(String validationCode) {
        ValidationCode = validationCode;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }
}
