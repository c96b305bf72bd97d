/*
 * Forwards a click to the fragment's action handler, passing along the alarm this listener was
 * built with.
 */
package app.alarm;

import android.view.View;

public final class DonationClickListener implements View.OnClickListener {
    public final AlarmListFragment fragment;
    public final AlarmEntity target;

    public DonationClickListener(AlarmListFragment alarmListFragment, AlarmEntity alarmEntity) {
        this.fragment = alarmListFragment;
        this.target = alarmEntity;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.actions.onAlarmAction(this.target);
    }
}
