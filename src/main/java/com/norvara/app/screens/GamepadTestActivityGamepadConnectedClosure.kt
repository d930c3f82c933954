package com.norvara.app.screens

import android.content.DialogInterface

internal object GamepadTestActivityGamepadConnectedClosure : DialogInterface.OnClickListener {
    // nothing to do, the dialog just closes
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
