// Stand-in for Firebase messaging's service: started with a message's intent, as Firebase starts
// the service that the app's manifest declares for com.google.firebase.MESSAGING_EVENT, it hands
// the message to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
  open fun onMessageReceived(message: V_2) {}

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    intent?.extras?.let { onMessageReceived(V_2(it)) }
    stopSelf(startId)
    return START_NOT_STICKY
  }
}
