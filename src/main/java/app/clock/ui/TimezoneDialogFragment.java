/*
 * Shows a dialog listing Java time zone IDs with a text filter, and adds a clock for the chosen
 * zone when SET is pressed. onCreate fetches the fragment-scoped ClockViewModel before the dialog
 * is built. A row tap stores the chosen entry in the timezone field through
 * TimezoneItemClickListener. The SET listener later reads that field and the view model to insert
 * the clock, while CANCEL only closes the dialog.
 */
package app.clock.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.ids.ViewIds;
import app.clock.viewmodel.ClockViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.elvovia.myclock.R;

import java.util.HashMap;
import java.util.TimeZone;

public final class TimezoneDialogFragment extends DialogFragment {

    /**
     * Null until a row is tapped; afterwards it holds the last tapped entry, either a zone ID or
     * "Local".
     */
    public String timezone;
    public ClockViewModel clockViewModel;
    public HashMap viewCache;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment with no activity cannot supply the layout inflater used below, so it fails
        // early.
        if (getActivity() == null) {
            throw new IllegalStateException("Activity cannot be null");
        } else {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String[] availableTimezones = TimeZone.getAvailableIDs();
            Intrinsics.checkExpressionValueIsNotNull(availableTimezones, "java.util.TimeZone.getAvailableIDs()");
            // The first entry stands for the device's own time zone.
            availableTimezones[0] = "Local";
            Activity activity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "requireActivity().layoutInflater");
            View view = layoutInflater.inflate(R.layout.city_list_dialog, null);
            // The single-choice row layout shows a radio mark, and the adapter shows the same
            // array, so "Local" appears as the first row.
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, availableTimezones);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            ListView cityList = view.findViewById(ViewIds.city_list);
            Intrinsics.checkExpressionValueIsNotNull(cityList, "view.city_list");
            cityList.setAdapter(adapter);
            ((ListView) view.findViewById(ViewIds.city_list)).setOnItemClickListener(new TimezoneItemClickListener(this, adapter));
            EditText editText = view.findViewById(ViewIds.city_filter);
            Intrinsics.checkExpressionValueIsNotNull(editText, "view.city_filter");
            // Text typed in the filter box is passed to CityFilterWatcher along with the adapter
            // the list displays.
            editText.addTextChangedListener(new CityFilterWatcher(adapter));

            builder.setTitle("Choose country timezone");
            builder.setView(view);
            SetTimezoneClickListener setListener = new SetTimezoneClickListener(this);
            builder.setPositiveButton("SET", setListener);
            builder.setNegativeButton("CANCEL", CancelClickListener.instance);
            return builder.create();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog in the fragment lifecycle, so the SET listener finds the view
        // model already set; the view model is scoped to this fragment.
        ClockViewModel viewModel = ViewModelProviders.of(this).get(ClockViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ockViewModel::class.java)");
        this.clockViewModel = viewModel;
    }
}
