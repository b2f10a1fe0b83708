package app.network.error;

import android.content.DialogInterface;

/**
 * Dialog button listener that just dismisses the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
