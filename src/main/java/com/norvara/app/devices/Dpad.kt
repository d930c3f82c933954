/*
 * Turns a motion event's hat-axis values into one of the direction codes above and keeps the last
 * code on the instance. A non-motion event that passes the device check gets the stored code back
 * unchanged, which is -1 before any motion event arrives. The eight status counters live in the
 * companion, so every Dpad shares them, and reset() zeroes them without changing the stored
 * direction.
 */
package com.norvara.app.devices

import android.view.InputDevice
import android.view.InputEvent
import android.view.MotionEvent

class Dpad {

    companion object {
        const val UP = 0
        const val LEFT = 1
        const val RIGHT = 2
        const val DOWN = 3
        const val CENTER = 4

        const val UP_LEFT = 5
        const val UP_RIGHT = 6
        const val DOWN_LEFT = 7
        const val DOWN_RIGHT = 8

        const val RIGHT_RELEASED = 9
        const val LEFT_RELEASED = 10
        const val UP_RELEASED = 11
        const val DOWN_RELEASED = 12
        /**
         * Has the value 12, the same as DOWN_RELEASED, so a full release and a down release return
         * the same code.
         */
        const val DPAD_RELEASED = DOWN_RELEASED

        internal var dLeftStatus: Int = 0
        internal var dRightStatus: Int = 0
        internal var dUpStatus: Int = 0
        internal var dDownStatus: Int = 0
        internal var dUpLeftStatus: Int = 0
        internal var dUpRightStatus: Int = 0
        internal var dDownLeftStatus: Int = 0
        internal var dDownRightStatus: Int = 0

        fun isDpadDevice(event: InputEvent): Boolean {
            return (event.source and InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD
        }
    }

    private var directionPressed = -1

    fun getDirectionPressed(event: InputEvent): Int {
        // Returns -1 here without changing the stored direction.
        if (!isDpadDevice(event)) {
            return -1
        }
        if (event is MotionEvent) {
            val xAxis: Float = event.getAxisValue(MotionEvent.AXIS_HAT_X)
            val yAxis: Float = event.getAxisValue(MotionEvent.AXIS_HAT_Y)
            // Diagonals are tested first: with x = -1 and y = -1, the LEFT branch would match
            // otherwise. Any value that is not exactly -1 or 1, such as 0.5 on both axes, ends in
            // DPAD_RELEASED.
            when {
                ((xAxis == -1.0f) && (yAxis == -1.0f)) -> directionPressed = UP_LEFT
                ((xAxis == -1.0f) && (yAxis == 1.0f)) -> directionPressed = DOWN_LEFT
                ((xAxis == 1.0f) && (yAxis == -1.0f)) -> directionPressed = UP_RIGHT
                ((xAxis == 1.0f) && (yAxis == 1.0f)) -> directionPressed = DOWN_RIGHT
                xAxis == -1.0f -> directionPressed = LEFT
                xAxis == 1.0f -> directionPressed = RIGHT
                yAxis == -1.0f -> directionPressed = UP
                yAxis == 1.0f -> directionPressed = DOWN
                else -> directionPressed = DPAD_RELEASED
            }
        }
        return directionPressed
    }

    fun reset() {
        dLeftStatus = 0
        dRightStatus = 0
        dUpStatus = 0
        dDownStatus = 0
        dUpLeftStatus = 0
        dUpRightStatus = 0
        dDownLeftStatus = 0
        dDownRightStatus = 0
    }

}
