/*
 * Scans election QR codes with a ZXingScannerView. After the view is created it asks
 * PermissionHandler for camera permission, and once permission is granted it builds the scanner
 * and hides the permission layout; tapping that layout asks again. onResume and onPause start and
 * stop the camera. A valid scan passes the election id and verification code to
 * PresentElectionActivity, while a malformed one shows a message whose button resumes scanning
 * after a delay.
 */
package com.cyrebex.android.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.Result;
import com.cyrebex.android.R;
import com.cyrebex.android.activities.PresentElectionActivity;
import com.cyrebex.android.dataBeses.Magics;
import com.cyrebex.android.utiles.Bases.BaseFragment;
import com.cyrebex.android.utiles.helper.PermissionHandler;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeFragment extends BaseFragment implements ZXingScannerView.ResultHandler, PermissionHandler.OnPermissionResponse, View.OnClickListener , MaterialDialog.SingleButtonCallback{


    /**
     * Null until activeCamera runs. onResume and onPermissionGranted check it so that only one
     * scanner is added to the container.
     */
    private ZXingScannerView mScannerView;
    @BindView(R.id.qrcodeContainer)
    LinearLayout qrcodeContainer;
    @BindView(R.id.permisionLayout)
    RelativeLayout permisionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qrcode, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        permisionLayout.setOnClickListener(this);
        new PermissionHandler().checkPermission(getActivity(), Manifest.permission.CAMERA, this);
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
     * If the scanner already exists it is restarted; otherwise activeCamera builds it once camera
     * permission is granted, and until then the permission layout stays.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mScannerView != null) {
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activeCamera();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScannerView != null) {
            // Stops the camera while the fragment is not in the foreground, and onResume restarts
            // it.
            mScannerView.stopCamera();
        }
    }


    @Override
    public void handleResult(Result rawResult) {
         // "x&EID=42&VC=ab" splits into three parts and yields id "42" and code "ab". The first
         // part is ignored, and any other part count is rejected.
         String[]mainPart=rawResult.getText().split("&");
        if(mainPart.length!=3
                ||mainPart[1].indexOf("EID=")==-1
                ||mainPart[2].indexOf("VC=")==-1){
            // The scanner pauses its preview after each result, so only the dialog callback
            // resumes it. After a valid scan the preview stays paused.
            showMessage(R.string.wrong_qrcode,this);
            return;
        }
        String electionId = mainPart[1].replace("EID=","");
        String verificationCode=mainPart[2].replace("VC=","");

        PresentElectionActivity parent=(PresentElectionActivity)getActivity();
        parent.setParametersByQrCode(electionId,verificationCode);
    }

    @Override
    public void onPermissionGranted() {
        // Permission can be granted after onResume has already built the scanner, and this check
        // stops a second one being built.
        if (mScannerView == null)
            activeCamera();
    }

    @Override
    public void onPermissionDenied() {

    }

    /**
     * Builds the scanner, adds it to the container and starts the camera. It must run at most once
     * per view, which the null checks by its callers ensure.
     */
    private void activeCamera() {
        permisionLayout.setVisibility(View.GONE);
        mScannerView = new ZXingScannerView(getActivity());
        qrcodeContainer.addView(mScannerView);
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();

    }
    private void reRunCamera() {
        // Only reached after a scan result, so mScannerView is already set when the delayed task
        // runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(QRCodeFragment.this);
            }
        }, Magics.DELAY_IN_TAKE_QRCODE);
    }

    @Override
    public void onClick(View view) {
        // Tapping the permission layout asks for the camera permission again.
        new PermissionHandler().checkPermission(getActivity(), Manifest.permission.CAMERA, this);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        reRunCamera();
    }
}
