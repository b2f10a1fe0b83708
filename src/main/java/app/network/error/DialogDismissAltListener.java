/*
 * Dialog button listener that closes the dialog, whichever button was pressed.
 */
package app.network.error;

import android.content.DialogInterface;

public final class DialogDismissAltListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
