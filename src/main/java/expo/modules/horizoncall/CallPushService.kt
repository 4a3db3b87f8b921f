package expo.modules.horizoncall

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.V_2

/**
 * Receives the call pushes: a ringing call rings, and a later push for the call ends the ring and
 * leaves the missed-call notice in its place.
 */
class CallPushService : FirebaseMessagingService() {
  override fun onMessageReceived(message: V_2) {
    val data = message.data
    val request = RingRequest.from(data, message.sentTime)
    if (request != null) {
      IncomingRing.post(this, request)
      return
    }
    val callId = data["callId"]
    if (data["type"] != "call" || callId.isNullOrBlank()) return
    CallChannels.dismissRinging(this, callId)
    MissedNotice.post(this, message, callId)
  }
}
