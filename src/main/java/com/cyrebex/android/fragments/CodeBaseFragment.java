/*
 * Screen for entering an election code and a verification code and answering a captcha. When the
 * view is created it fetches a captcha image, then fills the two code fields from values given to
 * the constructor. Send wraps the last captcha xcode and the typed answer into a JSON-style string
 * and passes it, with both codes, to the hosting PresentElectionActivity. Tapping the image
 * fetches a fresh captcha, and the view fields are filled by CodeBaseFragment_ViewBinding.
 */
package com.cyrebex.android.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrebex.android.R;
import com.cyrebex.android.activities.PresentElectionActivity;
import com.cyrebex.android.models.CaptchaModel;
import com.cyrebex.android.network.ApiCalls;
import com.cyrebex.android.network.UrlHandler;
import com.cyrebex.android.network.WebServiceInitializer;
import com.cyrebex.android.utiles.Bases.BaseFragment;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CodeBaseFragment extends BaseFragment {

    @BindView(R.id.edtElectionCode)
    CustomFontEditText edtElectionCode;
    @BindView(R.id.edVerificationCode)
    CustomFontEditText edVerificationCode;
    @BindView(R.id.txtSend)
    CustomFontTextView txtSend;
    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    @BindView(R.id.edtCaptcha)
    EditText edtCaptcha;
    /**
     * Constructor values wait here until onViewCreated copies them into the fields, because no
     * views exist while the constructor runs.
     */
    String tempCode="";
    String tempverifCode="";

    /**
     * Stays empty until the first captcha arrives. It changes only on a successful response, so
     * after a failed reload the previous xcode is still sent.
     */
    String lastCaptchaXcode = "";

    public CodeBaseFragment() {
    }

    /**
     * When the framework recreates the fragment it uses the no-argument constructor, so these
     * fields then stay empty.
     */
    public CodeBaseFragment(String tempCode, String tempverifCode) {
        this.tempCode=tempCode;
        this.tempverifCode=tempverifCode;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_code_base, container, false);

    }


    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new captcha is requested every time the view is created.
        reLoadCaptcha();
        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, xcode "ab" and answer "12" produce {'xcode':'ab','code':'12'}.
                String captchaJsonString = "{'xcode':'" + lastCaptchaXcode + "','code':'" + edtCaptcha.getText() + "'}";

                // The cast throws ClassCastException if another activity hosts this fragment.
                PresentElectionActivity parent = (PresentElectionActivity) getActivity();
                parent.getElectionByCode(edtElectionCode.getStringText()
                        ,edVerificationCode.getStringText()
                        ,captchaJsonString);

            }
        });
        imgCaptcha.setOnClickListener(new View.OnClickListener() {
            //reload captcha
            @Override
            public void onClick(View view) {
                reLoadCaptcha();
            }
        });

        edtElectionCode.setText(tempCode);
        edVerificationCode.setText(tempverifCode);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
     * null for bytes that are not an image.
     */
    Bitmap Base64ToBitmap(String image) {
        byte[] decodedByte = Base64.decode(image.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Builds a new Retrofit for each call, using lenient Gson, the captcha base URL and the client
     * from WebServiceInitializer. The request is queued asynchronously, and the callback fills the
     * image and xcode later.
     */
    public void reLoadCaptcha() {
        Gson gson = new GsonBuilder().setLenient().create();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlHandler.getCaptchaUrl())
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(WebServiceInitializer.getHeader())
                .build();
        ApiCalls apiCalls = retrofit.create(ApiCalls.class);
        apiCalls.getCaptcha().enqueue(new Callback<CaptchaModel>() {
            @Override
            public void onResponse(Call<CaptchaModel> call, Response<CaptchaModel> response) {
                // response.body() is null on a non-2xx reply, which is told as a failure.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                imgCaptcha.setImageBitmap(Base64ToBitmap(response.body().getimage()));
                lastCaptchaXcode=response.body().getxcode();
            }

            @Override
            public void onFailure(Call<CaptchaModel> call, Throwable t) {
                Toast.makeText(getContext(), "خطا در دریافت کپچا" , Toast.LENGTH_SHORT).show();
            }
        });
        // This runs right after the request is queued, not when it answers, so the answer field is
        // empty whatever the outcome.
        edtCaptcha.setText("");
    }

    /**
     * Unlike the constructor, this writes straight to the views, so it only works after binding.
     */
    public void setParameters(String tempCode, String tempverifCode) {
        edtElectionCode.setText(tempCode);
        edVerificationCode.setText(tempverifCode);
    }
}
