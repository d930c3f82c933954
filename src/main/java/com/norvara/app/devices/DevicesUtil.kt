package com.norvara.app.devices

import android.view.InputDevice

class DevicesUtil {

    companion object {
        /**
         * Names pile up across scans and are emptied only by clearVendorId.
         */
        var vendorID: ArrayList<String> = ArrayList()

        private fun getGameControllerIds(): ArrayList<Int> {
            val gameControllerDeviceIds: ArrayList<Int> =
                ArrayList() // creates a new list to contain IDs
            val deviceIds: IntArray = InputDevice.getDeviceIds() // gets a list of input device IDs known by the system.
            for (deviceId in deviceIds) { // for every single device determined above
                val dev: InputDevice = InputDevice.getDevice(deviceId)// gets the input device that we are looking at
                val sources = dev.sources //returns a bitfield indicating the kinds of sources supported by device
                // if the device is 0x00000401 or 0x01000010 and has not been added to devices list
                if (((sources and InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD || (sources and InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) && !gameControllerDeviceIds.contains(
                        deviceId
                    )){
                    gameControllerDeviceIds.add(deviceId) // add this device ID to the list of found controllers
                    // Added in step with the ids, so on a fresh list the name at each index
                    // belongs to the id at the same index.
                    vendorID.add(dev.name) //adds the name of the device
                }
            }
            return gameControllerDeviceIds // return the list of device ids of controllers
        }

        /**
         * Runs a full scan, so each call also appends the names found to vendorID.
         */
        fun isGameControllerAvailable(): Boolean {
            return getGameControllerIds().isNotEmpty() // return true if at least one controller is connected, otherwise false
        }

        fun getVendorIds(): ArrayList<String> {
            return vendorID // returns the list of device names
        }

        fun getGameControllerId(): ArrayList<Int> {
            return getGameControllerIds() // returns the list of device IDs of controllers
        }

        fun clearVendorId() {
            vendorID.clear()
        }
    }
}
