/*
 * Runs a one-shot SNTP responder on the loopback address that answers with a clock one hour ahead.
 * The tests check that ServerClock syncs to it and that SntpClient refuses a stratum-0 reply. The
 * responder's thread receives one 48-byte request, echoes its transmit time, stamps its own
 * receive and transmit times and sends the reply back.
 */
package app.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** Time from an SNTP responder on this machine (port 123, as the client asks). */
@RunWith(RobolectricTestRunner.class)
public class ServerClockTest {
    private static final long OFFSET = 3_600_000L;

    @Test
    public void clockFollowsTheTimeServer() throws Exception {
        try (DatagramSocket server = responder(1)) {
            ServerClock clock = new ServerClock();
            clock.hosts = new String[]{"127.0.0.1"};
            clock.syncTime();
            // syncTime finishes in the background, so the test polls synced up to 100 times at 50
            // ms, about 5 s in all.
            for (int i = 0; i < 100 && !clock.synced; i++) {
                Thread.sleep(50);
            }
            assertTrue(clock.synced);
            // Within 1000 ms of local time plus one hour, which allows for the round trip and the
            // polling.
            assertEquals(System.currentTimeMillis() + OFFSET, clock.now().getTime(), 1000);
        }
    }

    @Test
    public void unsynchronisedServerIsRefused() throws Exception {
        try (DatagramSocket server = responder(0)) {
            assertFalse(new SntpClient().requestTime("127.0.0.1", 5000));
        }
    }

    /** Answers one request as a server of the given stratum whose clock is OFFSET ahead. */
    private static DatagramSocket responder(final int stratum) throws Exception {
        final DatagramSocket socket = new DatagramSocket(123, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try {
                byte[] buf = new byte[48];
                DatagramPacket request = new DatagramPacket(buf, buf.length);
                socket.receive(request);
                byte[] reply = new byte[48];
                reply[0] = 0x24; // version 4, mode 4 (server)
                reply[1] = (byte) stratum;
                // The request's transmit timestamp, bytes 40 to 47, is echoed into the reply's
                // originate field at 24, the field NTP clients use to match a reply to their
                // request.
                System.arraycopy(buf, 40, reply, 24, 8);
                long now = System.currentTimeMillis() + OFFSET;
                // The receive (32) and transmit (40) timestamps are the same instant, so the
                // server's processing time counts as zero.
                ntp(reply, 32, now);
                ntp(reply, 40, now);
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        // A daemon thread doesn't keep the JVM alive; closing the socket ends a pending receive
        // with an exception, which is ignored.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    private static void ntp(byte[] b, int offset, long millis) {
        // Adding 2208988800 turns Unix seconds into NTP seconds, which count from an earlier
        // epoch.
        long seconds = millis / 1000 + 2208988800L;
        // The fraction is the milliseconds scaled to 2^32 parts per second: 500 ms gives
        // 0x80000000.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            // Only the low 32 bits of each value are written, top byte first.
            b[offset + i] = (byte) (seconds >> (24 - 8 * i));
            b[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
