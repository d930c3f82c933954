/*
 * Tests GamepadTestActivity as a user reaches it: MainActivity's home item opens SettingsActivity,
 * and its second preference row starts the tester. Robolectric starts no activity by itself, so
 * each step builds the next activity from the intent the previous one started. The controllers are
 * kept for teardown. A gamepad is faked in two ways: an InputDevice with id 7 is registered on the
 * shadow InputManager before the tester exists, and every key and motion event sent carries device
 * id 7. The tests then read which drawable each ImageView shows and which text each TextView
 * holds.
 */
package com.norvara.app

import android.content.Context
import android.hardware.input.InputManager
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.preference.PreferenceFragmentCompat
import com.norvara.app.screens.GamepadTestActivity
import com.norvara.app.screens.MainActivity
import com.norvara.app.screens.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowAlertDialog

/** The gamepad is a device: events with a gamepad or joystick source, and a listed input device, stand in for it. */
@RunWith(RobolectricTestRunner::class)
class GamepadTesterTest {
    /**
     * Every built activity, in opening order, so close can pause, stop and destroy them all.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private lateinit var tester: GamepadTestActivity

    /**
     * Registers a device with the given id, gamepad and joystick sources, and a name whose last
     * word is the model code the tester shows.
     */
    private fun plugIn(id: Int) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_SERVICE) as InputManager)
        .addInputDevice(InputDeviceBuilder.newBuilder().setId(id).setName("Norvara Controllers, Inc. RR1825A")
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).build())

    @Before
    fun openFromSettings() {
        AppHost.start()
        // Plugged in before any activity is built, so the device is already listed when the tester
        // starts.
        plugIn(7)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers.add(it) }.get()
        shadowOf(main).clickMenuItem(android.R.id.home)
        // nextStartedActivity returns and removes the intent MainActivity started, which is used
        // here to build SettingsActivity.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().also { controllers.add(it) }.get()
        val entries = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single().listView
        // The preference list fills on the looper; the second of its two rows is the tester entry
        // clicked next.
        assertTrue(idleUntil { entries.childCount == 2 })
        entries.getChildAt(1).performClick()
        tester = Robolectric.buildActivity(GamepadTestActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().also { controllers.add(it) }.get()
        // Runs the looper once for twenty milliseconds, so work the tester posted at start is done
        // before a test begins.
        idleUntil { true }
    }

    @After
    fun close() = controllers.forEach { it.pause().stop().destroy() }

    /**
     * Gives the resource id that the ImageView's drawable was created from, as Robolectric's
     * shadow records it.
     */
    private fun image(id: Int) = shadowOf(tester.findViewById<ImageView>(id).drawable).createdFromResId

    private fun text(id: Int) = tester.findViewById<TextView>(id).text.toString()

    /**
     * The arguments, in order: down and event time 0, the action and the key code, no repeat or
     * meta state, device 7, no scan code or flags, and a gamepad source.
     */
    private fun key(action: Int, code: Int) = tester.dispatchKeyEvent(
        KeyEvent(0, 0, action, code, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD))

    private fun motion(vararg axes: Pair<Int, Float>) {
        // Axes that are not given stay at 0, so motion() with no arguments reports every stick,
        // trigger and hat at rest.
        val coords = MotionEvent.PointerCoords().apply { axes.forEach { (axis, value) -> setAxisValue(axis, value) } }
        val properties = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_UNKNOWN }
        val now = SystemClock.uptimeMillis()
        tester.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, arrayOf(properties),
            arrayOf(coords), 0, 0, 1f, 1f, 7, 0, InputDevice.SOURCE_JOYSTICK, 0))
    }

    @Test
    fun buttonsSwitchBetweenPressedAndReleased() {
        // the listed gamepad is a known model: its name, and its home and start images
        assertEquals("Controller Model :  RR1825A", text(R.id.controller_vendor_name))
        assertEquals(R.drawable.home_released, image(R.id.menu_or_home_button))

        listOf(
            Triple(KeyEvent.KEYCODE_BUTTON_A, R.id.button_a, R.drawable.a_pressed to R.drawable.a_released),
            Triple(KeyEvent.KEYCODE_BUTTON_B, R.id.button_b, R.drawable.b_pressed to R.drawable.b_released),
            Triple(KeyEvent.KEYCODE_BUTTON_X, R.id.button_x, R.drawable.x_pressed to R.drawable.x_released),
            Triple(KeyEvent.KEYCODE_BUTTON_Y, R.id.button_y, R.drawable.y_pressed to R.drawable.y_released),
            Triple(KeyEvent.KEYCODE_BUTTON_L1, R.id.left_shoulder, R.drawable.l1_pressed to R.drawable.l1_released),
            Triple(KeyEvent.KEYCODE_BUTTON_R1, R.id.right_shoulder, R.drawable.r1_pressed to R.drawable.r1_released),
            Triple(KeyEvent.KEYCODE_BUTTON_THUMBL, R.id.left_analog, R.drawable.l3_pressed to R.drawable.l3_released),
            Triple(KeyEvent.KEYCODE_BUTTON_THUMBR, R.id.right_analog, R.drawable.r3_pressed to R.drawable.r3_released),
            Triple(KeyEvent.KEYCODE_BUTTON_SELECT, R.id.select_button, R.drawable.select_pressed to R.drawable.select_released),
            Triple(KeyEvent.KEYCODE_BUTTON_START, R.id.options_or_start_button, R.drawable.start_pressed to R.drawable.start_released),
        ).forEach { (code, view, images) ->
            key(KeyEvent.ACTION_DOWN, code)
            // The key name is the assertion message, so a failure names the button.
            assertEquals(KeyEvent.keyCodeToString(code), images.first, image(view))
            key(KeyEvent.ACTION_UP, code)
            assertEquals(KeyEvent.keyCodeToString(code), images.second, image(view))
        }
    }

    @Test
    fun sticksAndTriggersShowTheirValues() {
        val leftStick = tester.findViewById<ImageView>(R.id.leftAnalogTestPosition)
        val rightStick = tester.findViewById<ImageView>(R.id.rightAnalogTestPosition)
        val leftOrigin = leftStick.x to leftStick.y
        val rightOrigin = rightStick.x
        val triggerIndicator = tester.findViewById<CardView>(R.id.left_trigger_pressed_value)

        motion(MotionEvent.AXIS_X to 0.5f, MotionEvent.AXIS_Y to -0.25f, MotionEvent.AXIS_Z to 1f,
            MotionEvent.AXIS_BRAKE to 0.5f, MotionEvent.AXIS_GAS to 1f)
        // Axis values are scaled by 255 and cut toward zero. So 0.5 gives 127 (127.5) and -0.25
        // gives -63 (-63.75). AXIS_Z at 1 gives 255 as the right stick's x, and the right stick's
        // y, which is not sent, stays 0.
        assertEquals(listOf("127", "-63", "255", "0"), listOf(R.id.left_thumbstick_x_value, R.id.left_thumbstick_y_value,
            R.id.right_thumbstick_x_value, R.id.right_thumbstick_y_value).map { text(it) })
        // Positive x moves a stick image right and negative y moves it up, measured from where
        // each was before the event.
        assertTrue(leftStick.x > leftOrigin.first && leftStick.y < leftOrigin.second && rightStick.x > rightOrigin)
        // The triggers follow the same scale: AXIS_BRAKE at 0.5 shows 127 on the left, and
        // AXIS_GAS at 1 shows 255 on the right.
        assertEquals("127", text(R.id.left_trigger_value))
        assertEquals("255", text(R.id.right_trigger_value))
        assertEquals(R.drawable.l2_pressed, image(R.id.left_trigger))
        assertEquals(R.drawable.r2_pressed, image(R.id.right_trigger))
        assertNotEquals(0, triggerIndicator.layoutParams.height)

        // With every axis at 0, the sticks return to their first positions, the values read 0, the
        // left trigger shows released and its bar collapses to height 0.
        motion()
        assertEquals(leftOrigin, leftStick.x to leftStick.y)
        assertEquals(rightOrigin, rightStick.x)
        assertEquals("0", text(R.id.left_thumbstick_x_value))
        assertEquals("0", text(R.id.right_trigger_value))
        assertEquals(R.drawable.l2_released, image(R.id.left_trigger))
        assertEquals(0, triggerIndicator.layoutParams.height)
    }

    @Test
    fun hatPressesDirectionsAndDiagonals() {
        motion(MotionEvent.AXIS_HAT_X to -1f)
        assertEquals(R.drawable.left_pressed, image(R.id.left_arrow))

        // up while left is held is the up-left diagonal
        motion(MotionEvent.AXIS_HAT_Y to -1f)
        // The event just sent carries HAT_X 0, so the diagonal comes from the left press kept from
        // the event before; the single arrows go back to released.
        assertEquals(R.drawable.up_left_pressed, image(R.id.up_left_arrow))
        assertEquals(R.drawable.up_released, image(R.id.up_arrow))
        assertEquals(R.drawable.left_released, image(R.id.left_arrow))

        motion()
        assertEquals(R.drawable.up_left_released, image(R.id.up_left_arrow))

        // Positive hat values mean right and down; sent in one event, they press the down-right
        // diagonal.
        motion(MotionEvent.AXIS_HAT_X to 1f, MotionEvent.AXIS_HAT_Y to 1f)
        assertEquals(R.drawable.down_right_pressed, image(R.id.down_right_arrow))
        motion()
        assertEquals(R.drawable.down_right_released, image(R.id.down_right_arrow))
    }

    @Test
    fun connectAndDisconnectShowDialogs() {
        // paused and resumed, as when another window takes the focus for a while; then a second gamepad is
        // plugged in: the input service reports the ids of its devices, the new one among them, and lists it
        controllers.last().pause().resume()
        // InputManagerGlobal and its onInputDevicesChanged are reached by reflection; the array
        // holds every current device id plus 8, each id followed by a 0.
        val global = Class.forName("android.hardware.input.InputManagerGlobal")
        global.getDeclaredMethod("onInputDevicesChanged", IntArray::class.java).apply { isAccessible = true }
            .invoke(global.getMethod("getInstance").invoke(null),
                (InputDevice.getDeviceIds().toList() + 8).flatMap { listOf(it, 0) }.toIntArray())
        // Device 8 is added to the shadow InputManager so it can be found when the change is
        // handled.
        plugIn(8)
        // The dialog only appears after looper work, so the test idles until one exists.
        assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals("Gamepad is connected", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // The removal callback is called directly for device 7, the first gamepad; afterwards the
        // model label is empty.
        tester.onInputDeviceRemoved(7)
        assertEquals("Gamepad is disconnected", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals("", text(R.id.controller_vendor_name))
    }
}
