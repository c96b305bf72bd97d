/*
 * Exercises the Stopwatch and Timer tabs on Robolectric's paused main looper, where wait()
 * advances simulated time and runs each task due in that span, so displayed values can be checked
 * exactly. Setup gives the device an alarm sound five seconds long before building the activity,
 * which lets the timer's ringtone play and then stop. openTab() switches tabs through the bottom
 * navigation and idles so the new fragment's views exist before they are found.
 */
package com.elvovia.myclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ids.ViewIds;
import app.timer.TimerFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTimerTest {
    private MainActivity activity;

    @Before
    public void start() {
        Device.hasAlarmSound();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openTab(int item) {
        ((BottomNavigationView) activity.findViewById(ViewIds.navigation)).setSelectedItemId(item);
        Device.idle();
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String shown() {
        return ((TextView) activity.findViewById(ViewIds.stopwatch_tv)).getText().toString();
    }

    private String pickers() {
        return ((NumberPicker) activity.findViewById(ViewIds.hour_picker)).getValue() + ":"
                + ((NumberPicker) activity.findViewById(ViewIds.minutes_picker)).getValue() + ":"
                + ((NumberPicker) activity.findViewById(ViewIds.second_picker)).getValue();
    }

    @Test
    public void stopwatchStartsStopsResumesAndResets() {
        openTab(ViewIds.navigation_stopwatch);
        activity.findViewById(ViewIds.start_button).performClick();
        wait(3000);
        assertEquals("00:03", shown());
        activity.findViewById(ViewIds.stop_button).performClick();
        wait(5000);
        assertEquals("00:03", shown());
        activity.findViewById(ViewIds.start_button).performClick();
        wait(2000);
        // Three seconds before the stop plus two after resuming give 00:05: time accumulates
        // across the stop.
        assertEquals("00:05", shown());
        activity.findViewById(ViewIds.reset_button).performClick();
        wait(2000);
        // Reset returns the display to zero, and it stays there for the two seconds that follow.
        assertEquals("00:00", shown());
    }

    @Test
    public void timerCountsDownStopsAndRingsFiveSecondsAtZero() {
        openTab(ViewIds.navigation_timer);
        ((NumberPicker) activity.findViewById(ViewIds.minutes_picker)).setValue(1);
        ((NumberPicker) activity.findViewById(ViewIds.second_picker)).setValue(5);
        activity.findViewById(ViewIds.start_button).performClick();
        wait(2000);
        // Two seconds off 1:05 leave 0:1:3.
        assertEquals("0:1:3", pickers());
        activity.findViewById(ViewIds.start_button).performClick();
        wait(1000);
        activity.findViewById(ViewIds.stop_button).performClick();
        wait(4000);
        // Pressing start again while running neither restarts nor speeds the count: one more
        // second reaches 1:02, and the stopped timer holds that for four seconds.
        assertEquals("0:1:2", pickers());

        activity.findViewById(ViewIds.start_button).performClick();
        TimerFragment timer = (TimerFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // 62.5 seconds cover the remaining 62, with half a second to spare.
        wait(62500);
        assertEquals("0:0:0", pickers());
        assertTrue(timer.ringtone.isPlaying());
        wait(5000);
        // The ringtone plays for the five-second sound length and then stops, while the pickers
        // stay at zero.
        assertFalse(timer.ringtone.isPlaying());
        assertEquals("0:0:0", pickers());
    }
}
