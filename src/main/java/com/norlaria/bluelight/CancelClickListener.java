/*
 * Forwards a dialog's negative button press to the listener that
 * PermissionDialogFragment.getListener returns for the owning fragment, and passes that fragment
 * back to it.
 */
package com.norlaria.bluelight;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    final PermissionDialogFragment owner;
    
    CancelClickListener(final PermissionDialogFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final PermissionDialogFragment.NoticeDialogListener listener = PermissionDialogFragment.getListener(this.owner);
        // With no listener set, the press is dropped silently.
        if (listener != null) {
            listener.onDialogNegativeClick(this.owner);
        }
    }
}
