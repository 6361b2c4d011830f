/*
 * Shows the webinar list: onCreate sets the layout and a vertical list manager, then starts the
 * request, and the response callback fills the RecyclerView with a WebinarListAdapter over the
 * returned data.
 */
package com.cyrebex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.WebinarListAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.WebinarModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;

import java.util.List;

public class WebinarListActivity extends BaseAppCompatActivity<List<WebinarModel>> implements View.OnClickListener {

    @BindView(R.id.recyclerViewWebinarList)
    RecyclerView recyclerViewWebinarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        // The layout manager is set before the request starts, so the adapter set later in the
        // callback attaches to a list that can already lay out rows.
        recyclerViewWebinarList.setLayoutManager(linearLayoutManager);
        getWebinarList();
    }

    private void getWebinarList() {
        showLoading();
        ApiController.getWebinarList(this, this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<WebinarModel>> response) {
        super.onApiControllerResponse(response);
        try {
            WebinarListAdapter adapter = new WebinarListAdapter(WebinarListActivity.this, response.getData());
            recyclerViewWebinarList.setAdapter(adapter);
        } catch (Exception e) {
            // Any exception thrown while building or attaching the adapter is handed to
            // exceptionWithMessageHandler instead of escaping the callback.
            exceptionWithMessageHandler(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Any click routed to this listener closes the screen.
        finish();
    }
}
