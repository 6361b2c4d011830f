/*
 * Wraps one election ID string as a request body.
 */
package com.cyrebex.android.models;

public class SendElectionId {
    String ElectId;

    public SendElectionId(String electId) {
        ElectId = electId;
    }
}
