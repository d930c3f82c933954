// Stand-in for Firebase In-App Messaging: the real SDK needs a Firebase project's keys and
// Google's servers. It keeps the two calls the app makes and shows no message.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {
    fun triggerEvent(eventName: String) = Unit

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
