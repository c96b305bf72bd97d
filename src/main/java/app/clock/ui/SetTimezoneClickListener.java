/*
 * Adds a clock for the zone chosen in the timezone dialog when its SET button is pressed. It reads
 * the choice that TimezoneItemClickListener stored on the fragment, along with the fragment's view
 * model.
 */
package app.clock.ui;

import android.content.DialogInterface;

import app.clock.viewmodel.ClockViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SetTimezoneClickListener implements DialogInterface.OnClickListener {

    public final TimezoneDialogFragment fragment;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String timezone = fragment.timezone;
        // Pressing SET before any row was tapped leaves timezone null and adds nothing.
        if (timezone == null) {
            return;
        }
        // The "Local" entry is saved as a clock with a null zone and id 0, so it carries no zone
        // ID.
        if (timezone.equals("Local")) {
            ClockViewModel viewModel = fragment.clockViewModel;
            // clockViewModel is set in the fragment's onCreate; if it is still null here, this
            // throws UninitializedPropertyAccessException.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clockViewModel");
                throw null;
            }
            Clock clock = new Clock(null, 0, 3);
            viewModel.insertClock(clock);
        } else {
            ClockViewModel viewModel = fragment.clockViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clockViewModel");
                throw null;
            }
            String selectedTimezone = fragment.timezone;
            if (selectedTimezone == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timezone");
                throw null;
            }
            // Mask 2 keeps the chosen zone ID and defaults the id to 0.
            Clock clock = new Clock(selectedTimezone, 0, 2);
            viewModel.insertClock(clock);
        }

    }

    public SetTimezoneClickListener(TimezoneDialogFragment fragment) {
        this.fragment = fragment;
    }
}
