/*
 * Fetches the list of records from the server as soon as the screen is created and shows it in a
 * RecyclerView through RecordsAdapter. Every click handled here closes the screen.
 */
package com.cyrebex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.RecordsAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.RecordModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;

import java.util.List;

public class RecordsActivity extends BaseAppCompatActivity<List<RecordModel>> implements View.OnClickListener {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    RecordsAdapter recordsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));


        // The request starts right after the layout manager is set. The adapter is only attached
        // once the reply arrives in onApiControllerResponse.
        getRecords();
    }


    private void getRecords() {
        showLoading();
        ApiController.getRecords(this, this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<RecordModel>> apiResult) {
        super.onApiControllerResponse(apiResult);
        // A null reply, or any exception while building the adapter, goes to
        // exceptionWithMessageHandler and leaves the list without an adapter.
        try {

            recordsAdapter = new RecordsAdapter(this, apiResult.getData());
            recyclerView.setAdapter(recordsAdapter);
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }

    }

    /**
     * Every view registered with this listener closes the screen, whatever its id.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
