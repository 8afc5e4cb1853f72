/*
 * Robolectric tests for a set of small helpers: a socket client with its connect task, a
 * main-thread executor, a header reader, ClickRouter, a print cancel listener and StringHelpers.
 * The socket tests use a loopback server socket on a free port and collect callbacks on blocking
 * queues, so each step waits at most five seconds. The other tests build Android objects through
 * Robolectric and check the results through shadows and ShadowLog.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;
import android.os.Looper;
import android.view.View;

import app.headers.HeaderReader;
import app.print.PrintCancelListener;
import app.print.StringHelpers;
import app.socket.ConnectTask;
import app.socket.SocketClient;
import app.threading.MainThreadExecutor;

import com.google.android.gms.measurement.internal.zzfr;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.activities.ClickRouter;
import io.intercom.android.sdk.homescreen.HomeFragment;
import io.intercom.android.sdk.homescreen.HomeFragmentBase;
import io.intercom.android.sdk.homescreen.NewConversationCardViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import runtime.GroupComposer;

import ui.UiModifier;

import units.LayoutDir;

@RunWith(RobolectricTestRunner.class)
public class SmallLibrariesTest {
    @Test
    public void socketClientExchangesBytesAndReportsClose() throws Exception {
        // Port 0 picks a free port, a backlog of 1 suffices for the single client, and binding to
        // loopback keeps the traffic on this machine.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            SocketClient client = new SocketClient();
            BlockingQueue<Object> events = new LinkedBlockingQueue<>();
            client.connectCallback = v -> events.add("connected");
            client.dataCallback = data -> events.add(new String(data));
            client.closedCallback = events::add;
            // The connect runs on the client's own executor, so the test thread is free to accept
            // the connection meanwhile.
            client.executor.submit(new ConnectTask(client, "127.0.0.1", server.getLocalPort()));
            try (Socket peer = server.accept()) {
                assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
                peer.getOutputStream().write("ping".getBytes());
                assertEquals("ping", events.poll(5, TimeUnit.SECONDS));
                client.write("pong".getBytes());
                // Shutting down output sends end of stream, which lets readAll on the peer return
                // after pong.
                client.shutdownOutput();
                assertEquals("pong", new String(readAll(peer.getInputStream())));
            }
            // Once the peer socket has closed, the closed callback must deliver false as the last
            // event.
            assertEquals(false, events.poll(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void refusedConnectReachesErrorCallback() throws Exception {
        int port;
        // Binding and then closing a server socket yields a port with nothing listening, so the
        // connect is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        SocketClient client = new SocketClient();
        BlockingQueue<String> errors = new LinkedBlockingQueue<>();
        client.errorCallback = errors::add;
        client.executor.submit(new ConnectTask(client, "127.0.0.1", port));
        // The error text must contain refused, as a refused connection's message does.
        assertTrue(errors.poll(5, TimeUnit.SECONDS).contains("refused"));
    }

    @Test
    public void executorRunsTasksInOrderOneAtATimeAndPostsToMainLooper() throws Exception {
        // The pool has four threads, yet the tasks must still run one at a time in the order they
        // were submitted.
        MainThreadExecutor executor = new MainThreadExecutor(Executors.newFixedThreadPool(4));
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(20);
        // One-element arrays let the lambdas change counters. running counts tasks in progress
        // under its own lock, and overlapped records whether it ever went above 1.
        int[] running = {0};
        boolean[] overlapped = {false};
        for (int i = 0; i < 20; i++) {
            int n = i;
            executor.execute(() -> {
                synchronized (running) {
                    overlapped[0] |= ++running[0] > 1;
                }
                order.add(n);
                synchronized (running) {
                    running[0]--;
                }
                done.countDown();
            });
        }
        // Waits for all 20 tasks so that the order list is complete before it is checked.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 20; i++) {
            assertEquals(i, (int) order.get(i));
        }
        assertFalse(overlapped[0]);
        Thread[] ranOn = {null};
        ((java.util.concurrent.Executor) executor.postExecutor).execute(() -> ranOn[0] = Thread.currentThread());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ranOn[0]);
    }

    @Test
    public void headerReaderReadsUpToEmptyLineAndFailsPastBudget() throws Exception {
        // The header block ends at the empty CRLF line, and the body abc must stay unread in the
        // buffer.
        Buffer head = new Buffer().writeUtf8("Host: example\r\nContent-Length: 3\r\n\r\nabc");
        Headers headers = new HeaderReader(head).readHeaders();
        assertEquals("example", headers.get("Host"));
        assertEquals("3", headers.get("Content-Length"));
        assertEquals("abc", head.readUtf8());

        StringBuilder big = new StringBuilder();
        // 300 headers of about 1000 characters each make roughly 300 KB, which the reader must
        // reject with IOException.
        for (int i = 0; i < 300; i++) {
            big.append("X-Fill-").append(i).append(": ").append("v".repeat(1000)).append("\r\n");
        }
        HeaderReader reader = new HeaderReader(new Buffer().writeUtf8(big.append("\r\n").toString()));
        assertThrows(IOException.class, reader::readHeaders);
    }

    @Test
    public void clickRouterReachesEachKindsHandler() {
        View view = new View(RuntimeEnvironment.getApplication());
        IntercomCarouselActivity carousel = Robolectric.buildActivity(IntercomCarouselActivity.class).create().get();
        // The int picks which handler ClickRouter calls on its target. Kinds 0 and 2 finish the
        // activity, 1, 3 and 5 record the clicked view, 4 opens conversations and 9 records the
        // view on the card.
        new ClickRouter(carousel, 0).onClick(view);
        assertTrue(carousel.isFinishing());

        io.intercom.android.sdk.helpcenter.collections.FullHelpCenterViewHolder collections =
                new io.intercom.android.sdk.helpcenter.collections.FullHelpCenterViewHolder();
        new ClickRouter(collections, 1).onClick(view);
        assertEquals(view, collections.clickedView);

        IntercomCarouselActivity helpCenter = Robolectric.buildActivity(IntercomCarouselActivity.class).create().get();
        new ClickRouter(helpCenter, 2).onClick(view);
        assertTrue(helpCenter.isFinishing());

        io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder sections =
                new io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder();
        new ClickRouter(sections, 3).onClick(view);
        assertEquals(view, sections.clickedView);

        HomeFragment home = new HomeFragment();
        new ClickRouter(home, 4).onClick(view);
        assertTrue(home.conversationsOpened);

        HomeFragmentBase homeBase = new HomeFragmentBase();
        new ClickRouter(homeBase, 5).onClick(view);
        assertEquals(view, homeBase.clickedView);

        NewConversationCardViewHolder card = new NewConversationCardViewHolder();
        new ClickRouter(card, 9).onClick(view);
        assertNotNull(card.clickedView);
        // The kind must match the target's type, so kind 0 with a card fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new ClickRouter(card, 0).onClick(view));
    }

    @Test
    public void cancellingThePrintSignalRunsTheListener() {
        CancellationSignal signal = new CancellationSignal();
        // The assertion reads the log right after cancel, so the listener must have run during
        // cancel.
        signal.setOnCancelListener(new PrintCancelListener());
        signal.cancel();
        assertEquals("onCancel: The action was cancelled", ShadowLog.getLogsForTag("f").get(0).msg);
    }

    @Test
    public void stringHelpersGiveWhatTheirCommentsState() {
        // A null part is appended as the text null.
        assertEquals("anullc", StringHelpers.concat3("a", null, "c"));
        StringBuilder sb = new StringBuilder("x");
        // appendInt and appendFloat write into the same builder and return its text, so the second
        // result keeps x7; from the first.
        assertEquals("x7;", StringHelpers.appendInt(sb, 7, ';'));
        assertEquals("x7;2.0%", StringHelpers.appendFloat(sb, 2f, '%'));
        assertEquals("ab", StringHelpers.charToBuilder('a').append(StringHelpers.stringToBuilder("b")).toString());
        // Cache code 1 is MEMORY_CACHE and 4 is NETWORK, code 5 throws NullPointerException, and
        // retry code 3 yields the text null.
        assertEquals("MEMORY_CACHE", StringHelpers.cacheModeName(1));
        assertEquals("NETWORK", StringHelpers.cacheModeName(4));
        assertThrows(NullPointerException.class, () -> StringHelpers.cacheModeName(5));
        assertEquals("LINEAR", StringHelpers.retryPolicyName(2));
        assertEquals("null", StringHelpers.retryPolicyName(3));
        // Codes 18, 25 and 44 must be selected and 17, 26 and 43 not, while 49 throws
        // NullPointerException.
        assertTrue(StringHelpers.isSelectedCode(18) && StringHelpers.isSelectedCode(25) && StringHelpers.isSelectedCode(44));
        assertFalse(StringHelpers.isSelectedCode(17) || StringHelpers.isSelectedCode(26) || StringHelpers.isSelectedCode(48 - 5));
        assertThrows(NullPointerException.class, () -> StringHelpers.isSelectedCode(49));
        // With 0f the result is 93, which is 3 times 31, and -0f must give another result, so the
        // float's sign bit affects the hash.
        assertEquals(93, StringHelpers.hashCombine(0f, 3, 31));
        assertNotEquals(93, StringHelpers.hashCombine(-0f, 3, 31));

        StringHelpers.logMessage(new zzfr(), "measured");
        // The message passed with the zzfr instance must appear under the FA log tag.
        assertEquals("measured", ShadowLog.getLogsForTag("FA").get(0).msg);

        GroupComposer composer = new GroupComposer(() -> 1f, LayoutDir.Ltr, new int[4], 0L);
        composer.compose(() -> {
            StringHelpers.applyIntAndNotify(5, UiModifier.EMPTY, "$this$composed", composer, 42);
            // closeReplaceableGroup follows the call inside the same compose block.
            composer.closeReplaceableGroup();
        });
        // A null first argument throws NullPointerException, and a null modifier also throws, with
        // a message that must name $this$composed.
        assertThrows(NullPointerException.class, () -> StringHelpers.applyIntAndNotify(null, UiModifier.EMPTY, "s", composer, 1));
        NullPointerException noHolder = assertThrows(NullPointerException.class,
                () -> StringHelpers.applyIntAndNotify(1, null, "$this$composed", composer, 1));
        assertTrue(noHolder.getMessage().contains("$this$composed"));
    }

    /**
     * transferTo reads until end of stream, so this returns only after the peer's output has been
     * shut down.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
