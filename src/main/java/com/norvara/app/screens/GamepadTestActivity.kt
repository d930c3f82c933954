/*
 * Drives an on-screen gamepad tester: key events swap button images between pressed and released
 * drawables, and generic motion events move two stick indicators, grow two trigger bars and light
 * d-pad arrows or diagonals. onCreate binds the views, then a one-shot global layout listener does
 * four things: it records the stick indicators' resting positions and the trigger bar's full
 * height, zeroes both bars, reads the connected controller's model through DevicesUtil, and scales
 * the portrait and landscape containers to fit. The model string picks which home/menu and
 * start/options drawables the key handlers use. These are stored in nullable fields, and a null
 * field leaves that image unchanged. An input device listener, registered in onResume and removed
 * in onPause, re-reads the model and shows a dialog on each device add or removal, while d-pad
 * press state is kept in class-level status fields on Dpad and latched per direction until a
 * release clears all of them.
 */
package com.norvara.app.screens

import android.app.AlertDialog
import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.os.Bundle
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.norvara.app.R
import com.norvara.app.devices.DevicesUtil
import com.norvara.app.devices.Dpad

/**
 * Activity that is also its own input device listener; its motion handling relies on the layout
 * listener set in onCreate having run first, since the trigger code dereferences leftTriggerParams
 * and rightTriggerParams with !! and the stick code dereferences the analog field views the same
 * way.
 */
class GamepadTestActivity : AppBarBaseActivity(), InputManager.InputDeviceListener {

    /**
     * Portrait pair: scaleLayout scales container by a single factor so it fits inside mainView
     * while keeping its aspect ratio.
     */
    private var container: ConstraintLayout? = null
    private var mainView: ConstraintLayout? = null

    /**
     * Landscape pair, scaled the same way as the portrait pair but tracked by its own flag, so one
     * pair can be scaled while the other is still missing.
     */
    private var containerLandscape: ConstraintLayout? = null
    private var mainViewLandscape: ConstraintLayout? = null

    /**
     * Pressed and released drawable ids for the menu/home and options/start images, chosen per
     * controller model in setGamepadLayout; null means the key handlers leave that image as it is.
     */
    private var menuHomeButtonId: Int? = null
    private var menuHomeButtonIdReleased: Int? = null
    private var optionsStartButtonId: Int? = null
    private var optionsStartButtonIdReleased: Int? = null

    /**
     * One-shot flags for scaleLayout: each is set only after its pair of views was found and
     * scaled, and later calls then skip that pair.
     */
    private var isPortraitSet: Boolean = false
    private var isLandscapeSet: Boolean = false

    // left analog field
    private var leftAnalogTestField: ImageView? = null
    // right analog field
    private var rightAnalogTestField: ImageView? = null

    // left analog position
    private var leftAnalogTestPosition: ImageView? = null
    // right analog position
    private var rightAnalogTestPosition: ImageView? = null

    // Current coordinates of the left thumb stick compared to the left analog field
    private var leftThumbstickXValue: TextView? = null
    private var leftThumbstickYValue: TextView? = null

    // Current coordinates of the right thumb stick compared to the right analog field
    private var rightThumbstickXValue: TextView? = null
    private var rightThumbstickYValue: TextView? = null

    // Scale factor from axis value to analog indicator offset
    private var ratio: Float = 0.0f

    // Current trigger pressed values
    private var leftTriggerValue: TextView? = null
    private var rightTriggerValue: TextView? = null


    /**
     * Trigger images are swapped between l2/r2 pressed and released drawables by the axis handler;
     * the indicator cards are the bars whose height follows the trigger value.
     */
    private var leftTrigger: ImageView? = null
    private var rightTrigger: ImageView? = null
    private var leftTriggerIndicator: CardView? = null
    private var rightTriggerIndicator: CardView? = null


    /**
     * Layout params of the indicator cards, captured once in the layout listener and reused: every
     * motion event writes a new height into them and assigns them back to the card.
     */
    private var leftTriggerParams: ViewGroup.LayoutParams? = null
    private var rightTriggerParams: ViewGroup.LayoutParams? = null

    // Back button press counter
    private var backPressCount: Int = 0

    // DPAD
    private var dPadLeft: ImageView? = null
    private var dPadRight: ImageView? = null
    private var dPadUp: ImageView? = null
    private var dPadDown: ImageView? = null

    /**
     * Diagonal images are shown pressed either when Dpad reports a diagonal or when two adjacent
     * straight directions are latched in Dpad's status fields; the two straight images are then
     * set back to released.
     */
    private var dPadUpLeft: ImageView? = null
    private var dPadUpRight: ImageView? = null
    private var dPadDownLeft: ImageView? = null
    private var dPadDownRight: ImageView? = null

    /**
     * This instance decodes directions, but the press statuses are read and written through the
     * Dpad class itself, so they are shared by every Dpad instance rather than held here.
     */
    private val dpad: Dpad = Dpad()

