/*
 * Drives the Clock tab of MainActivity through Robolectric: tests open the zone dialog from the
 * add button, filter and pick zones, then read each RecyclerView row back as "zone time". Helpers
 * share the activity field that start() sets, and they call Device.idle so posted main-looper work
 * finishes before views are read. Each test first runs Device.freshApp so statics from an earlier
 * test's application are not reused. Expected times come from Robolectric's simulated clock, using
 * the same format the rows are compared against.
 */
package com.elvovia.myclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    /**
     * Set by start(); a second start() replaces it with a new activity, which is how the restart
     * case checks that clocks persist.
     */
    private MainActivity activity;

    @Before
    public void freshApp() throws ReflectiveOperationException {
        // Must run before start() so the new activity builds its view model and database against
        // this test's application.
        Device.freshApp();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains tasks posted during setup so the clock list is laid out before rows() reads it.
        Device.idle();
    }

    /** Each row of the Clock tab as "zone time". */
    private List<String> rows() {
        Device.idle();
        RecyclerView list = activity.findViewById(ViewIds.clock_rv);
        List<String> rows = new ArrayList<>();
        // Only attached child views are read, so with no clocks the result is an empty list.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(ViewIds.country_tv)).getText() + " "
                    + ((TextView) row.findViewById(ViewIds.digital_clock_tv)).getText());
        }
        return rows;
    }

    private AlertDialog openZoneDialog() {
        activity.findViewById(ViewIds.add_clock_fab).performClick();
        Device.idle();
        // Returns the most recently shown dialog, so it must follow the click that opened it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tapRow(ListView list, int position) {
        // Passes the row view, and the position again as id, so the list's item click listener
        // fires as on a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void type(AlertDialog dialog, String text) throws InterruptedException {
        ((EditText) dialog.findViewById(ViewIds.city_filter)).setText(text);
        // The filter runs on its own thread, then hands the result to the main thread.
        ListView list = dialog.findViewById(ViewIds.city_list);
        int before = list.getAdapter().getCount();
        // Polls up to 200 times at 10 ms, about two seconds, until the count changes; if it never
        // changes the loop just ends without failing.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == before; i++) {
            Thread.sleep(10);
            Device.idle();
        }
    }

    private static String time(long now, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(now);
        // The hour is in 12-hour form without padding, then minutes and an upper-case AM/PM
        // marker, all read from the same argument; 14:05 gives "2:05 PM".
        return String.format("%tl:%<tM %<Tp", calendar);
    }

    @Test
    public void chosenZonesAreListedWithTheirTimeAndKeptAcrossRestarts() throws Exception {
        start();
        assertEquals(new ArrayList<String>(), rows());

        AlertDialog dialog = openZoneDialog();
        ListView list = dialog.findViewById(ViewIds.city_list);
        // The unfiltered list is as long as Java's available zone IDs, with "Local" first.
        assertEquals("Local", list.getAdapter().getItem(0));
        assertEquals(TimeZone.getAvailableIDs().length, list.getAdapter().getCount());
        type(dialog, "Asia/Tok");
        // The typed prefix leaves exactly one match.
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        dialog = openZoneDialog();
        // A new dialog opens unfiltered, so position 0 is "Local".
        tapRow((ListView) dialog.findViewById(ViewIds.city_list), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        long now = ShadowSystem.currentTimeMillis();
        String tokyo = time(now, TimeZone.getTimeZone("Asia/Tokyo"));
        String local = time(now, TimeZone.getDefault());
        // Rows appear in the order the zones were added: Tokyo first, then Local.
        List<String> expected = List.of("Asia/Tokyo " + tokyo, "Local " + local);
        assertEquals(expected, rows());

        start();
        // A newly built activity shows the same rows, so the choices are stored rather than held
        // only in the first activity.
        assertEquals(expected, rows());
    }

    @Test
    public void setWithNoZoneChosenAndCancelAddNothing() {
        start();
        AlertDialog dialog = openZoneDialog();
        // Set with no zone selected only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertFalse(dialog.isShowing());
        assertEquals(new ArrayList<String>(), rows());

        dialog = openZoneDialog();
        tapRow((ListView) dialog.findViewById(ViewIds.city_list), 3);
        // Cancel after selecting a row also adds nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(new ArrayList<String>(), rows());
    }

    @Test
    public void swipingARowSidewaysDeletesThatClock() {
        start();
        // Adds the first two entries of the unfiltered list, "Local" and the zone after it.
        for (int position : new int[] {0, 1}) {
            AlertDialog dialog = openZoneDialog();
            tapRow((ListView) dialog.findViewById(ViewIds.city_list), position);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        assertEquals(2, rows().size());
        // Row 1 is the one that must survive swiping row 0.
        String kept = rows().get(1);

        RecyclerView list = activity.findViewById(ViewIds.clock_rv);
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts 10 px inside the right edge, at the row's vertical middle.
        float x = list.getWidth() - 10f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            x -= list.getWidth() / 10f;
            // Ten moves of a tenth of the width, 10 ms apart, end at x = -10, one full width left
            // of the start.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
        // Two simulated seconds let the swipe animation and the removal finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(kept), rows());
    }
}
