/*
 * Read-only holder for four count values and a token status, all kept as strings, with one getter
 * for each field.
 */
package com.cyrebex.android.models;

public class BadgeCountModel {
    /**
     * No constructor or setter assigns these fields here, so they stay null unless set from
     * outside this class.
     */
    String ElectionInpersonCount, ElectionNonInPersonCount, SurveyCount, WebinarCount
            , TokenStatus;

    public String getElectionInpersonCount() {
        return ElectionInpersonCount;
    }

    public String getElectionNonInPersonCount() {
        return ElectionNonInPersonCount;
    }

    public String getSurveyCount() {
        return SurveyCount;
    }

    public String getWebinarCount() {
        return WebinarCount;
    }

    public String getTokenStatus() {
        return TokenStatus;
    }
}
