/*
 * Declares the server endpoints the app calls through Retrofit, grouped into sign-up, elections,
 * records, surveys, webinars, notification badges and crash reports. Each method only builds a
 * Call, and nothing is sent until the caller runs execute or enqueue on it; a Call can be run
 * once. Every endpoint is a POST, and methods without a @Body send it with no request body. Most
 * replies are wrapped in BaseModel with the payload type as its parameter, while the captcha and
 * crash report calls return their type directly.
 */
package com.cyrebex.android.network;

import com.cyrebex.android.models.BadgeCountModel;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.models.CaptchaModel;
import com.cyrebex.android.models.CodeBaseElectionModel;
import com.cyrebex.android.models.CrashReportModel;
import com.cyrebex.android.models.ElectionModel;
import com.cyrebex.android.models.RecordDetailModel;
import com.cyrebex.android.models.RecordModel;
import com.cyrebex.android.models.SaveVotesForStocksModel;
import com.cyrebex.android.models.SaveVotesPvoteModel;
import com.cyrebex.android.models.SendElectionId;
import com.cyrebex.android.models.SendElectionIdPvote;
import com.cyrebex.android.models.SendPhoneModel;
import com.cyrebex.android.models.SendSurveyOnlineIdModel;
import com.cyrebex.android.models.SendSurveyVotesModel;
import com.cyrebex.android.models.SendValidationCodeModel;
import com.cyrebex.android.models.SendVoteModel;
import com.cyrebex.android.models.SendWebinarIDModel;
import com.cyrebex.android.models.SendWebinarUpdateStatusModel;
import com.cyrebex.android.models.SurveyHistoryModel;
import com.cyrebex.android.models.SurveyModel;
import com.cyrebex.android.models.SurveyQuestionsModel;
import com.cyrebex.android.models.WebinarDataModel;
import com.cyrebex.android.models.WebinarElectionModel;
import com.cyrebex.android.models.WebinarModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries.
 */
public interface ApiCalls {
    //--- Auth
    @POST("/api/Register/RegisterMobile")
    Call<BaseModel<String>> sendPhone(
            @Body SendPhoneModel sendPhoneModel
    );

    @POST("/api/Register/VerifyCode")
    Call<BaseModel<String>> sendVerifyCode(
            @Body SendValidationCodeModel sendValidationCodeModel
    );

    //--- Election
    @POST("/api/NoneInPerson/ElectionList")
    Call<BaseModel<List<ElectionModel>>> electionList();
    /**
     * Looks an election up by code in the Pvote group rather than the NoneInPerson list, returning
     * a single ElectionModel instead of a list.
     */
    @POST("/api/Pvote/ElectionDetail")
    Call<BaseModel<ElectionModel>> getElectionByCode(@Body CodeBaseElectionModel codeBaseElectionModel);

    /**
     * Takes SendElectionId, while the Pvote candidate list below takes SendElectionIdPvote, so the
     * bodies of the two groups are not interchangeable.
     */
    @POST("/api/NoneInPerson/CandidateList/")
    Call<BaseModel<List<CandidateModel>>> candidateNonPresentList(
            @Body SendElectionId sendElectionId
    );
    @POST("/api/Pvote/CandidateList")
    Call<BaseModel<List<CandidateModel>>> candidatePresentList(
            @Body SendElectionIdPvote sendElectionId
    );

    /**
     * Each of the three vote-saving endpoints takes its own request model: plain votes, votes for
     * stocks and Pvote votes.
     */
    @POST("/api/NoneInPerson/SaveVotes")
    Call<BaseModel<String>> sendVote(
            @Body SendVoteModel sendVoteModel
    );

    @POST("/api/NoneInPerson/SaveVotesForStocks")
    Call<BaseModel<String>> SaveVotesForStocks(
            @Body SaveVotesForStocksModel saveVotesForStocksModel
    );

    @POST("/api/PVote/SaveVotes")
    Call<BaseModel<String>> SaveVotesPVote(
            @Body SaveVotesPvoteModel saveVotesPvoteModel
    );

    @POST("/Captcha/getCapchaImage")
    Call<CaptchaModel> getCaptcha();

    //--- Records
    @POST("/api/Records/ElectionRecords")
    Call<BaseModel<List<RecordModel>>> getRecords();

    /**
     * Reuses SendElectionId, the same body the non-in-person candidate list takes.
     */
    @POST("/api/records/DetailRecords")
    Call<BaseModel<List<RecordDetailModel>>> getRecordDetail(
            @Body SendElectionId sendElectionId
    );

    //--- Survey
    @POST("/api/Survey/SurveyList")
    Call<BaseModel<List<SurveyModel>>> surveyList();

    @POST("/api/Survey/QuestionList")
    Call<BaseModel<List<SurveyQuestionsModel>>> getsurveyQusetions(@Body SendSurveyOnlineIdModel sendsurveyOnlineIdModel);

    @POST("/api/Survey/SaveVotesSurvey")
    Call<BaseModel<String>> saveSurveyVotes(
            @Body SendSurveyVotesModel sendSurveyVotesModel
    );

    @POST("/api/survey/SurveyHistory")
    Call<BaseModel<List<SurveyHistoryModel>>> surveyHistoryList();

    //--- Webinar
    @POST("/api/webinar/WebinarList")
    Call<BaseModel<List<WebinarModel>>> webinarList();
    @POST("/api/webinar/UpdateWebinarStatus")
    Call<BaseModel<String>> updateWebinarUsageStatus(@Body SendWebinarUpdateStatusModel sendWebinarUpdateStatusModel);

    /**
     * This and getWebinarData share SendWebinarIDModel, so the same webinar ID body fetches both
     * the elections and the files of a webinar.
     */
    @POST("/api/Webinar/WebinarElectionList")
    Call<BaseModel<List<WebinarElectionModel>>> getWebinarElectionList(@Body SendWebinarIDModel sendWebinarIDModel);

    @POST("/api/Webinar/WebinarFileList")
    Call<BaseModel<List<WebinarDataModel>>> getWebinarData(@Body SendWebinarIDModel sendWebinarIDModel);

    @POST("/api/Main/Notification")
    Call<BaseModel<BadgeCountModel>>  badgesCount();

    /**
     * Returns a bare String rather than BaseModel, so callers get no status wrapper from this
     * reply.
     */
    @POST("/CrashReport")
    Call<String> sendCrashReport(@Body CrashReportModel crashReportModel);
}
