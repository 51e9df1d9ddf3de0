// Stand-in for Firebase Cloud Messaging's entry point (the messaging library's dependencies are not
// served here): written from this app's calls only. It hands out this install's push token: one
// random token for the life of the process, as no messaging server is there to issue one.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val token = UUID.randomUUID().toString()

    /** The token that messages for this device are addressed to. */
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
