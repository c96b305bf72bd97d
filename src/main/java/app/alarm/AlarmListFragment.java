/*
 * Adapter that binds each AlarmEntity to an alarm_item row. setAlarms swaps in the whole list and
 * redraws every row. Each bind attaches fresh AlarmSwitchListener and DonationClickListener
 * objects that hold this adapter and the row's alarm, so a recycled row always acts on the alarm
 * it currently shows. AlarmFragment passes in itself as the host and the delete action.
 */
package app.alarm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.elvovia.myclock.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the alarm list: time, label, days and an on/off switch. The switch saves the alarm
 * through the host, and a tap on a row hands the alarm to actions.
 */
public final class AlarmListFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen that shows the list; AlarmFragment implements it. */
    public interface Host {
    }

    public interface Actions {
        void onAlarmAction(AlarmEntity alarm);
    }

    public final Host host;
    public final Actions actions;
    /**
     * Starts empty, so the item count is zero until the first setAlarms.
     */
    public List<AlarmEntity> alarms = new ArrayList<>();

    public AlarmListFragment(Host host, Actions actions) {
        this.host = host;
        this.actions = actions;
    }

    public final void setAlarms(List<AlarmEntity> alarms) {
        this.alarms = alarms;
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_item, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmEntity alarm = alarms.get(position);
        // The hour is shown as stored and the minute padded to two digits: hour 7, min 5, isAm
        // false gives 7:05 PM.
        View row = holder.itemView;
        ((TextView) row.findViewById(ViewIds.alarm_tv)).setText(
                String.format(Locale.getDefault(), "%d:%02d %s", alarm.hour, alarm.min, alarm.isAm ? "AM" : "PM"));
        ((TextView) row.findViewById(ViewIds.label_alarm_tv)).setText(alarm.label);
        StringBuilder days = new StringBuilder();
        if (alarm.days != null) {
            // getShortWeekdays is indexed by Calendar day number with an empty slot at 0, so days
            // [2, 4] show as "Mon Wed" in English, in stored order. Null days leave the text
            // empty.
            String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
            for (int day : alarm.days) {
                days.append(days.length() == 0 ? "" : " ").append(names[day]);
            }
        }
        ((TextView) row.findViewById(ViewIds.date_tv)).setText(days);
        CompoundButton alarmSwitch = row.findViewById(ViewIds.alarm_switch);
        // The old listener is removed before setChecked, so setting a recycled row's state does
        // not fire for the alarm that row showed before.
        alarmSwitch.setOnCheckedChangeListener(null);
        alarmSwitch.setChecked(alarm.isOn);
        alarmSwitch.setOnCheckedChangeListener(new AlarmSwitchListener(this, alarm));
        row.setOnClickListener(new DonationClickListener(this, alarm));
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }
}
