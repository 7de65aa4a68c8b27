/*
 * Checks that the log list shows stored log rows newest first. The test inserts three rows with
 * out-of-order timestamps and opens LogListActivity under Robolectric. It then reads each adapter
 * row's views and checks the order of the messages in the second text line. It also checks the
 * source tag at the end of the first row's first line.
 */
package com.fenrozo.mikroscope.presentation.logs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.mikroscope.domain.repository.LocalDatabaseHelper;
import com.fenrozo.mikroscope.localdata.dto.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LogListActivityTest {

    @Test
    public void showsTheLogRowsNewestFirst() {
        // The dates 1000000, 3000000 and 2000000 ms go in neither ascending nor descending, so a
        // list that only kept insertion order or its reverse would fail the message check below.
        LocalDatabaseHelper.getDao().getLogDao().insert(new Log(null, new Date(1000000L), "SyncIntentService", "older"));
        LocalDatabaseHelper.getDao().getLogDao().insert(new Log(null, new Date(3000000L), "RemoteSync", "newest"));
        LocalDatabaseHelper.getDao().getLogDao().insert(new Log(null, new Date(2000000L), "CloudManager", "middle"));

        ListView list = Robolectric.setupActivity(LogListActivity.class).getListView();
        assertEquals(3, list.getAdapter().getCount());
        String[] messages = {"newest", "middle", "older"};
        for (int i = 0; i < 3; i++) {
            // A fresh row is built for each position by passing no view to recycle, so each check
            // reads that position's own text.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(messages[i], ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        }
        View first = list.getAdapter().getView(0, null, list);
        // Only the ending is asserted; whatever the first line holds before the " - " separator is
        // left unchecked.
        assertEquals(true, ((TextView) first.findViewById(android.R.id.text1)).getText().toString().endsWith(" - RemoteSync"));
    }
}
