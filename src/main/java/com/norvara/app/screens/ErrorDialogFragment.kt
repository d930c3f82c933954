/*
 * Shows a simple alert telling the user an HTTP request failed, with one button.
 */
package com.norvara.app.screens

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norvara.app.R

class ErrorDialogFragment: DialogFragment() {
    companion object {
        const val TAG: String = "ErrorDialogFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(activity)

        dialogBuilder.setTitle(R.string.http_error_title)

        dialogBuilder.setMessage(R.string.http_error_message)
            .setPositiveButton(R.string.http_error_button_positive) { _, _ ->}

        return dialogBuilder.create()
    }
}
