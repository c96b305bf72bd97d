/*
 * Checks MainActivity's top-level UI through Robolectric: the about dialog with its donation
 * button, and the bottom navigation that swaps the fragment in the fragment container. The shown()
 * helper idles the main looper before looking up the fragment, because a tab change is only
 * committed when the looper runs, so its result reflects the latest selection.
 */
package com.elvovia.myclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static Fragment shown(MainActivity activity) {
        // Without idling, the lookup could still return the fragment of the previous tab.
        Device.idle();
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    @Test
    public void aboutItemOpensDialogWhoseDonationButtonOpensThePageOnlyWhenAnAppCanShowIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ViewIds.about).performClick();
        Device.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        View donation = dialog.findViewById(ViewIds.donation_button);
        donation.performClick();
        // With no app able to handle the page, the click starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ko-fi.com/exampleuser"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Main";
        // Registers a fake browser for exactly this intent, so the package manager now resolves
        // it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, browser);
        donation.performClick();
        // The same click now starts a view intent whose data equals the page address.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(page.getData(), started.getData());

        // OK only dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startsOnClockTabAndEachTabShowsItsScreen() {
        // Gives the device a default alarm sound and volume before any tab is built.
        Device.hasAlarmSound();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof ClockFragment);
        BottomNavigationView navigation = activity.findViewById(ViewIds.navigation);
        // The Clock tab is selected at start.
        assertEquals(ViewIds.navigation_clock, navigation.getSelectedItemId());
        // Setting the selected item acts like a tap, firing the navigation listener that swaps
        // fragments.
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
