/*
 * Activity that lists the apps in AdClass.items as a three-column grid, with Exit and Cancel
 * buttons. Exit just closes the screen. Cancel opens DashboardActivity and then closes this one.
 * Back is ignored, so these two buttons are the only way to leave.
 */
package com.mimemex.FluteRingtones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class MoreApps extends Activity implements View.OnClickListener {
    TextView  exitButton, cancelButton;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    AppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps);
        exitButton = (TextView) findViewById(R.id.txtExit);
        exitButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rcMoreApps);
        // The adapter gets AdClass.items as it stands when the activity is created.
        adapter = new AppsAdapter(this, AdClass.items);
       layoutManager = new LinearLayoutManager(getApplicationContext());
        // This grid manager replaces the linear one assigned on the line above, so the items show
        // three per row.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * super is never called, so the system Back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txtExit:
                finish();
                break;

            case R.id.txtCancel:
                // finish() after starting the dashboard takes this screen off the back stack.
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
                break;
        }

    }

}
