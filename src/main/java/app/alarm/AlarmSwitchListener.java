/*
 * Keeps an alarm's on/off flag in step with a switch: each toggle writes the new state into the
 * alarm, saves it to the database, then reschedules it.
 */
package app.alarm;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmListFragment fragment;
    public final AlarmEntity alarm;

    public AlarmSwitchListener(AlarmListFragment alarmListFragment, AlarmEntity alarmEntity) {
        this.fragment = alarmListFragment;
        this.alarm = alarmEntity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _switch, boolean isChecked) {
        // Set first so that both the database update and the rescheduling below see the new state.
        this.alarm.isOn = _switch.isChecked();
        AlarmListFragment.Host host = this.fragment.host;
        AlarmEntity alarmEntity = this.alarm;
        // The fragment's host must be an AlarmFragment, or this cast throws.
        AlarmFragment alarmFragment = (AlarmFragment) host;
        alarmFragment.getDatabase().updateAlarm(alarmEntity);
        FragmentActivity activity = alarmFragment.requireActivity();
        alarmEntity.updateSchedule(activity);
    }
}
