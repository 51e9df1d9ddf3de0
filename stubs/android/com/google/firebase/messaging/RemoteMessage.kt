// Stand-in for Firebase Cloud Messaging's message (the messaging library's dependencies are not
// served here): written from this app's calls only. A message is its data, a map of strings.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    /** The message's key/value data, e.g. {"title": …, "body": …}. */
    val data: Map<String, String> =
        bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}
