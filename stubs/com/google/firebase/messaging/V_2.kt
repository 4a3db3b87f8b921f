// Stand-in for Firebase messaging's push message, under the short names the module calls it by.
// Delivery runs through Google's servers and Play services, which this build can't have: here a
// message is its data, its sent time and an optional notification part, carried as an Intent's
// extras the way the push service receives it.
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

@Suppress("ClassName")
class V_2(private val extras: Bundle) {
  constructor(data: Map<String, String>, sentTime: Long, notification: Notification? = null) : this(
    Bundle().apply {
      data.forEach { (key, value) -> putString(key, value) }
      putLong(SENT_TIME, sentTime)
      notification?.run {
        putString(TITLE, title)
        putString(BODY, body)
        putString(CHANNEL, channelId)
        putString(TAG, tag)
      }
    }
  )

  /** The notification part of a message. */
  class Notification(
    internal val title: String?,
    internal val body: String?,
    internal val channelId: String? = null,
    internal val tag: String? = null,
  ) {
    fun d() = channelId
    fun w() = title
    fun a() = body
    fun u() = tag
  }

  val data: Map<String, String>
    get() = extras.keySet().filterNot { it.startsWith(PREFIX) }.associateWith { extras.getString(it).orEmpty() }

  val sentTime: Long
    get() = extras.getLong(SENT_TIME)

  /** The notification part, or null when the message has none. */
  fun g(): Notification? =
    if (listOf(TITLE, BODY, CHANNEL, TAG).none(extras::containsKey)) null
    else Notification(extras.getString(TITLE), extras.getString(BODY), extras.getString(CHANNEL), extras.getString(TAG))

  /** The message as an Intent whose extras hold its data. */
  fun n(): Intent = Intent().putExtras(extras)

  private companion object {
    const val PREFIX = "push."
    const val SENT_TIME = "push.sentTime"
    const val TITLE = "push.notification.title"
    const val BODY = "push.notification.body"
    const val CHANNEL = "push.notification.channelId"
    const val TAG = "push.notification.tag"
  }
}
