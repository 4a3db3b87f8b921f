// Stand-in for the call API, a server this build can't have: a JDK HttpServer on a loopback port
// that takes POST /calls/<callId>/decline with {"token": "..."} and keeps and prints each decline.
package callapi

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class CallApiServer : AutoCloseable {
  /** A decline the server received. */
  data class Decline(val callId: String, val token: String)

  private val declines = LinkedBlockingQueue<Decline>()
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
    createContext("/calls/") { exchange ->
      val parts = exchange.requestURI.rawPath.removePrefix("/calls/").split("/")
      val status = if (exchange.requestMethod == "POST" && parts.size == 2 && parts[1] == "decline") {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val decline = Decline(URLDecoder.decode(parts[0], "UTF-8"), JSONObject(body).getString("token"))
        println("call API: declined call ${decline.callId} with token ${decline.token}")
        declines += decline
        204
      } else {
        404
      }
      exchange.sendResponseHeaders(status, -1)
      exchange.close()
    }
    start()
  }

  /** The base URL to configure as the module's apiUrl. */
  val url = "http://${server.address.hostString}:${server.address.port}"

  /** The next decline received, waiting up to the timeout; null when none came. */
  fun nextDecline(timeoutMs: Long): Decline? = declines.poll(timeoutMs, TimeUnit.MILLISECONDS)

  override fun close() = server.stop(0)
}
