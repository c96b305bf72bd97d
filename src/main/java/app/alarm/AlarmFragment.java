/*
 * Builds the alarm screen around one AlarmViewModel, created through a factory from the Room dao.
 * The view model's LiveData of stored alarms is observed and pushed into the AlarmListFragment
 * adapter. Pressing SET in the add dialog runs addAlarm, which reads the picker, the day buttons
 * and the label, then inserts the new AlarmEntity and schedules it with AlarmManager. Tapping a
 * row deletes that alarm through the view model and cancels its schedule. The adapter's alarms
 * list, kept current by the observer, is also where new ids come from.
 */
package app.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmRepositoryImpl;
import app.alarm.db.AlarmViewModel;
import app.ids.ViewIds;

import com.elvovia.myclock.AlarmData.AlarmROOMDatabase;
import com.elvovia.myclock.R;

import java.util.ArrayList;

/**
 * Alarm screen: the stored alarms, and the add button that takes a time, days and a label.
 */
public final class AlarmFragment extends Fragment implements AlarmListFragment.Host {
    /** Day buttons in Calendar order, so a button's index plus one is its day of the week. */
    private static final int[] DAY_BUTTONS = {ViewIds.sun_button, ViewIds.mon_button, ViewIds.tue_button,
            ViewIds.wed_button, ViewIds.thu_button, ViewIds.fri_button, ViewIds.sat_button};

    private AlarmViewModel viewModel;
    private AlarmListFragment alarmList;

    /**
     * Returns the view model, which stays null until onCreateView has run.
     */
    public final AlarmViewModel getDatabase() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);
        final AlarmDao dao = AlarmROOMDatabase.Companion.getDatabase(requireContext()).alarmDao();
        // A factory is needed because AlarmViewModel takes a repository; it runs only when this
        // fragment's ViewModelStore has no AlarmViewModel yet, otherwise the stored one is
        // returned and the dao fetched above goes unused.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new AlarmViewModel(new AlarmRepositoryImpl(dao)));
            }
        }).get(AlarmViewModel.class);
        // A tap on a row deletes that alarm and cancels its schedule.
        alarmList = new AlarmListFragment(this, alarm -> {
            viewModel.deleteAlarm(alarm);
            // isOn is cleared first so updateSchedule takes its cancel branch; its PendingIntent
            // uses the same request code (the id) and target activity as the scheduled one, so the
            // two match and the alarm is removed.
            alarm.isOn = false;
            alarm.updateSchedule(requireActivity());
        });
        RecyclerView alarmRv = view.findViewById(ViewIds.alarm_rv);
        alarmRv.setLayoutManager(new LinearLayoutManager(getContext()));
        alarmRv.setAdapter(alarmList);
        // Every change to the stored alarms replaces the adapter's list, and addAlarm reads that
        // list for ids.
        viewModel.getAllAlarmData().observe(getViewLifecycleOwner(), alarmList::setAlarms);
        view.findViewById(ViewIds.add_alarm_fab).setOnClickListener(v -> showAddAlarm());
        return view;
    }

    private void showAddAlarm() {
        View input = getLayoutInflater().inflate(R.layout.add_alarm_dialog, null);
        new AlertDialog.Builder(requireContext())
                .setTitle("New alarm")
                .setView(input)
                .setPositiveButton("SET", (dialog, which) -> addAlarm(input))
                .setNegativeButton("CANCEL", null)
                .show();
    }

    private void addAlarm(View input) {
        TimePicker timePicker = input.findViewById(ViewIds.time_picker);
        // getHour is on the 24-hour clock, 0 to 23.
        int hour = timePicker.getHour();
        ArrayList<Integer> days = new ArrayList<>();
        for (int i = 0; i < DAY_BUTTONS.length; i++) {
            if (((CompoundButton) input.findViewById(DAY_BUTTONS[i])).isChecked()) {
                // Index plus one gives the Calendar day, so the Monday button (index 1) adds 2.
                days.add(i + 1);
            }
        }
        // The table's key is given, not generated: each new alarm takes the next free id.
        int id = 1;
        // The id is one more than the largest listed id, or 1 for an empty list; ids 1 and 4 give
        // 5. Only alarms the observer has already delivered are counted.
        for (AlarmEntity alarm : alarmList.alarms) {
            id = Math.max(id, alarm.id + 1);
        }
        String label = ((EditText) input.findViewById(ViewIds.label_et)).getText().toString();
        // Hour 19 becomes 7 PM, hour 0 becomes 12 AM, and hour 12 stays 12 PM because 12 < 12 is
        // false. With no day checked, null is stored, which nextTime treats as any day.
        AlarmEntity alarm = new AlarmEntity(hour % 12 == 0 ? 12 : hour % 12, timePicker.getMinute(), hour < 12,
                days.isEmpty() ? null : days, true, label, id);
        viewModel.insertAlarm(alarm);
        // Scheduling uses the entity built here and does not wait for the insert to finish.
        alarm.updateSchedule(requireActivity());
    }
}
