/*
 * Holds a string cid and an int vc, set once by the constructor, with no getters.
 */
package com.cyrebex.android.models;

public class CandidateListPvote {
    String cid;
    int vc;

    public CandidateListPvote(String cid, int vc) {
        this.cid = cid;
        this.vc = vc;
    }
}
