/*
 * Builds a plain alert dialog whose title, message and only button all read "Connected"; the
 * button's empty listener leaves closing to the default dismissal.
 */
package com.norvara.app.screens

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class InfoDialogFragment : DialogFragment() {
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(activity).apply {
      setTitle("Connected")
      setMessage("Connected")
        .setPositiveButton("Connected") { _, _ -> }
    }.create()
  }

  companion object {
    const val TAG = "InfoDialogFragment"
  }
}
