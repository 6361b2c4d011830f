/*
 * Wraps each server request in a static helper that first checks connectivity with
 * AppUtils.isNetworkAvailable. When the device is offline, nothing is sent: a notify dialog is
 * shown, and its callback calls the same helper again with the same arguments. When online, the
 * helper gets an ApiCalls proxy from the Retrofit setup in WebServiceInitializer, enqueues the
 * matching call asynchronously, and usually passes the response or failure to ResponseInterceptor
 * along with the activity and the caller's listener. The class keeps no state between calls, so a
 * retry relies only on the captured final parameters, and three webinar helpers report results
 * differently, as noted on each.
 */
package com.cyrebex.android.network;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrebex.android.R;
import com.cyrebex.android.interfaces.ApiControllerListener;
import com.cyrebex.android.models.BadgeCountModel;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.models.CodeBaseElectionModel;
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
import com.cyrebex.android.utiles.helper.AppUtils;
import com.cyrebex.android.utiles.helper.DialogHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers only, with no fields, so any activity can call them without creating or sharing
 * an instance.
 */
public class ApiController {

    /**
     * Sends the SendPhoneModel body to the sendPhone endpoint and delivers a BaseModel<String> to
     * the listener through ResponseInterceptor. The parameters are final because both the
     * anonymous dialog callback and the Retrofit callback capture them, one for the retry and one
     * for the result.
     */
    public static void sendPhone(final Activity activity, final SendPhoneModel sendPhoneModel, final ApiControllerListener<BaseModel<String>> listener) {
        // Connectivity is checked before any request is built. In the offline branch the listener
        // is not called at all; it hears back only after a later retry reaches the server.
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                // Runs when the dialog button wired up in showDialog is pressed; the same
                // activity, model and listener captured here are reused.
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Calling the method again repeats the connectivity check. If the device is
                    // still offline, showDialog is called again before this dialog is dismissed on
                    // the next line.
                    sendPhone(activity, sendPhoneModel, listener);
                    // Dismissal comes after the retry call, so the retry has already started or
                    // queued a new dialog when this one closes.
                    dialog.dismiss();
                }
            });
        else {
            // enqueue returns at once and runs the request off the calling thread; Retrofit later
            // invokes exactly one of the two callbacks below for this call.
            WebServiceInitializer.initialize().create(ApiCalls.class).sendPhone(sendPhoneModel).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                    // Retrofit calls onResponse for any HTTP reply, including error status codes,
                    // so checking the status and body and notifying the listener are left to
                    // ResponseInterceptor.
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                    // onFailure covers errors where no usable reply arrived, such as a dropped
                    // connection or a body that could not be converted. These go to the error path
                    // of ResponseInterceptor, not the response path.
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Sends a SendValidationCodeModel to the sendVerifyCode endpoint and reports a
     * BaseModel<String> through ResponseInterceptor. Its flow is the same as sendPhone's.
     */
    public static void sendVerificationCode(final Activity activity, final SendValidationCodeModel sendValidationCodeModel, final ApiControllerListener<BaseModel<String>> listener) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            // The offline prompt here uses braces, but behaves the same as in the other helpers.
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The retry passes the same model object, not a copy, so any field the caller
                    // changed after the first attempt is what gets sent.
                    sendVerificationCode(activity, sendValidationCodeModel, listener);
                    dialog.dismiss();
                }
            });
        } else {
            // A new call is created for each invocation. A retry therefore never reuses a Retrofit
            // Call object, which can only be executed once.
            WebServiceInitializer.initialize().create(ApiCalls.class).sendVerifyCode(sendValidationCodeModel).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                    // The interceptor receives the activity, so it can react in the UI, for
                    // example with its own dialogs, before or instead of calling the listener.
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Fetches the survey list without a request body and delivers BaseModel<List<SurveyModel>>.
     * Only the activity and listener are captured, so a retry asks for whatever the server lists
     * at that time.
     */
    public static void getSurveyList(final Activity activity, final ApiControllerListener<BaseModel<List<SurveyModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // No request data needs to be kept for this retry; re-entering with the two
                    // original arguments is enough.
                    getSurveyList(activity, listener);
                    dialog.dismiss();
                }
            });
        else {
            // surveyList() takes no arguments, so the ApiCalls method decides the full request.
            WebServiceInitializer.initialize().create(ApiCalls.class).surveyList().enqueue(new Callback<BaseModel<List<SurveyModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<SurveyModel>>> call, Response<BaseModel<List<SurveyModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<SurveyModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Fetches the webinar list and, unlike three other webinar helpers, follows the standard path,
     * so both replies and failures reach the listener.
     */
    public static void getWebinarList(final Activity activity, final ApiControllerListener<BaseModel<List<WebinarModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getWebinarList(activity, listener);
                    dialog.dismiss();
                }
            });
        else {
            WebServiceInitializer.initialize().create(ApiCalls.class).webinarList().enqueue(new Callback<BaseModel<List<WebinarModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<WebinarModel>>> call, Response<BaseModel<List<WebinarModel>>> response) {
                    // Uses the three-argument interceptor overload, which is the default for this
                    // class.
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<WebinarModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Fetches survey history as BaseModel<List<SurveyHistoryModel>>, following the same check,
     * prompt and enqueue order as getSurveyList.
     */
    public static void getSurveyHistoryList(final Activity activity, final ApiControllerListener<BaseModel<List<SurveyHistoryModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Re-entry happens with the same listener, so the caller gets a single result
                    // once a retry gets through.
                    getSurveyHistoryList(activity, listener);
                    dialog.dismiss();
                }
            });
        else {
            // surveyHistoryList() takes no body, like surveyList().
            WebServiceInitializer.initialize().create(ApiCalls.class).surveyHistoryList().enqueue(new Callback<BaseModel<List<SurveyHistoryModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<SurveyHistoryModel>>> call, Response<BaseModel<List<SurveyHistoryModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<SurveyHistoryModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Posts a SendSurveyOnlineIdModel to the getsurveyQusetions endpoint and delivers the survey's
     * questions as BaseModel<List<SurveyQuestionsModel>>.
     */
    public static void getSurveyQuestions(final Activity activity, final SendSurveyOnlineIdModel sendSurveyOnlineIdModel,
                                          final ApiControllerListener<BaseModel<List<SurveyQuestionsModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The survey id model captured in the closure makes the retry ask for the same
                    // survey's questions.
                    getSurveyQuestions(activity, sendSurveyOnlineIdModel, listener);
                    dialog.dismiss();
                }
            });
        else {
            // enqueue is chained on the next line, and it still applies to the Call returned by
            // getsurveyQusetions.
            WebServiceInitializer.initialize().create(ApiCalls.class).getsurveyQusetions(sendSurveyOnlineIdModel).
                    enqueue(new Callback<BaseModel<List<SurveyQuestionsModel>>>() {
                        @Override
                        public void onResponse(Call<BaseModel<List<SurveyQuestionsModel>>> call, Response<BaseModel<List<SurveyQuestionsModel>>> response) {
                            ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                        }

                        @Override
                        public void onFailure(Call<BaseModel<List<SurveyQuestionsModel>>> call, Throwable t) {
                            // A failure goes to the error interceptor with the same listener, so
                            // the caller handles both outcomes through one object.
                            ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                        }
                    });
        }
    }

    /**
     * Sends a SendWebinarUpdateStatusModel to updateWebinarUsageStatus. There is no listener, and
     * the outcome is not reported to the caller or to ResponseInterceptor.
     */
    public static void updateWebinarStatus(final Activity activity, final SendWebinarUpdateStatusModel update) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            // Even without a listener, the offline branch still shows the retry dialog, so the
            // user is prompted before this update is sent.
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The retry resends the same update object, following the same rule as the
                    // other helpers.
                    updateWebinarStatus(activity, update);
                    dialog.dismiss();
                }
            });
        } else {
            // The BaseModel<String> reply is typed but not read; both callbacks below have empty
            // bodies.
            WebServiceInitializer.initialize().create(ApiCalls.class).updateWebinarUsageStatus(update).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {

                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Posts a SendWebinarIDModel to getWebinarData and delivers BaseModel<List<WebinarDataModel>>.
     * It uses the interceptor overload with an extra false argument and does not pass failures on.
     */
    public static void getWebinarData(final Activity activity, final SendWebinarIDModel sendWebinarIDModel, final ApiControllerListener<BaseModel<List<WebinarDataModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Retrying uses the same webinar id model captured in the closure.
                    getWebinarData(activity, sendWebinarIDModel, listener);
                    dialog.dismiss();
                }
            });
        else {
            WebServiceInitializer.initialize().create(ApiCalls.class).getWebinarData(sendWebinarIDModel).
                    enqueue(new Callback<BaseModel<List<WebinarDataModel>>>() {
                        @Override
                        public void onResponse(Call<BaseModel<List<WebinarDataModel>>> call, Response<BaseModel<List<WebinarDataModel>>> response) {
                            // This call uses the four-argument overload of getResponseInterceptor
                            // with false. What that flag changes is decided inside
                            // ResponseInterceptor.
                            ResponseInterceptor.getResponseInterceptor(activity, listener, response, false);
                        }

                        // The failure callback is empty, so the listener gets no callback at all
                        // when this request fails.
                        @Override
                        public void onFailure(Call<BaseModel<List<WebinarDataModel>>> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Does the same as getWebinarData with the same SendWebinarIDModel, but calls
     * getWebinarElectionList and returns BaseModel<List<WebinarElectionModel>>.
     */
    public static void getWebinarElection(final Activity activity, final SendWebinarIDModel sendWebinarIDModel,
                                          final ApiControllerListener<BaseModel<List<WebinarElectionModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The same id model and listener are reused on retry, so a retry still targets
                    // the webinar that was first requested.
                    getWebinarElection(activity, sendWebinarIDModel, listener);
                    dialog.dismiss();
                }
            });
        else {
            WebServiceInitializer.initialize().create(ApiCalls.class).getWebinarElectionList(sendWebinarIDModel).
                    enqueue(new Callback<BaseModel<List<WebinarElectionModel>>>() {
                        @Override
                        public void onResponse(Call<BaseModel<List<WebinarElectionModel>>> call, Response<BaseModel<List<WebinarElectionModel>>> response) {
                            // Same false overload as getWebinarData, so both webinar-id requests
                            // are handled alike by the interceptor.
                            ResponseInterceptor.getResponseInterceptor(activity, listener, response, false);
                        }

                        // A failure is not forwarded here either, so callers only ever hear about
                        // successful HTTP replies.
                        @Override
                        public void onFailure(Call<BaseModel<List<WebinarElectionModel>>> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Fetches the election list with no body and delivers BaseModel<List<ElectionModel>> through
     * the standard interceptor path.
     */
    public static void getElectionList(final Activity activity, final ApiControllerListener<BaseModel<List<ElectionModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getElectionList(activity, listener);
                    dialog.dismiss();
                }
            });
        else {
            // electionList() takes no arguments; the single-election lookup by code is handled
            // separately in getElectionByCode.
            WebServiceInitializer.initialize().create(ApiCalls.class).electionList().enqueue(new Callback<BaseModel<List<ElectionModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<ElectionModel>>> call, Response<BaseModel<List<ElectionModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<ElectionModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Fetches a single BadgeCountModel, not a list, wrapped in BaseModel and delivered through
     * ResponseInterceptor.
     */
    public static void getBadgeCount(final Activity activity, final ApiControllerListener<BaseModel<BadgeCountModel>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getBadgeCount(activity, listener);
                    dialog.dismiss();
                }
            });
        else {
            // badgesCount() takes no body, so this helper depends only on the activity and
            // listener.
            WebServiceInitializer.initialize().create(ApiCalls.class).badgesCount().enqueue(new Callback<BaseModel<BadgeCountModel>>() {
                @Override
                public void onResponse(Call<BaseModel<BadgeCountModel>> call, Response<BaseModel<BadgeCountModel>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<BadgeCountModel>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Posts a SendElectionId to candidateNonPresentList and returns
     * BaseModel<List<CandidateModel>>.
     */
    public static void getCandidateNonPresentList(final Activity activity, final SendElectionId sendElectionId, final ApiControllerListener<BaseModel<List<CandidateModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The retry keeps the same election id object captured here.
                    getCandidateNonPresentList(activity, sendElectionId, listener);
                    dialog.dismiss();
                }
            });
        else {
            // The result type matches getCandidatePresentList, so both can feed the same listener
            // type.
            WebServiceInitializer.initialize().create(ApiCalls.class).candidateNonPresentList(sendElectionId).enqueue(new Callback<BaseModel<List<CandidateModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<CandidateModel>>> call, Response<BaseModel<List<CandidateModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<CandidateModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Returns the same CandidateModel list type as getCandidateNonPresentList but takes a
     * SendElectionIdPvote. The two request types are distinct, so the two helpers cannot be
     * swapped without converting the payload.
     */
    public static void getCandidatePresentList(final Activity activity, final SendElectionIdPvote sendElectionId, final ApiControllerListener<BaseModel<List<CandidateModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getCandidatePresentList(activity, sendElectionId, listener);
                    dialog.dismiss();
                }
            });
        else {
            // candidatePresentList is the endpoint; the reply and failure go through the usual
            // interceptor pair.
            WebServiceInitializer.initialize().create(ApiCalls.class).candidatePresentList(sendElectionId).enqueue(new Callback<BaseModel<List<CandidateModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<CandidateModel>>> call, Response<BaseModel<List<CandidateModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<CandidateModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Posts survey answers as a SendSurveyVotesModel to saveSurveyVotes and returns
     * BaseModel<String>. The retry exists only for the offline case, before anything is sent; once
     * a request has left, a failure goes to the listener and is not resent here.
     */
    public static void sendSurveyVotes(final Activity activity, final SendSurveyVotesModel sendSurveyVoteModel, final ApiControllerListener<BaseModel<String>> listener) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The captured vote model is resent unchanged, so answers edited in between
                    // would go with it.
                    sendSurveyVotes(activity, sendSurveyVoteModel, listener);
                    dialog.dismiss();
                }
            });
        } else {
            // Both callbacks use the two-argument-style interceptor calls, so vote results are
            // handled like the other standard requests.
            WebServiceInitializer.initialize().create(ApiCalls.class).saveSurveyVotes(sendSurveyVoteModel).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Posts a SendVoteModel to the sendVote endpoint. Its flow is the same as sendSurveyVotes,
     * including sending nothing while offline.
     */
    public static void sendVoteModel(final Activity activity, final SendVoteModel sendVoteModel, final ApiControllerListener<BaseModel<String>> listener) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Calls itself with the same captured vote, so at most one request per press
                    // of the dialog button is queued from this branch.
                    sendVoteModel(activity, sendVoteModel, listener);
                    dialog.dismiss();
                }
            });
        } else {
            WebServiceInitializer.initialize().create(ApiCalls.class).sendVote(sendVoteModel).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * The stock-voting version takes a SaveVotesForStocksModel and calls SaveVotesForStocks; its
     * result handling is the same as sendVoteModel.
     */
    public static void sendVoteModelForStocks(final Activity activity, final SaveVotesForStocksModel sendVoteModel, final ApiControllerListener<BaseModel<String>> listener) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The retry keeps the stock vote payload captured when the method was first
                    // called.
                    sendVoteModelForStocks(activity, sendVoteModel, listener);
                    dialog.dismiss();
                }
            });
        } else {
            // The endpoint name starts with a capital letter, as declared in ApiCalls.
            WebServiceInitializer.initialize().create(ApiCalls.class).SaveVotesForStocks(sendVoteModel).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * This version takes a SaveVotesPvoteModel and calls SaveVotesPVote, returning
     * BaseModel<String> through the standard interceptor path.
     */
    public static void sendVoteModelPVote(final Activity activity, final SaveVotesPvoteModel sendVoteModel, final ApiControllerListener<BaseModel<String>> listener) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The same payload is used again on retry, as in the other vote helpers.
                    sendVoteModelPVote(activity, sendVoteModel, listener);
                    dialog.dismiss();
                }
            });
        } else {
            WebServiceInitializer.initialize().create(ApiCalls.class).SaveVotesPVote(sendVoteModel).enqueue(new Callback<BaseModel<String>>() {
                @Override
                public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Fetches the record list with no body, delivered as BaseModel<List<RecordModel>>.
     */
    public static void getRecords(final Activity activity, final ApiControllerListener<BaseModel<List<RecordModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getRecords(activity, listener);
                    dialog.dismiss();
                }
            });
        else {
            // getRecords() on ApiCalls has the same name as this helper; the call here goes
            // through the Retrofit proxy, not back into this method.
            WebServiceInitializer.initialize().create(ApiCalls.class).getRecords().enqueue(new Callback<BaseModel<List<RecordModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<RecordModel>>> call, Response<BaseModel<List<RecordModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<RecordModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Posts a SendElectionId to getRecordDetail and delivers BaseModel<List<RecordDetailModel>>.
     * It uses the same id type as getCandidateNonPresentList.
     */
    public static void getRecordDetail(final Activity activity, final SendElectionId sendElectionId, final ApiControllerListener<BaseModel<List<RecordDetailModel>>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getRecordDetail(activity, sendElectionId, listener);
                    dialog.dismiss();
                }
            });
        else {
            // As with getRecords, the ApiCalls method has the same name as this helper.
            WebServiceInitializer.initialize().create(ApiCalls.class).getRecordDetail(sendElectionId).enqueue(new Callback<BaseModel<List<RecordDetailModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<RecordDetailModel>>> call, Response<BaseModel<List<RecordDetailModel>>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<List<RecordDetailModel>>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * Looks up one election by a CodeBaseElectionModel and delivers a single ElectionModel, not
     * the list returned by getElectionList.
     */
    public static void getElectionByCode(final Activity activity, final CodeBaseElectionModel codeBaseElectionModel, final ApiControllerListener<BaseModel<ElectionModel>> listener) {
        if (!AppUtils.isNetworkAvailable(activity))
            showDialog(activity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getElectionByCode(activity, codeBaseElectionModel, listener);
                    dialog.dismiss();
                }
            });
        else {
            // The reply and failure both go through the interceptor, so an unknown code shows up
            // wherever ResponseInterceptor reports server errors.
            WebServiceInitializer.initialize().create(ApiCalls.class).getElectionByCode(codeBaseElectionModel).enqueue(new Callback<BaseModel<ElectionModel>>() {
                @Override
                public void onResponse(Call<BaseModel<ElectionModel>> call, Response<BaseModel<ElectionModel>> response) {
                    ResponseInterceptor.getResponseInterceptor(activity, listener, response);
                }

                @Override
                public void onFailure(Call<BaseModel<ElectionModel>> call, Throwable t) {
                    ResponseInterceptor.getErrorInterceptor(activity, listener, t);
                }
            });
        }
    }

    /**
     * All offline branches go through this single method. It passes the no-internet message and
     * retry label resources, together with the caller's callback, to
     * DialogHelper.showNotifyDialog, so changing the prompt here changes it for every helper.
     */
    private static void showDialog(Activity activity, MaterialDialog.SingleButtonCallback onClick) {
        DialogHelper.showNotifyDialog(activity, R.string.error_no_internet, R.string.retry, onClick);
    }
}