    // Buttons
    private var buttonA: ImageView? = null
    private var buttonB: ImageView? = null
    private var buttonX: ImageView? = null
    private var buttonY: ImageView? = null

    private var buttonLeftShoulder: ImageView? = null
    private var buttonRightShoulder: ImageView? = null

    private var buttonShare: ImageView? = null

    private var buttonSelect: ImageView? = null

    private var buttonMenuOrHome: ImageView? = null
    private var buttonOptionsOrStart: ImageView? = null

    private var leftThumbstick: ImageView? = null
    private var rightThumbstick: ImageView? = null

    /**
     * Resting x/y of the left and right stick indicators, captured after the first layout; each
     * stick position is this origin plus an offset from the axis value, and both axes at exactly
     * zero snap the indicator back to it.
     */
    private var leftThumbStickOriginX: Float = 0.0f
    private var leftThumbStickOriginY: Float = 0.0f

    private var rightThumbStickOriginX: Float = 0.0f
    private var rightThumbStickOriginY: Float = 0.0f

    /**
     * Full height and width of the left trigger bar as laid out, recorded before the bars are
     * zeroed; triggerHeight is the bar height at full trigger travel for both triggers.
     */
    private var triggerHeight: Int = 0
    private var triggerWidth: Int = 0

    /**
     * Fetched again on each resume; onPause and onDestroy unregister through it.
     */
    private var mInputManager: InputManager? = null

    /**
     * The second comma-separated field of the first vendor entry, split on periods; index 1 holds
     * the model string shown to the user and matched in setGamepadLayout.
     */
    private var vendorID: Array<String>? = null
    private var vendorName: TextView? = null

    /**
     * isBButtonPressed is true between a gamepad B down and its key up, and while it is true a
     * BACK down leaves the select image alone. isBackButtonPressed is cleared at the end of each
     * gamepad key down and set by each BACK key up.
     */
    private var isBButtonPressed: Boolean = false
    private var isBackButtonPressed: Boolean = false

    private var dispatcherState: KeyEvent.DispatcherState = KeyEvent.DispatcherState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frameLayout = findViewById<FrameLayout>(R.id.base_layout_content_viewgroup)
        // The layout is inflated into the base activity's content frame, so every findViewById
        // below must come after this line.
        View.inflate(this, R.layout.activity_gamepad_testing, frameLayout)

        // Clear the vendor id if any
        DevicesUtil.clearVendorId()

        dpad.reset()

        // Main Container
        this.container = findViewById(R.id.mainContainer)
        this.mainView = findViewById(R.id.mainView)

        // Main Container Landscape
        this.containerLandscape = findViewById(R.id.mainContainerLandscape)
        this.mainViewLandscape = findViewById(R.id.mainViewLandscape)

        // VendorName
        this.vendorName = findViewById(R.id.controller_vendor_name)

        // buttons
        this.buttonA = findViewById(R.id.button_a)
        this.buttonB = findViewById(R.id.button_b)
        this.buttonX = findViewById(R.id.button_x)
        this.buttonY = findViewById(R.id.button_y)

        // DPAD
        this.dPadLeft = findViewById(R.id.left_arrow)
        this.dPadRight = findViewById(R.id.right_arrow)
        this.dPadUp = findViewById(R.id.up_arrow)
        this.dPadDown = findViewById(R.id.down_arrow)

        // DPAD CROSS
        this.dPadUpLeft = findViewById(R.id.up_left_arrow)
        this.dPadUpRight = findViewById(R.id.up_right_arrow)
        this.dPadDownLeft = findViewById(R.id.down_left_arrow)
        this.dPadDownRight = findViewById(R.id.down_right_arrow)

        // Trigger
        this.buttonRightShoulder = findViewById(R.id.right_shoulder)
        this.buttonLeftShoulder = findViewById(R.id.left_shoulder)
        this.leftTrigger = findViewById(R.id.left_trigger)
        this.rightTrigger = findViewById(R.id.right_trigger)

        // right analog
        this.rightAnalogTestPosition = findViewById(R.id.rightAnalogTestPosition)

        // left analog
        this.leftAnalogTestPosition = findViewById(R.id.leftAnalogTestPosition)

        // right thumb square analog
        this.rightAnalogTestField = findViewById(R.id.right_thumbstick_square)
        // left thumb square analog
        this.leftAnalogTestField = findViewById(R.id.left_thumbstick_square)

        // Thumb Sticks
        this.leftThumbstick = findViewById(R.id.left_analog)
        this.rightThumbstick = findViewById(R.id.right_analog)


        // Thumb Sticks values
        this.leftThumbstickYValue = findViewById(R.id.left_thumbstick_y_value)
        this.leftThumbstickXValue = findViewById(R.id.left_thumbstick_x_value)

