package app.android.util;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

/*
 * A minimal Simple Network Time Protocol client.
 */
public class SntpClient {

    public long responseElapsedRealtime;
    public long ntpTime;

    public long clockOffset;

    public static void checkResponse(byte leapIndicator, byte mode, int stratum, long originateTime) throws SntpException {
        // Sanity checks on the server response.
        if (leapIndicator == 3) {
            throw new SntpException(StringDecoder.decode(new byte[]{}, 200));
        }

        if (mode != 4 && mode != 5) {
            throw new SntpException(StringDecoder.decode(new byte[]{}, 187) + mode);
        }

        if (stratum == 0 || stratum > 15) {
            throw new SntpException(StringDecoder.decode(new byte[]{}, 123) + stratum);
        }

        if (originateTime == 0) {
            throw new SntpException(StringDecoder.decode(new byte[]{}, 110));
        }
    }

    /**
     * Sends a time request to the given host and stores the result.
     * Returns true on success, false on failure.
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;

        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);

            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);

            /**
             *  NTP Packet Format: (simplified)
             *
             *                     1                   2                   3
             * 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
             * 0                   |LI | VN  |Mode |    Stratum    |     Poll      |
             * 4                                  Root Delay
             * 8                               Root Dispersion
             * 12                               Reference ID
             * 16                             Reference Timestamp (64)
             * 24                             Originate Timestamp (64)
             * 32                              Receive Timestamp  (64)
             * 40                              Transmit Timestamp (64)
             */

            // LI = 0, VN = 3 (...011), Mode = 3 (...011) => 0x1B
            buffer[0] = 0x1B;

            long requestTimestamp = System.currentTimeMillis();
            long requestTimestampElapsed = SystemClock.elapsedRealtime();

            writeTimestamp(buffer, 40, requestTimestamp);

            socket.send(request);

            // Get response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTimestampElapsed = SystemClock.elapsedRealtime();
            long responseTimestamp = requestTimestamp + (responseTimestampElapsed - requestTimestampElapsed);

            // Extract information.
            byte leapIndicator = (byte) ((buffer[0] >> 6) & 0x03);
            byte mode = (byte) (buffer[0] & 0x07);
            int stratum = (int) buffer[1] & 0xff;

            // Timestamps from the server response.
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40); // T3 (clock time from the time-server)

            // Ensure NTP Response passes sanity checks.
            checkResponse(leapIndicator, mode, stratum, transmitTime);

            // Network delay = (T4 (local response time) - T1 (local request time)) - (T3 (remote response time) - T2 (remote request time))
            long networkDelay = (responseTimestampElapsed - requestTimestampElapsed) - (transmitTime - receiveTime);

            // Time offset = ((T2 (remote request time) - T1 (local request time)) + (T3 (remote response time) - T4 (local response time))) / 2
            long timeOffset = ((receiveTime - originateTime) + (transmitTime - responseTimestamp)) / 2;

            LogHelper.logDebugOnly(ServerClock.TAG, StringDecoder2.decode(new byte[]{}, 58) + address.toString() + StringDecoder2.decode(new byte[]{}, 187) + networkDelay);
            LogHelper.logDebugOnly(ServerClock.TAG, StringDecoder.decode(new byte[]{}, 69) + networkDelay + StringDecoder.decode(new byte[]{}, 83) + timeOffset + StringDecoder2.decode(new byte[]{}, 16));

            clockOffset = timeOffset;
            ntpTime = responseTimestamp + clockOffset;
            responseElapsedRealtime = responseTimestampElapsed;
            return true;

        } catch (Exception e) {
            LogHelper.logDebugOnly(ServerClock.TAG, StringDecoder.decode(new byte[]{}, 114) + host + StringDecoder2.decode(new byte[]{}, 37) + e.getMessage());
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

        return false;
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    public final long readUInt32(byte[] buffer, int offset) {
        /*
         * Java bytes are signed, so reading them sign-extends into the high-order bits.
         * Negative bytes are converted to their unsigned value before combining.
         */
        int b1 = buffer[offset];
        int b2 = buffer[offset + 1];
        int b3 = buffer[offset + 2];
        int b4 = buffer[offset + 3];

        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7f) + 128;
        }
        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7f) + 128;
        }
        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7f) + 128;
        }
        if ((b4 & 0x80) == 0x80) {
            b4 = (b4 & 0x7f) + 128;
        }

        return ((long) b1 << 24) + ((long) b2 << 16) + ((long) b3 << 8) + ((long) b4);
    }

    /**
     * Reads the NTP time stamp at the given offset in the buffer and returns it as a system time (milliseconds since January 1, 1970).
     */
    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUInt32(buffer, offset);
        long fraction = readUInt32(buffer, offset + 4);

        // An all-zero timestamp is treated as unset.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }

        return ((seconds - 2208988800L) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /**
     * Writes system time (milliseconds since January 1, 1970) as an NTP time stamp at the given offset in the buffer.
     */
    public final void writeTimestamp(byte[] buffer, int offset, long time) {
        if(time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte)0);
            return;
        }
        // Get seconds since Jan 01, 1900.
        // (number of seconds between Jan 1, 1900 and Jan 1, 1970 = 70 years incl. 17 leap years = ((70 * 365) + 17) * 24 * 60 * 60 = 2208988800).
        long seconds = time / 1000;
        long milliseconds = time - seconds * 1000;
        seconds += 2208988800L;

        //Write seconds msb
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        long fraction = milliseconds * 0x100000000L / 1000;

        //Write fraction msb
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // Low order bits should be random data.
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    public long getNtpTime() {
        return ntpTime;
    }

    public long getResponseElapsedRealtime() {
        return responseElapsedRealtime;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    public static class SntpException extends Exception {
        public SntpException(String s) {
            super(s);
        }
    }
}
