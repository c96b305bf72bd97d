/*
 * Builds the world clock list from ClockViewModel. An anonymous adapter reads the clocks field,
 * and the observer replaces that field and redraws whenever the saved list changes. A swipe only
 * asks the view model to delete, and the row disappears once the rewritten list comes back through
 * the observer. The add button opens TimezoneDialogFragment.
 */
package app.clock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.viewmodel.ClockViewModel;
import app.ids.ViewIds;

import com.elvovia.myclock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * World clock screen: one row per saved clock with its zone and the current time there. The add
 * button opens the zone dialog, and a row swiped sideways is deleted.
 */
public final class ClockFragment extends Fragment {
    private ClockViewModel clockViewModel;
    /**
     * Empty until the first value is observed, so the adapter starts with no rows.
     */
    private List<Clock> clocks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock, container, false);
        clockViewModel = ViewModelProviders.of(this).get(ClockViewModel.class);
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.clock_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A null zone is labelled Local, and TextClock given null uses the device's
                // default zone.
                String timeZone = clocks.get(position).timeZone;
                ((TextView) holder.itemView.findViewById(ViewIds.country_tv)).setText(timeZone == null ? "Local" : timeZone);
                ((TextClock) holder.itemView.findViewById(ViewIds.digital_clock_tv)).setTimeZone(timeZone);
            }

            @Override
            public int getItemCount() {
                return clocks.size();
            }
        };
        RecyclerView clockRv = view.findViewById(ViewIds.clock_rv);
        clockRv.setLayoutManager(new LinearLayoutManager(getContext()));
        clockRv.setAdapter(adapter);
        clockViewModel.getClocks().observe(getViewLifecycleOwner(), saved -> {
            // The list is replaced whole, so clocks added or deleted by other ClockViewModels show
            // up here too.
            clocks = saved;
            adapter.notifyDataSetChanged();
        });
        new ItemTouchHelper(new SwipeToDeleteCallback(requireContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped row is not removed here; it goes away when the saved list without it
                // reaches the observer.
                clockViewModel.deleteClock(clocks.get(viewHolder.getAdapterPosition()));
            }
        }).attachToRecyclerView(clockRv);
        view.findViewById(ViewIds.add_clock_fab).setOnClickListener(
                v -> new TimezoneDialogFragment().show(getChildFragmentManager(), "timezone_dialog"));
        return view;
    }
}