        // Thumb Sticks values
        this.rightThumbstickYValue = findViewById(R.id.right_thumbstick_y_value)
        this.rightThumbstickXValue = findViewById(R.id.right_thumbstick_x_value)

        // Buttons
        this.buttonSelect = findViewById(R.id.select_button)
        this.buttonMenuOrHome = findViewById(R.id.menu_or_home_button)
        this.buttonOptionsOrStart = findViewById(R.id.options_or_start_button)
        this.buttonShare = findViewById(R.id.share_button)

        // Triggers pressed values
        this.leftTriggerValue = findViewById(R.id.left_trigger_value)
        this.rightTriggerValue = findViewById(R.id.right_trigger_value)

        // Worked example for an indicator offset, computed as field height × ratio × axis × 255: a
        // 200 px field and an axis value of 0.5 give 200 × 0.0019569471 × 0.5 × 255 ≈ 49.9 px from
        // the origin.
        this.ratio = 0.0019569471f

        // Everything that needs measured sizes waits for the first global layout of this view,
        // because positions and sizes read before layout are zero.
        val parent = findViewById<View>(R.id.suiteLayout)

        parent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16, and older releases only have
                // the deprecated name. Removing the listener first makes the body run once, so
                // origins and trigger height are not overwritten by later layout passes such as
                // those caused by the bars' height changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    @Suppress("DEPRECATION")
                    parent.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

                // Captured once here; onGenericMotionEvent adds stick offsets to these values and
                // restores them when a stick is centered.
                leftThumbStickOriginX = parent.findViewById<ImageView>(R.id.leftAnalogTestPosition).x
                leftThumbStickOriginY = parent.findViewById<ImageView>(R.id.leftAnalogTestPosition).y
                rightThumbStickOriginX = parent.findViewById<ImageView>(R.id.rightAnalogTestPosition).x
                rightThumbStickOriginY = parent.findViewById<ImageView>(R.id.rightAnalogTestPosition).y

                // Triggers pressed height and width for the animation
                triggerHeight = findViewById<CardView>(R.id.left_trigger_pressed_value).height
                triggerWidth = findViewById<CardView>(R.id.left_trigger_pressed_value).width

                // Triggers indicators and modifying height for the animation
                this@GamepadTestActivity.leftTriggerIndicator = findViewById(R.id.left_trigger_pressed_value)
                this@GamepadTestActivity.leftTriggerParams = this@GamepadTestActivity.leftTriggerIndicator?.layoutParams
                // Bars start empty; the !! expects a card with this id in the inflated layout.
                this@GamepadTestActivity.leftTriggerParams!!.height = 0
                this@GamepadTestActivity.leftTriggerIndicator?.layoutParams = this@GamepadTestActivity.leftTriggerParams

                this@GamepadTestActivity.rightTriggerIndicator = findViewById<CardView>(R.id.right_trigger_pressed_value)
                this@GamepadTestActivity.rightTriggerParams = this@GamepadTestActivity.rightTriggerIndicator?.layoutParams
                this@GamepadTestActivity.rightTriggerParams!!.height = 0
                this@GamepadTestActivity.rightTriggerIndicator?.layoutParams = this@GamepadTestActivity.rightTriggerParams

                // Set Vendor name and layout (if any gamepad is connected)
                setVendorName()

