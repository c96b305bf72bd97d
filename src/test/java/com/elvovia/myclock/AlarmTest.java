/*
 * Robolectric tests of the alarm storage and screen, each starting from Device.freshApp. The first
 * test drives AlarmViewModel directly: it inserts, checks order and the raw days column, updates,
 * deletes, then reopens the database file. The second checks the days converter on its own. The
 * third works through the UI: it adds an alarm in the dialog, checks the AlarmManager entry,
 * toggles the switch, and deletes by tapping the row. It then starts AlarmNotifActivity with the
 * saved intent. waitFor polls everywhere because results arrive later on the main thread.
 */
package com.elvovia.myclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovia.myclock.Alarm.AlarmNotifActivity;
import com.elvovia.myclock.AlarmData.AlarmROOMDatabase;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.alarm.AlarmEntity;
import app.alarm.db.AlarmRepositoryImpl;
import app.alarm.db.AlarmViewModel;
import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    @Before
    public void freshApp() throws ReflectiveOperationException {
        Device.freshApp();
    }

    /** Room works on its own threads and hands results to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of 10 ms, roughly 30 seconds, idling the main looper each round so
        // posted results and LiveData updates are delivered. The final assert fails the test if
        // the condition never holds.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Device.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<AlarmEntity> stored(LiveData<List<AlarmEntity>> alarms) throws InterruptedException {
        // Room's LiveData only runs its query while observed, so an empty observer is attached.
        alarms.observeForever(list -> { });
        waitFor(() -> alarms.getValue() != null);
        return alarms.getValue();
    }

    private static String describe(AlarmEntity alarm) {
        // Minutes are not padded and null days print as "null", so id 2 at 9:00 PM with an empty
        // label reads "2 9:0pm null  off".
        return alarm.id + " " + alarm.hour + ":" + alarm.min + (alarm.isAm ? "am " : "pm ") + alarm.days + " "
                + alarm.label + (alarm.isOn ? " on" : " off");
    }

    @Test
    public void alarmsAreStoredChangedAndDeletedThroughTheViewModel() throws Exception {
        AlarmViewModel viewModel = new AlarmViewModel(new AlarmRepositoryImpl(
                AlarmROOMDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).alarmDao()));
        viewModel.getAllAlarmData().observeForever(list -> { });
        // Id 2 is inserted before id 1, so the expected order 1 then 2 shows the list is not in
        // insertion order.
        Job second = viewModel.insertAlarm(new AlarmEntity(9, 0, false, null, false, "", 2));
        Job first = viewModel.insertAlarm(new AlarmEntity(6, 30, true, new ArrayList<>(Arrays.asList(2, 4, 6)), true, "Run", 1));
        waitFor(() -> first.isCompleted() && second.isCompleted());
        // The jobs can finish before the LiveData shows both rows, so the size is awaited
        // separately.
        waitFor(() -> viewModel.getAllAlarmData().getValue() != null && viewModel.getAllAlarmData().getValue().size() == 2);
        List<AlarmEntity> alarms = viewModel.getAllAlarmData().getValue();
        assertEquals("1 6:30am [2, 4, 6] Run on", describe(alarms.get(0)));
        assertEquals("2 9:0pm null  off", describe(alarms.get(1)));

        // Reads the raw column: days are stored as text like "[2,4,6]", and null days stay SQL
        // NULL.
        Cursor days = AlarmROOMDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT alarm_days FROM alarm_data_table ORDER BY id");
        days.moveToFirst();
        assertEquals("[2,4,6]", days.getString(0));
        days.moveToNext();
        assertTrue(days.isNull(0));
        days.close();

        // The entity from the list is changed in place and saved under its existing id 2.
        AlarmEntity changed = alarms.get(1);
        changed.label = "Late";
        changed.isOn = true;
        Job update = viewModel.updateAlarm(changed);
        waitFor(update::isCompleted);
        Job delete = viewModel.deleteAlarm(alarms.get(0));
        waitFor(delete::isCompleted);
        waitFor(() -> viewModel.getAllAlarmData().getValue().size() == 1);
        assertEquals("2 9:0pm null Late on", describe(viewModel.getAllAlarmData().getValue().get(0)));

        // A second open of the same file checks its schema and sees the rows.
        AlarmROOMDatabase.instance = null;
        AlarmROOMDatabase reopened = AlarmROOMDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // stored attaches an observer so the new instance's LiveData runs its query against the
        // reopened file.
        List<AlarmEntity> again = stored(new AlarmRepositoryImpl(reopened.alarmDao()).alarms);
        assertEquals("2 9:0pm null Late on", describe(again.get(0)));
    }

    @Test
    public void daysConverterReadsBackOnlyTheDaysItWrote() {
        // Expected: null maps to null both ways, an empty list comes back null, days are read back
        // sorted (7, 1 gives 1, 7), and numbers that are not days are dropped ("[3,8,33]" gives
        // [3]).
        AlarmROOMDatabase.Converters converters = new AlarmROOMDatabase.Converters();
        assertNull(converters.fromIntList(null));
        assertNull(converters.toIntList(null));
        assertNull(converters.toIntList(converters.fromIntList(new ArrayList<>())));
        assertEquals(Arrays.asList(1, 7), converters.toIntList(converters.fromIntList(new ArrayList<>(Arrays.asList(7, 1)))));
        assertEquals(Arrays.asList(3), converters.toIntList("[3,8,33]"));
    }

    /**
     * Set by the UI test and read by rows.
     */
    private MainActivity activity;

    /**
     * Each visible row becomes "time label days on/off"; the looper is idled first so pending
     * binds are done, and only rows the RecyclerView has laid out are included.
     */
    private List<String> rows() {
        Device.idle();
        RecyclerView list = activity.findViewById(ViewIds.alarm_rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(ViewIds.alarm_tv)).getText() + " "
                    + ((TextView) row.findViewById(ViewIds.label_alarm_tv)).getText() + " "
                    + ((TextView) row.findViewById(ViewIds.date_tv)).getText() + " "
                    + (((CompoundButton) row.findViewById(ViewIds.alarm_switch)).isChecked() ? "on" : "off"));
        }
        return rows;
    }

    /**
     * Reads is_on from the first table row; the UI test stores a single alarm.
     */
    private static int savedIsOn() {
        Cursor cursor = AlarmROOMDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT is_on FROM alarm_data_table");
        cursor.moveToFirst();
        int isOn = cursor.getInt(0);
        cursor.close();
        return isOn;
    }

    private List<String> waitForRows(String... expected) throws InterruptedException {
        // Waits until the visible rows exactly match expected; with no arguments, it waits for an
        // empty list.
        waitFor(() -> rows().equals(Arrays.asList(expected)));
        return rows();
    }

    @Test
    public void addSwitchDeleteAndRingAnAlarmFromTheAlarmTab() throws Exception {
        Device.hasAlarmSound();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(ViewIds.navigation)).setSelectedItemId(ViewIds.navigation_alarm);
        // Idling lets the switch to the alarm tab finish before the add button is looked up.
        Device.idle();
        activity.findViewById(ViewIds.add_alarm_fab).performClick();
        Device.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker time = dialog.findViewById(ViewIds.time_picker);
        // 19:05 with Monday and Wednesday should show as 7:05 PM with Mon Wed.
        time.setHour(19);
        time.setMinute(5);
        dialog.findViewById(ViewIds.mon_button).performClick();
        dialog.findViewById(ViewIds.wed_button).performClick();
        ((EditText) dialog.findViewById(ViewIds.label_et)).setText("Gym");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows("7:05 PM Gym Mon Wed on");

        AlarmManager alarmManager = activity.getSystemService(AlarmManager.class);
        // The trigger must fall at 19:05 local time, on a Monday or Wednesday, and in the future.
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.getTriggerAtMs());
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY).contains(at.get(Calendar.DAY_OF_WEEK)));
        assertTrue(scheduled.getTriggerAtMs() > System.currentTimeMillis());
        // The intent is kept so the ringing screen can be started after the alarm is deleted.
        Intent ring = shadowOf(scheduled.operation).getSavedIntent();

        RecyclerView list = activity.findViewById(ViewIds.alarm_rv);
        // Switching off must cancel the schedule and store is_on 0; switching on again must store
        // 1 and schedule exactly one alarm.
        list.getChildAt(0).findViewById(ViewIds.alarm_switch).performClick();
        waitForRows("7:05 PM Gym Mon Wed off");
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
        waitFor(() -> savedIsOn() == 0);
        list.getChildAt(0).findViewById(ViewIds.alarm_switch).performClick();
        waitForRows("7:05 PM Gym Mon Wed on");
        waitFor(() -> savedIsOn() == 1);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // Tapping the row deletes the alarm, so the list empties and nothing stays scheduled.
        list.getChildAt(0).performClick();
        waitForRows();
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());

        // The saved intent must target AlarmNotifActivity and carry the label Gym; the ringtone
        // plays while the screen is up and must stop once it is destroyed.
        ActivityController<AlarmNotifActivity> screen = Robolectric.buildActivity(AlarmNotifActivity.class, ring).setup();
        AlarmNotifActivity ringing = screen.get();
        assertEquals(AlarmNotifActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("Gym", ((TextView) ringing.findViewById(ViewIds.label_tv)).getText().toString());
        assertTrue(ringing.ringtone.isPlaying());
        screen.pause().stop().destroy();
        assertFalse(ringing.ringtone.isPlaying());
    }
}
