/*
 * Records the tapped list entry on the dialog fragment, so its SET handler knows which zone to
 * add.
 */
package app.clock.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TimezoneItemClickListener implements AdapterView.OnItemClickListener {

    public final TimezoneDialogFragment fragment;
    public final ArrayAdapter adapter;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TimezoneDialogFragment fragment = this.fragment;
        // ArrayAdapter.getItem indexes its current, possibly filtered, list, so the position maps
        // to the row actually shown; a null entry throws NullPointerException.
        Object item = adapter.getItem(position);
        if (item != null) {
            fragment.timezone = (String) item;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public TimezoneItemClickListener(TimezoneDialogFragment fragment, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
