/*
 * Loads the election list from the network and shows it in a vertical RecyclerView. onCreate sets
 * the layout manager and starts the request with the loading indicator shown. The result comes
 * back through onApiControllerResponse, which builds a new adapter from the response data. Any
 * click on a view that uses this activity as its listener closes the screen.
 */
package com.cyrebex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.ElectionListAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.ElectionModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;

import java.util.List;

public class ElectionListActivity extends BaseAppCompatActivity<List<ElectionModel>> implements View.OnClickListener {

    @BindView(R.id.recyclerViewElectionList)
    RecyclerView recyclerViewElectionList;

    //region ============ Override Methods =================================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_election_list);

        // The layout manager has to be set before an adapter arrives, or the RecyclerView lays out
        // nothing.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerViewElectionList.setLayoutManager(layoutManager);
        getElectionList();
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<ElectionModel>> baseModel) {
        // The base class handles the response first, and then the list is built from it.
        super.onApiControllerResponse(baseModel);
        try {
            // A fresh adapter is made for each response, so a repeated response replaces the list
            // rather than adding to it.
            ElectionListAdapter electionListAdapter = new ElectionListAdapter(this,baseModel.getData());
            recyclerViewElectionList.setAdapter(electionListAdapter);
        } catch (Exception e) {
            // Failures here, such as missing data in the response, are passed to the shared
            // handler instead of crashing the activity.
            exceptionWithMessageHandler(e);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
    //endregion


    //region ============ Private Methods ==================================================================================================
    private void getElectionList(){
        // The activity is passed twice, once as the context and once as the callback that receives
        // the list.
        showLoading();
        ApiController.getElectionList(this,this);
    }
    //endregion
}
