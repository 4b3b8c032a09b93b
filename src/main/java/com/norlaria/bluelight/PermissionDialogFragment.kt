package com.norlaria.bluelight

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Permission dialog fragment explaining why the user must grant overlay permission and ask for it.
 *
 * The host activity must implement NoticeDialogListener, which will communicate the user response.
 */

class PermissionDialogFragment : DialogFragment() {
    // Use this instance of the interface to deliver action events
    private var listener: NoticeDialogListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        try {
            // The cast runs on attach, so a host without the interface fails at once rather than
            // on a button press. The rethrown exception names the activity.
            listener = activity as NoticeDialogListener
        } catch (e: ClassCastException) {
            // The activity doesn't implement the interface, throw exception
            throw ClassCastException((activity.toString() + " must implement NoticeDialogListener"))
        }
    }

    /**
     * Each button listener receives this fragment. Dismissing the dialog with back or an outside
     * touch calls neither listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        return AlertDialog.Builder(activity)
            .setTitle(R.string.permission)
            .setMessage(R.string.permission_message)
            .setPositiveButton(android.R.string.ok, ConfirmClickListener(this))
            .setNegativeButton(android.R.string.cancel, CancelClickListener(this)).create()
    }


    /**
     * Callback interface through which the fragment can report the user's response.
     *
     * Allows the user's response to be communicated, so the user decision can be handled.
     */
    interface NoticeDialogListener {
        // The user touched the dialog's positive button
        fun onDialogPositiveClick(dialog: DialogFragment)

        // The user touched the dialog's negative button
        fun onDialogNegativeClick(dialog: DialogFragment)
    }

    companion object {
        /** The host that the button listeners report to, set on attach. */
        @JvmStatic
        fun getListener(fragment: PermissionDialogFragment) = fragment.listener
    }
}
