/*
 * Candidate record with string details, a display title, a resume, a film name and a client-side
 * vote count. The only declared constructor copies another instance field by field, so a copy can
 * have its count changed without touching the source. Setters exist only for the count, title and
 * resume, and the count setter never stores a negative value. Display helpers build a full name
 * and an "n/max" vote label from the stored fields.
 */
package com.cyrebex.android.models;

import java.io.Serializable;

public class CandidateModel implements Serializable {

    /**
     * Every string starts as "" rather than null, so the getters and getFullName return empty text
     * for unset values unless something assigns null.
     */
    String CandidateID = "", CreateDate = "", FirstName = "", LastName = "", NationalCode = "", CandidateCode = "", BirthDate = "",
            GenderID = "", Picture = "", CandidateElectionPlans = "", EducationField = "", WorkExperience = ""
            , EducationLevelTitle = "", BirthPlace = "";
    /**
     * Vote count kept on the client; it starts at 0, and setClientVoteNumber keeps it at zero or
     * above.
     */
    int clientVoteNumber = 0;
    String CandidateTitle = "";
    String FilmName = "";
    String CandidateResume = "";

    /**
     * Copies every field, including the vote count; the strings are immutable, so sharing the
     * references is enough. A null argument throws NullPointerException on the first field read.
     */
    public CandidateModel(CandidateModel m) {
        CandidateID = m.CandidateID;
        CreateDate = m.CreateDate;
        FirstName = m.FirstName;
        LastName = m.LastName;
        NationalCode = m.NationalCode;
        CandidateCode = m.CandidateCode;
        BirthDate = m.BirthDate;
        GenderID = m.GenderID;
        Picture = m.Picture;
        CandidateElectionPlans = m.CandidateElectionPlans;
        EducationField = m.EducationField;
        WorkExperience = m.WorkExperience;
        EducationLevelTitle = m.EducationLevelTitle;
        BirthPlace = m.BirthPlace;
        clientVoteNumber = m.clientVoteNumber;
        CandidateTitle = m.CandidateTitle;
        CandidateResume = m.CandidateResume;
        FilmName = m.FilmName;
    }

    public int getClientVoteNumber() {
        return clientVoteNumber;
    }

    public void setClientVoteNumber(int clientVoteNumber) {
        this.clientVoteNumber = clientVoteNumber;
        // The value is stored first and then reset to 0 if it is negative, so passing -3 leaves
        // the count at 0 while 4 stays 4.
        if (clientVoteNumber < 0) this.clientVoteNumber = 0;
    }

    public String getCandidateResume() {
        return CandidateResume;
    }

    /**
     * Returns the FilmName field; the getter name differs from the field name.
     */
    public String getCandidateFilm() {
        return FilmName;
    }

    public void setCandidateResume(String candidateResume) {
        CandidateResume = candidateResume;
    }

    public String getCandidateTitle() {
        return CandidateTitle;
    }

    public void setCandidateTitle(String candidateTitle) {
        CandidateTitle = candidateTitle;
    }

    /**
     * Joins the two names with one space; when both are "", the result is a single space.
     */
    public String getFullName() {
        return FirstName + " " + LastName;
    }


    public String getCandidateID() {
        return CandidateID;
    }

    public String getCandidateCode() {
        return CandidateCode;
    }

    public String getPicture() {
        return Picture;
    }

    /**
     * Formats the stored count over the given maximum, e.g. a count of 2 with maxVotes 5 gives
     * "2/5".
     */
    public String getVoteNumber(int maxVotes) {
        return clientVoteNumber + "/" + maxVotes;
    }


    public String getCreateDate() {
        return CreateDate;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getGenderID() {
        return GenderID;
    }

    public String getCandidateElectionPlans() {
        return CandidateElectionPlans;
    }

    public String getEducationField() {
        return EducationField;
    }

    public String getWorkExperience() {
        return WorkExperience;
    }

    public String getEducationLevelTitle() {
        return EducationLevelTitle;
    }

    public String getBirthPlace() {
        return BirthPlace;
    }
}
