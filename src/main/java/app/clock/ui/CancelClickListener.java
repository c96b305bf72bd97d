/*
 * A single shared listener whose click does nothing, so pressing the button only closes the
 * dialog.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
        public static final CancelClickListener instance = new CancelClickListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
        }
}
