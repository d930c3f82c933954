/*
 * Builds the general settings screen from an XML resource and wires two entries. The notifications
 * switch sends the user to the system notification settings for this app, and the controller entry
 * opens GamepadTestActivity. The switch's checked state mirrors the system setting and is read
 * again in onResume.
 */
package com.norvara.app.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.norvara.app.R

class SettingsFragment : PreferenceFragmentCompat() {

  private var notificationsPreference: SwitchPreference? = null
  private var controllerPreference: Preference? = null

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.general_preferences)
    notificationsPreference = findPreference<SwitchPreference>(getString(R.string.settings_push_notifications_key)).apply {
      // A null preference, when the key is absent, leaves the entry without a listener.
      this?.setOnPreferenceClickListener {
        // The switch has already toggled itself when this listener runs, so flipping it back
        // leaves its state to the system setting.
        notificationsPreference
          ?.run { isChecked = !isChecked }
        openSystemAppNotificationSettingsScreen()
        true
      }
    }
    controllerPreference = findPreference<Preference>("settings_controller_key").apply {
      this?.setOnPreferenceClickListener {
        openGamepadInputTestScreen()
        true
      }
    }
  }

  private fun openSystemAppNotificationSettingsScreen() {
    val intent = Intent().apply {
      // Both the app_package/app_uid extras and the platform package extra are set, so the
      // settings screen can find the app through either form.
      action = "android.settings.APP_NOTIFICATION_SETTINGS"
      putExtra("app_package", activity?.packageName)
      putExtra("app_uid", activity?.applicationInfo?.uid)
      putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
    }
    activity?.startActivity(intent)
  }

  private fun openGamepadInputTestScreen() {
    val intent = Intent(view?.context, GamepadTestActivity::class.java)
    startActivity(intent)
  }

  override fun onResume() {
    super.onResume()
    // Without an attached context there is no notification manager to query, so the switch keeps
    // its last state.
    if (context == null) return
    notificationsPreference?.isChecked = NotificationManagerCompat.from(
      context as Context).areNotificationsEnabled()
  }

}