                // Needs real widths and heights, which is why it is called from this listener
                // rather than directly in onCreate.
                scaleLayout()
            }
        })
    }

    /**
     * Picks the smaller of the width and height ratios so the container fits inside its main view
     * on both axes. Example: a main view of 1000×500 and a container of 800×600 give a width ratio
     * of 1.25 and a height ratio of about 0.83, so both scales become 0.83. Views missing from the
     * layout are skipped and their flag stays false.
     */
    fun scaleLayout() {
        if (!this.isLandscapeSet) {
            if (this.mainViewLandscape != null && this.containerLandscape != null) {
                // Width and height are converted to Float so the ratio is not truncated by integer
                // division.
                val ratioWidthLandscape = this.mainViewLandscape!!.width / this.containerLandscape!!.width.toFloat()
                val ratioHeightLandscape = this.mainViewLandscape!!.height / this.containerLandscape!!.height.toFloat()

                // Landscape tests whether the width ratio is greater and portrait tests whether
                // the height ratio is greater; both branches end at the smaller ratio, and equal
                // ratios give the same value either way.
                var scale = if(ratioWidthLandscape > ratioHeightLandscape) {
                    (this.mainViewLandscape!!.height / this.containerLandscape!!.height.toFloat())
                }
                else {
                    (this.mainViewLandscape!!.width / this.containerLandscape!!.width.toFloat())
                }

                // Scale applies about the view's pivot, which defaults to its centre, so layout
                // bounds stay the same and only the drawing grows or shrinks.
                this.containerLandscape?.scaleX = scale
                this.containerLandscape?.scaleY = scale

                this.isLandscapeSet = true
            }
        }

        if (!this.isPortraitSet) {
            if (this.mainView != null && this.container != null) {
                val ratioHeight = this.mainView!!.height / this.container!!.height.toFloat()
                val ratioWidth = this.mainView!!.width / this.container!!.width.toFloat()

                var scale = if(ratioHeight > ratioWidth) {
                    (this.mainView!!.width / this.container!!.width.toFloat())
                }
                else {
                    (this.mainView!!.height / this.container!!.height.toFloat())
                }

                this.container?.scaleX = scale
                this.container?.scaleY = scale

                this.isPortraitSet = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered on resume so connection dialogs only appear while the screen
        // is in front; a null handler delivers callbacks on the calling thread's looper, here the
        // main thread.
        mInputManager = getSystemService(Context.INPUT_SERVICE) as InputManager?
        mInputManager?.registerInputDeviceListener(this, null)
    }


    override fun onPause() {
        super.onPause()
        // Because of this, devices added or removed while paused are not reported, and
        // setVendorName only runs again on the next add.
        mInputManager?.unregisterInputDeviceListener(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        mInputManager?.unregisterInputDeviceListener(this)
    }

    /**
     * Reads the first vendor entry from DevicesUtil and, when one exists, shows its model and
     * applies the matching button layout; with no entry the label is emptied and hidden.
     */
    private fun setVendorName() {
        // The result is discarded; only the vendor ids read on the next line are used.
        DevicesUtil.getGameControllerId()
        val controllerAndManufacturerList = DevicesUtil.getVendorIds()

        if (controllerAndManufacturerList.isNotEmpty()) {
            // With several controllers only the first entry counts.
            val controllerAndManufacturer = controllerAndManufacturerList[0]

            // Expects at least two comma fields and a period inside the second, since fewer parts
            // make the index lookups here and below throw. Example: an entry "a,b.c" yields
            // vendorID ["b","c"] and the label text "Controller Model : c".
            val strings = controllerAndManufacturer.split(",").toTypedArray()
            val brand = strings[1].split(".").toTypedArray()

            this.vendorID = brand

            this.vendorName?.text = "Controller Model : ${this.vendorID!![1]}"
            this.vendorName?.visibility = View.VISIBLE

            // Called only when an entry exists, so vendorID is non-null inside setGamepadLayout.
            setGamepadLayout()
        }
        else {
            this.vendorName?.text = ""
            this.vendorName?.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the model string to the drawables used for the home/menu and options/start images and
     * to the share button's visibility. Everything is reset first so a model connected earlier
     * does not leave its ids behind for this one.
     */
    private fun setGamepadLayout() {
        if (this.vendorID!!.isNotEmpty()) {
            // forget the layout of a model connected before
            this.buttonShare?.visibility = View.GONE
            this.menuHomeButtonId = null
            this.menuHomeButtonIdReleased = null
            this.optionsStartButtonId = null
            this.optionsStartButtonIdReleased = null

            // The cases include a leading space, so they only match when the text after the period
            // starts with a space, which split keeps.
            when (this.vendorID!![1]) {
                " RR1825A" -> {
                    // This model gets home and start images and ids for both keys, with the share
                    // button hidden.
                    this.buttonMenuOrHome?.setImageResource(R.drawable.home_released)
                    this.buttonOptionsOrStart?.setImageResource(R.drawable.start_released)

                    this.optionsStartButtonId = R.drawable.start_pressed
                    this.optionsStartButtonIdReleased = R.drawable.start_released

                    this.menuHomeButtonId = R.drawable.home_pressed
                    this.menuHomeButtonIdReleased = R.drawable.home_released
                }
                " RR1925A" -> {
                    // This model shows the share button and the options image but sets no
                    // options/start ids, so START presses do not change that image.
                    this.buttonMenuOrHome?.setImageResource(R.drawable.home_released)
                    this.buttonOptionsOrStart?.setImageResource(R.drawable.options_released)

                    this.buttonShare?.visibility = View.VISIBLE

                    this.menuHomeButtonId = R.drawable.home_pressed
                    this.menuHomeButtonIdReleased = R.drawable.home_released

                }
                " RR1800A" -> {
                    // Menu and start images, with ids for both keys and the share button hidden.
                    this.buttonMenuOrHome?.setImageResource(R.drawable.menu_released)
                    this.buttonOptionsOrStart?.setImageResource(R.drawable.start_released)

                    this.optionsStartButtonId = R.drawable.start_pressed
                    this.optionsStartButtonIdReleased = R.drawable.start_released

                    this.menuHomeButtonId = R.drawable.menu_pressed
                    this.menuHomeButtonIdReleased = R.drawable.menu_released
                }
                else -> {
                    // Unlisted models get menu and options images but no ids, so the menu/home and
                    // start keys leave these images unchanged.
                    this.buttonMenuOrHome?.setImageResource(R.drawable.menu_released)
                    this.buttonOptionsOrStart?.setImageResource(R.drawable.options_released)

                    this.buttonShare?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called for every device added, with no check that it is a gamepad; it re-reads the vendor
     * entry before showing the dialog.
     */
    private fun gamepadConnected() {
        this.setVendorName()

        val builder = AlertDialog.Builder(this@GamepadTestActivity)

        builder.setTitle("INFO")
        // The empty listener only lets the button dismiss the dialog.
        builder.setMessage("Gamepad is connected").setPositiveButton("Okay") { _, _ -> }
        // Create the AlertDialog object and show it
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Clears the stored vendor id and the label text only; the label's visibility, vendorID and
     * the button layout keep their last values until the next setVendorName.
     */
    fun gamepadDisconnected() {
        // Clear the vendor id
        DevicesUtil.clearVendorId()

        this.vendorName?.text = ""

        val builder = AlertDialog.Builder(this@GamepadTestActivity)

        builder.setTitle("INFO")
        builder.setMessage("Gamepad is disconnected").setPositiveButton("Okay") { _, _ -> }
        // Create the AlertDialog object and show it
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Buttons
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Each recognised key code sets its image back to released. Unlike onKeyDown, key ups are
        // not filtered by source, and returning false reports the event as not handled.
        when (keyCode) {

            KeyEvent.KEYCODE_BACK -> {
                this.dispatcherState.isTracking(event)

                // BACK up restores the image only when isBackButtonPressed is false. Trace: BACK
                // down sets it true, then the end of onKeyDown clears it, so this branch runs and
                // sets it true again; a second BACK up with no gamepad key down in between leaves
                // the image alone.
                if (!this.isBackButtonPressed) {
                    this.buttonSelect?.setImageResource(R.drawable.options_released)
                }
                this.isBackButtonPressed = true
            }

            KeyEvent.KEYCODE_BUTTON_A -> {
                this.buttonA?.setImageResource(R.drawable.a_released)
            }

            KeyEvent.KEYCODE_BUTTON_B -> {
                this.buttonB?.setImageResource(R.drawable.b_released)
                // Ends the window in which a BACK down is ignored for the select image.
                this.isBButtonPressed = false
            }

            KeyEvent.KEYCODE_BUTTON_X -> {
                this.buttonX?.setImageResource(R.drawable.x_released)
            }

            KeyEvent.KEYCODE_BUTTON_Y -> {
                this.buttonY?.setImageResource(R.drawable.y_released)
            }

            // These two codes are handled as the menu/home key; the image changes only when
            // setGamepadLayout stored a released id for the connected model.
            KeyEvent.KEYCODE_UNKNOWN, 1050 -> {
                this.menuHomeButtonIdReleased?.let { this.buttonMenuOrHome?.setImageResource(it) }
            }

            KeyEvent.KEYCODE_BUTTON_THUMBL -> {
                this.leftThumbstick?.setImageResource(R.drawable.l3_released)
            }

            KeyEvent.KEYCODE_BUTTON_THUMBR -> {
                this.rightThumbstick?.setImageResource(R.drawable.r3_released)
            }

            KeyEvent.KEYCODE_BUTTON_L1 -> {
                this.buttonLeftShoulder?.setImageResource(R.drawable.l1_released)
            }

            KeyEvent.KEYCODE_BUTTON_R1 -> {
                this.buttonRightShoulder?.setImageResource(R.drawable.r1_released)
            }

            KeyEvent.KEYCODE_BUTTON_SELECT -> {
                this.buttonSelect?.setImageResource(R.drawable.select_released)
            }

            KeyEvent.KEYCODE_BUTTON_START -> {
                // Null for models that set no options/start ids, in which case nothing changes.
                this.optionsStartButtonIdReleased?.let { this.buttonOptionsOrStart?.setImageResource(it) }
            }
        }

        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Only events whose source includes every SOURCE_GAMEPAD bit are handled; other sources
        // skip all of this and return false.
        if (event != null && (event.source and InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
            // Skips auto-repeats so holding a key sets the pressed image once.
            if (event.repeatCount == 0) {
                when(keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // Counts gamepad BACK downs, only the first event of each hold.
                        this.backPressCount += 1

                        // While B is held, a BACK down does not change the select image.
                        if (!this.isBButtonPressed) {
                            this.buttonSelect?.setImageResource(R.drawable.options_pressed)
                            this.isBackButtonPressed = true
                        }
                    }

                    KeyEvent.KEYCODE_BUTTON_A -> {
                        this.buttonA?.setImageResource(R.drawable.a_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_B -> {
                        this.buttonB?.setImageResource(R.drawable.b_pressed)
                        this.isBButtonPressed = true
                    }

                    KeyEvent.KEYCODE_BUTTON_X -> {
                        this.buttonX?.setImageResource(R.drawable.x_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_Y -> {
                        this.buttonY?.setImageResource(R.drawable.y_pressed)
                    }

                    KeyEvent.KEYCODE_UNKNOWN, 1050 -> {
                        // These are the same two menu/home codes as in onKeyUp, here using the
                        // pressed id chosen per model.
                        this.menuHomeButtonId?.let { this.buttonMenuOrHome?.setImageResource(it) }
                    }

                    KeyEvent.KEYCODE_BUTTON_THUMBL -> {
                        this.leftThumbstick?.setImageResource(R.drawable.l3_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_THUMBR -> {
                        this.rightThumbstick?.setImageResource(R.drawable.r3_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_L1 -> {
                        this.buttonLeftShoulder?.setImageResource(R.drawable.l1_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_R1 -> {
                        this.buttonRightShoulder?.setImageResource(R.drawable.r1_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_SELECT -> {
                        this.buttonSelect?.setImageResource(R.drawable.select_pressed)
                    }

                    KeyEvent.KEYCODE_BUTTON_START -> {
                        this.optionsStartButtonId?.let { this.buttonOptionsOrStart?.setImageResource(it) }
                    }
                }
            }

            // Runs after the switch for every gamepad key down, repeats included, and overrides
            // the value set in the BACK branch, so the flag is false when the next key up arrives.
            this.isBackButtonPressed = false
        }

        // Returns false even for handled keys, so the event is reported as not consumed.
        return false
    }

    /**
     * Handles stick, trigger and d-pad input from one motion event. Android reports joystick axes
     * from -1 to 1 and trigger axes from 0 to 1; the displayed values are these times 255
     * truncated toward zero, so -0.5 shows "-127" and a full trigger shows "255".
     */
    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        /*
         * 0 = left joystick horizontal position (AXIS_X) x
         * 1 = left joystick vertical position (AXIS_Y) y
         * 11 = right joystick horizontal position (AXIS_Z) x
         * 14 = right joystick vertical position (AXIS_RZ) y
         * 22 = right trigger (AXIS_GAS)
         * 23 = left trigger (AXIS_BRAKE)
         */

        // Check if the left analog is reset to zero if so return it to its original position
        if (event != null && event.getAxisValue(MotionEvent.AXIS_X) == 0.0f && event.getAxisValue(MotionEvent.AXIS_Y) == 0.0f) {
            // Reset the vector of the left analog indicator
            this.leftAnalogTestPosition?.x = this.leftThumbStickOriginX
            this.leftAnalogTestPosition?.y = this.leftThumbStickOriginY

            // Reset value of the left thumb stick on the x/y axis
            this.leftThumbstickXValue?.text = "0"
            this.leftThumbstickYValue?.text = "0"
        }
        else {

            // A stick snaps back to its origin only when both of its axes read exactly 0.0, so
            // slight drift on either axis keeps it offset. The offset is field height × ratio ×
            // axis × 255, using the field height for both x and y: a 300 px field with AXIS_X at
            // 1.0 moves the indicator 300 × 0.0019569471 × 255 ≈ 149.7 px right, and positive Y
            // moves it down.
            this.leftAnalogTestPosition?.x = this.leftThumbStickOriginX + ((this.leftAnalogTestField!!.height * this.ratio) * event!!.getAxisValue(MotionEvent.AXIS_X) * 255f)
            this.leftAnalogTestPosition?.y = this.leftThumbStickOriginY + ((this.leftAnalogTestField!!.height * this.ratio) * event!!.getAxisValue(MotionEvent.AXIS_Y) * 255f)

            // Show value of the left thumb stick on the x/y axis
            this.leftThumbstickXValue?.text = (event!!.getAxisValue(MotionEvent.AXIS_X) * 255).toInt().toString()
            this.leftThumbstickYValue?.text = (event!!.getAxisValue(MotionEvent.AXIS_Y) * 255).toInt().toString()
        }

        if (event != null && event.getAxisValue(MotionEvent.AXIS_Z) == 0.0f && event.getAxisValue(MotionEvent.AXIS_RZ) == 0.0f) {
            // Reset the vector of the right analog indicator
            this.rightAnalogTestPosition?.x = this.rightThumbStickOriginX
            this.rightAnalogTestPosition?.y = this.rightThumbStickOriginY

            // Reset value of the right thumb stick on the x/y axis
            this.rightThumbstickXValue?.text = "0"
            this.rightThumbstickYValue?.text = "0"
        }
        else {
            // The right stick reads AXIS_Z for x and AXIS_RZ for y and uses the right field's
            // height, otherwise following the same formula and reset rule as the left stick.
            this.rightAnalogTestPosition?.x = this.rightThumbStickOriginX + ((this.rightAnalogTestField!!.height * this.ratio) * event!!.getAxisValue(MotionEvent.AXIS_Z) * 255f)
            this.rightAnalogTestPosition?.y = this.rightThumbStickOriginY + ((this.rightAnalogTestField!!.height * this.ratio) * event!!.getAxisValue(MotionEvent.AXIS_RZ) * 255f)

            // Show value of the right thumb stick on the x/y axis
            this.rightThumbstickXValue?.text = (event!!.getAxisValue(MotionEvent.AXIS_Z) * 255).toInt().toString()
            this.rightThumbstickYValue?.text = (event!!.getAxisValue(MotionEvent.AXIS_RZ) * 255).toInt().toString()
        }

        // left trigger
        if (event != null && event.getAxisValue(MotionEvent.AXIS_BRAKE) == 0.0f) {
            this.leftTrigger?.setImageResource(R.drawable.l2_released)
            // Released trigger: the bar height goes back to 0, and assigning layoutParams also
            // requests a layout, which is what makes the bar shrink.
            this.leftTriggerParams!!.height = 0
            this.leftTriggerIndicator?.layoutParams = this.leftTriggerParams

            // Set to zero
            this.leftTriggerValue?.text = "0"
        }
        else {
            this.leftTriggerValue?.text = (event!!.getAxisValue(MotionEvent.AXIS_BRAKE) * 255).toInt().toString()

            this.leftTrigger?.setImageResource(R.drawable.l2_pressed)
            // Bar height scales linearly with the axis: with triggerHeight 120, a value of 0.25
            // gives a 30 px bar and the text "63" (0.25 × 255 = 63.75, truncated).
            this.leftTriggerParams!!.height = (event!!.getAxisValue(MotionEvent.AXIS_BRAKE) * this.triggerHeight).toInt()
            this.leftTriggerIndicator?.layoutParams = this.leftTriggerParams
            this.leftTriggerIndicator?.requestLayout()
        }

        // right trigger
        if (event != null && event.getAxisValue(MotionEvent.AXIS_GAS) == 0.0f) {
            // The right trigger reads AXIS_GAS where the left reads AXIS_BRAKE, and both use the
            // left bar's triggerHeight.
            this.rightTrigger?.setImageResource(R.drawable.r2_released)
            this.rightTriggerParams!!.height = 0
            this.rightTriggerIndicator?.layoutParams = this.rightTriggerParams

            // Set to zero
            this.rightTriggerValue?.text = "0"
        }
        else {
            this.rightTriggerValue?.text = (event!!.getAxisValue(MotionEvent.AXIS_GAS) * 255).toInt().toString()

            this.rightTrigger?.setImageResource(R.drawable.r2_pressed)
            this.rightTriggerParams!!.height = (event!!.getAxisValue(MotionEvent.AXIS_GAS) * this.triggerHeight).toInt()
            this.rightTriggerIndicator?.layoutParams = this.rightTriggerParams
            this.rightTriggerIndicator?.requestLayout()
        }

        // Only events Dpad accepts reach the direction switch, and each matched direction returns
        // true so the default handler never sees the event.
        if (Dpad.isDpadDevice(event!!)) {
            when (this.dpad.getDirectionPressed(event)) {
                // left
                Dpad.LEFT -> {
                    this.dPadLeft?.setImageResource(R.drawable.left_pressed)

                    // Latches left until DPAD_RELEASED clears all statuses. If up or down is
                    // already latched, the diagonal image is shown instead and both straight
                    // images go back to released; for example, UP then LEFT without a release in
                    // between shows up-left.
                    Dpad.dLeftStatus = 1

                    if (Dpad.dUpStatus == 1) {
                        this.dPadUpLeft?.setImageResource(R.drawable.up_left_pressed)
                        this.dPadUp?.setImageResource(R.drawable.up_released)
                        this.dPadLeft?.setImageResource(R.drawable.left_released)
                    }
                    else if (Dpad.dDownStatus == 1) {
                        this.dPadDownLeft?.setImageResource(R.drawable.down_left_pressed)
                        this.dPadDown?.setImageResource(R.drawable.down_released)
                        this.dPadLeft?.setImageResource(R.drawable.left_released)
                    }

                    return true
                }

                // up
                Dpad.UP -> {
                    this.dPadUp?.setImageResource(R.drawable.up_pressed)

                    // Same latching for up, which combines with a latched left first, then with a
                    // latched right.
                    Dpad.dUpStatus = 1

                    if (Dpad.dLeftStatus == 1) {
                        this.dPadUpLeft?.setImageResource(R.drawable.up_left_pressed)
                        this.dPadUp?.setImageResource(R.drawable.up_released)
                        this.dPadLeft?.setImageResource(R.drawable.left_released)
                    }
                    else if (Dpad.dRightStatus == 1) {
                        this.dPadUpRight?.setImageResource(R.drawable.up_right_pressed)
                        this.dPadUp?.setImageResource(R.drawable.up_released)
                        this.dPadRight?.setImageResource(R.drawable.right_released)
                    }

                    return true
                }

                // right
                Dpad.RIGHT -> {
                    this.dPadRight?.setImageResource(R.drawable.right_pressed)

                    // Same latching for right, which combines with a latched up first, then with a
                    // latched down.
                    Dpad.dRightStatus = 1

                    if (Dpad.dUpStatus == 1) {
                        this.dPadUpRight?.setImageResource(R.drawable.up_right_pressed)
                        this.dPadUp?.setImageResource(R.drawable.up_released)
                        this.dPadRight?.setImageResource(R.drawable.right_released)
                    }
                    else if (Dpad.dDownStatus == 1) {
                        this.dPadDownRight?.setImageResource(R.drawable.down_right_pressed)
                        this.dPadDown?.setImageResource(R.drawable.down_released)
                        this.dPadRight?.setImageResource(R.drawable.right_released)
                    }

                    return true
                }

                // down
                Dpad.DOWN -> {
                    this.dPadDown?.setImageResource(R.drawable.down_pressed)

                    // Same latching for down, which combines with a latched left first, then with
                    // a latched right.
                    Dpad.dDownStatus = 1

                    if (Dpad.dLeftStatus == 1) {
                        this.dPadDownLeft?.setImageResource(R.drawable.down_left_pressed)
                        this.dPadDown?.setImageResource(R.drawable.down_released)
                        this.dPadLeft?.setImageResource(R.drawable.left_released)
                    }
                    else if (Dpad.dRightStatus == 1) {
                        this.dPadDownRight?.setImageResource(R.drawable.down_right_pressed)
                        this.dPadDown?.setImageResource(R.drawable.down_released)
                        this.dPadRight?.setImageResource(R.drawable.right_released)
                    }

                    return true
                }

                // released
                Dpad.DPAD_RELEASED -> {
                    // Release sets every straight and diagonal image to released and zeroes all
                    // eight statuses, so the next direction starts with no combination.
                    this.dPadRight?.setImageResource(R.drawable.right_released)
                    this.dPadLeft?.setImageResource(R.drawable.left_released)
                    this.dPadUp?.setImageResource(R.drawable.up_released)
                    this.dPadDown?.setImageResource(R.drawable.down_released)

                    // if another of the cross test than make it to its release state
                    this.dPadDownRight?.setImageResource(R.drawable.down_right_released)
                    this.dPadDownLeft?.setImageResource(R.drawable.down_left_released)
                    this.dPadUpRight?.setImageResource(R.drawable.up_right_released)
                    this.dPadUpLeft?.setImageResource(R.drawable.up_left_released)

                    Dpad.dLeftStatus = 0
                    Dpad.dRightStatus = 0
                    Dpad.dUpStatus = 0
                    Dpad.dDownStatus = 0
                    // The diagonal statuses are only reset here; this method never sets them.
                    Dpad.dUpLeftStatus = 0
                    Dpad.dUpRightStatus = 0
                    Dpad.dDownLeftStatus = 0
                    Dpad.dDownRightStatus = 0

                    return true
                }

                // up left
                Dpad.UP_LEFT -> {
                    // Diagonals reported directly by Dpad show the diagonal and release the two
                    // straight images without touching any status.
                    this.dPadUpLeft?.setImageResource(R.drawable.up_left_pressed)
                    this.dPadUp?.setImageResource(R.drawable.up_released)
                    this.dPadLeft?.setImageResource(R.drawable.left_released)

                    return true
                }

                // up right
                Dpad.UP_RIGHT -> {
                    this.dPadUpRight?.setImageResource(R.drawable.up_right_pressed)
                    this.dPadUp?.setImageResource(R.drawable.up_released)
                    this.dPadRight?.setImageResource(R.drawable.right_released)

                    return true
                }

                // down left
                Dpad.DOWN_LEFT -> {
                    this.dPadDownLeft?.setImageResource(R.drawable.down_left_pressed)
                    this.dPadDown?.setImageResource(R.drawable.down_released)
                    this.dPadLeft?.setImageResource(R.drawable.left_released)

                    return true
                }

                // down right
                Dpad.DOWN_RIGHT -> {
                    this.dPadDownRight?.setImageResource(R.drawable.down_right_pressed)
                    this.dPadDown?.setImageResource(R.drawable.down_released)
                    this.dPadRight?.setImageResource(R.drawable.right_released)

                    return true
                }
            }
        }
        // Remaining joystick moves are consumed, including those from a d-pad device whose
        // direction matched no case; other events go to the default handler.
        if (event.source and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK && event.action == MotionEvent.ACTION_MOVE) {
            return true
        }
        return super.onGenericMotionEvent(event)
    }

    override fun onInputDeviceAdded(deviceId: Int) {
        // Any input device added, not only gamepads, triggers the vendor re-read and the dialog.
        this.gamepadConnected()
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        // Any removal clears the vendor state and shows the disconnected dialog, even if a gamepad
        // stays connected.
        this.gamepadDisconnected()
    }

    /**
     * Device changes are ignored, so a model change on an already connected device is not picked
     * up here.
     */
    override fun onInputDeviceChanged(deviceId: Int) {

    }
}
