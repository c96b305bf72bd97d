/*
 * Passes each text change straight to the adapter's Filter, which decides the matches and updates
 * the list the adapter shows.
 */
package app.clock.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

/**
 * Narrows the zone list to the entries that match the typed text.
 */
public final class CityFilterWatcher implements TextWatcher {
    public final ArrayAdapter adapter;

    public CityFilterWatcher(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so each call filters from scratch rather than narrowing the
        // previous result.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
