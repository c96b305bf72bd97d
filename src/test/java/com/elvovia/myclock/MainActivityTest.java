package com.elvovia.myclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.alarm.AlarmFragment;
import app.clock.core.stopwatch.StopwatchFragment;
import app.clock.ui.ClockFragment;
import app.ids.ViewIds;
import app.timer.TimerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    @Test
    public void startsOnClockTabAndEachTabShowsItsScreen() {
        Device.hasAlarmSound();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof ClockFragment);
        BottomNavigationView navigation = activity.findViewById(ViewIds.navigation);
        assertEquals(ViewIds.navigation_clock, navigation.getSelectedItemId());
        navigation.setSelectedItemId(ViewIds.navigation_alarm);
        assertTrue(shown(activity) instanceof AlarmFragment);
        navigation.setSelectedItemId(ViewIds.navigation_stopwatch);
        assertTrue(shown(activity) instanceof StopwatchFragment);
        navigation.setSelectedItemId(ViewIds.navigation_timer);
        assertTrue(shown(activity) instanceof TimerFragment);
        navigation.setSelectedItemId(ViewIds.navigation_clock);
        assertTrue(shown(activity) instanceof ClockFragment);
    }
}
