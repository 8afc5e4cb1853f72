/*
 * Makes one short use of several small app libraries in a single Robolectric test and prints each
 * outcome. A socket client trades bytes with a loopback server, an executor runs five tasks, a
 * header block is parsed, a print cancel is logged, a click finishes a carousel activity, two
 * codes are named, and a popup is composed and measured. The parts share no state beyond the main
 * looper, which is drained at the end.
 */
package examples

import android.os.CancellationSignal
import android.os.Looper
import android.view.View
import app.headers.HeaderReader
import app.print.PrintCancelListener
import app.print.StringHelpers
import app.socket.ConnectTask
import app.socket.SocketClient
import app.threading.MainThreadExecutor
import app.ui.overscroll.OverscrollGlowKt
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.activities.ClickRouter
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okio.Buffer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import runtime.GroupComposer
import text.TextDirection
import ui.UiModifier
import units.DensityInfo
import units.LayoutDir
import util.ComposeUtils

/** One short use of each small library and of the selection handle: mvn -q test -Dtest=LibrariesExample */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibrariesExample {
    @Test
    fun run() {
        // Port 0 lets the system choose a free port, and a backlog of 1 is enough for the single
        // client.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val client = SocketClient()
            val received = LinkedBlockingQueue<String>()
            // The callback runs off the test thread, so a blocking queue hands the bytes over;
            // poll waits up to five seconds and yields null if nothing arrived.
            client.dataCallback = app.socket.Callback { received += String(it) }
            client.executor.submit(ConnectTask(client, "127.0.0.1", server.localPort))
            server.accept().use { peer ->
                peer.getOutputStream().write("hello from the server".toByteArray())
                println("socket: client read \"${received.poll(5, TimeUnit.SECONDS)}\"")
                client.write("hello back".toByteArray())
                // Shutting down the client's output ends the stream, which lets readBytes on the
                // server side return instead of waiting for more.
                client.shutdownOutput()
                println("socket: server read \"${String(peer.getInputStream().readBytes())}\"")
            }
        }

        val executor = MainThreadExecutor(Executors.newFixedThreadPool(3))
        val order = mutableListOf<Int>()
        val done = CountDownLatch(5)
        (1..5).forEach { n -> executor.execute { synchronized(order) { order += n }; done.countDown() } }
        // await gives up after five seconds, so if some tasks have not run by then the printed
        // list is shorter.
        done.await(5, TimeUnit.SECONDS)
        println("executor: ran tasks in order $order")

        // The block ends with an empty line, CRLF twice, which ends the header section.
        val head = Buffer().writeUtf8("Host: pos.local\r\nAccept: */*\r\n\r\n")
        println("headers: ${HeaderReader(head).readHeaders().toMultimap()}")

        CancellationSignal().apply { setOnCancelListener(PrintCancelListener()) }.cancel()
        println("print: cancel logged \"${ShadowLog.getLogsForTag("f").last().msg}\"")

        val carousel = Robolectric.buildActivity(IntercomCarouselActivity::class.java).create().get()
        ClickRouter(carousel, 0).onClick(View(carousel))
        println("router: kind 0 finished the carousel: ${carousel.isFinishing}")

        println("strings: cache mode 3 is ${StringHelpers.cacheModeName(3)}, retry policy 1 is ${StringHelpers.retryPolicyName(1)}")

        val composer = GroupComposer(DensityInfo { 2f }, LayoutDir.Ltr, intArrayOf(0, 0, 720, 1280), 0L)
        composer.compose {
            OverscrollGlowKt.directionalPopup(ComposeUtils.packOffset(120f, 48f), false, TextDirection.Rtl, false,
                UiModifier.EMPTY, null, composer, 0)
        }
        val popup = composer.popups().single()
        val facing = if (OverscrollGlowKt.facesLeft(TextDirection.Rtl, false)) "left" else "right"
        println("handle: popup at (${popup.x}, ${popup.y}), ${popup.width}x${popup.height} px, facing $facing")
        shadowOf(Looper.getMainLooper()).idle()
    }
}
