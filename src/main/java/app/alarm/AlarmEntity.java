package app.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elvovia.myclock.Alarm.AlarmNotifActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One row of alarm_data_table. hour is on the 12-hour clock (1 to 12) with isAm; days holds
 * Calendar day-of-week numbers (Calendar.SUNDAY is 1), or null for an alarm on any day.
 */
public final class AlarmEntity {
    public int hour;
    public int min;
    public boolean isAm;
    public ArrayList<Integer> days;
    public boolean isOn;
    public String label;
    public int id;

    public AlarmEntity(int hour, int min, boolean isAm, ArrayList<Integer> days, boolean isOn, String label, int id) {
        this.hour = hour;
        this.min = min;
        this.isAm = isAm;
        this.days = days;
        this.isOn = isOn;
        this.label = label;
        this.id = id;
    }

    /**
     * Schedules AlarmNotifActivity, with this alarm's label, for the alarm's next time while it is
     * on, and cancels that schedule while it is off.
     */
    public final void updateSchedule(Activity activity) {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(activity, AlarmNotifActivity.class).putExtra("alarm-label", label);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (isOn) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTime(Calendar.getInstance()), pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * The first time after now at this alarm's hour and minute on one of its days.
     */
    public final long nextTime(Calendar now) {
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, hour % 12 + (isAm ? 0 : 12));
        next.set(Calendar.MINUTE, min);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        while (!next.after(now) || (days != null && !days.contains(next.get(Calendar.DAY_OF_WEEK)))) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }
}
