package expo.modules.horizoncall

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ring screen: the caller and the call's kind, with answer and decline, over the lock screen
 * until the ring ends.
 */
class IncomingCallActivity : Activity() {
  companion object {
    private const val BACKGROUND = 0xFF14213D.toInt()
    private const val ANSWER_GREEN = 0xFF1B7F3B.toInt()
    private const val DECLINE_RED = 0xFFC62828.toInt()

    private val open = CopyOnWriteArrayList<IncomingCallActivity>()

    /** Closes the ring screens open for that call. */
    fun close(callId: String) {
      open.filter { it.callId == callId }.forEach { it.runOnUiThread(it::finish) }
    }
  }

  private var callId: String? = null
  private val handler = Handler(Looper.getMainLooper())
  private val timeout = Runnable { finish() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // From API 27 the manifest shows the screen over the lock screen.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) RingAnswer.LockScreen.show(this, true)
    val id = intent.getStringExtra(IncomingRing.EXTRA_CALL_ID) ?: return finish()
    callId = id
    open += this
    val video = intent.getBooleanExtra(IncomingRing.EXTRA_VIDEO, false)
    val token = intent.getStringExtra(IncomingRing.EXTRA_TOKEN).orEmpty()

    val root = LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      gravity = Gravity.CENTER
      setPadding(48, 48, 48, 48)
      setBackgroundColor(BACKGROUND)
      layoutDirection = if (RingerStore.rtl(context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
    root.addView(text(intent.getStringExtra(IncomingRing.EXTRA_CALLER) ?: RingerStore.label(this, "caller"), 28f))
    root.addView(text(RingerStore.label(this, if (video) "videoCall" else "voiceCall"), 18f))
    if (video) root.addView(text(RingerStore.label(this, "videoNote"), 14f))
    root.addView(LinearLayout(this).apply {
      gravity = Gravity.CENTER
      addView(button(RingerStore.label(context, "decline"), DECLINE_RED) {
        RingDeclineReceiver.pendingIntent(this@IncomingCallActivity, id, token).send()
        finish()
      })
      addView(button(RingerStore.label(context, "answer"), ANSWER_GREEN) {
        // Through the app's launch activity when it has one, else the answer is taken here.
        RingAnswer.launchIntent(this@IncomingCallActivity, id)?.let(::startActivity)
          ?: RingAnswer.accept(this@IncomingCallActivity, id)
        finish()
      })
    })
    setContentView(root)

    val until = intent.getLongExtra(IncomingRing.EXTRA_UNTIL, 0)
    handler.postDelayed(timeout, (until - SystemClock.elapsedRealtime()).coerceAtLeast(0))
  }

  override fun onDestroy() {
    handler.removeCallbacks(timeout)
    open -= this
    super.onDestroy()
  }

  private fun text(value: String, size: Float) = TextView(this).apply {
    text = value
    textSize = size
    gravity = Gravity.CENTER
    setTextColor(Color.WHITE)
    setPadding(0, 16, 0, 16)
  }

  private fun button(label: String, color: Int, onClick: () -> Unit) = Button(this).apply {
    text = label
    setTextColor(Color.WHITE)
    setBackgroundColor(color)
    setOnClickListener { onClick() }
    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
      setMargins(24, 48, 24, 0)
    }
  }
}
