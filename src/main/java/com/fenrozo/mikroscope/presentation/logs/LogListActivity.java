/*
 * Lists every log returned by the local database service on a list screen, handing the list to an
 * adapter along with the activity and the application context.
 */
package com.fenrozo.mikroscope.presentation.logs;

import android.app.ListActivity;
import android.os.Bundle;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Log;

import java.util.List;

import unnamed.LogListAdapter;

public class LogListActivity extends ListActivity {

    public List<Log> logs;
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_log_list);

        // Fetched anew each time onCreate runs; the public field holds the list reference given to
        // the adapter.
        logs = LocalDatabaseService.getAllLogs();
        LogListAdapter adapter = new LogListAdapter(this,getApplicationContext(), logs);
        setListAdapter(adapter);


    }
}
