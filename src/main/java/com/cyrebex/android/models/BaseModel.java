package com.cyrebex.android.models;

/**
 * The envelope of every server reply but the captcha and the crash report; fields are named after
 * the JSON keys Status, Message and Data, and T is the type of Data.
 */
public class BaseModel<T> {
    /**
     * Gson fills these fields by name, so renaming any of them breaks parsing of the reply.
     */
    boolean Status;
    String Message;
    T Data;

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
