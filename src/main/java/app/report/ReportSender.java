/*
 * Holds the reporting entry points. buildReport joins decoded label strings with values looked up
 * in the given map through DeviceInfo.getMapValueOrEmpty, then appends the current time formatted
 * by DeviceInfo.formatDate with a decoded pattern.
 */
package app.report;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import com.device.DeviceInfo;

import java.util.HashMap;

public class ReportSender {

    public static void setEnabled(boolean enabled) {
    }


    public static void init() {
    }

    /**
     * Собирает строку из значений карты и текущего времени; результат никуда не передаётся.
     *
     * @param map карта значений
     */
    public static void buildReport(HashMap map) {
        // Labels and lookups alternate, six map values in all, so each label comes just before its
        // value; for a key missing from the map, whatever getMapValueOrEmpty returns is appended
        // in its place.
        String result = StringDecoder.decode(new byte[]{}, 179) + 
                       DeviceInfo.getMapValueOrEmpty(map, StringDecoder2.decode(new byte[]{}, 207)) +
                       StringDecoder.decode(new byte[]{}, 225) + DeviceInfo.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 19)) +
                       StringDecoder2.decode(new byte[]{}, 107) + DeviceInfo.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 116)) +
                       StringDecoder2.decode(new byte[]{}, 80) + DeviceInfo.getMapValueOrEmpty(map, StringDecoder2.decode(new byte[]{}, 2)) +
                       StringDecoder.decode(new byte[]{}, 129) + DeviceInfo.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 128)) +
                       StringDecoder.decode(new byte[]{}, 234) + DeviceInfo.getMapValueOrEmpty(map, StringDecoder.decode(new byte[]{}, 117)) +
                       StringDecoder2.decode(new byte[]{}, 174) + DeviceInfo.formatDate(System.currentTimeMillis(), StringDecoder2.decode(new byte[]{}, 116));
    }

}
