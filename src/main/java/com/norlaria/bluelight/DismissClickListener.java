/*
 * Shared, stateless dialog click handler that only dismisses the dialog; the colour dialog uses it
 * for cancel.
 */
package com.norlaria.bluelight;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
