/*
 * Reads a sectioned text file line by line into a map of Properties keyed by section name, then
 * serves lookups by section and key. load resets the map and passes every line to parseLine, which
 * keeps the section being filled in currentProperties: a header line opens a new section, and
 * key-value lines go into the open one. getProperty needs load to have run first, because the map
 * is null until then.
 */
package app.report;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

public class PropertiesLoader {
    // Наборы параметров по имени раздела
    public static HashMap<String, Properties> propertiesByFile;
    public static Properties currentProperties; // Текущие свойства, куда пишутся данные

    public static String getProperty(String key, String file) {
        if (!propertiesByFile.containsKey(file)) {
            return null;
        }
        if (!propertiesByFile.get(file).containsKey(key)) {
            return null;
        }
        // String.valueOf turns the stored value into text; values written by parseLine are already
        // trimmed strings.
        return String.valueOf(propertiesByFile.get(file).get(key));
    }

    /**
     * Парсим одну строку и сохраняем в хеш-таблицу
     */
    public static void parseLine(String line) {
        line = line.trim();
        // Key-value lines that come while currentProperties is null, such as those before the
        // first header, are dropped by the second branch.
        if (line.matches(StringDecoder2.decode(new byte[]{}, 78))) {
            // The section name is the header line with the first match of one pattern replaced by
            // another string, and it becomes the map key.
            String ifd = line.replaceFirst(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 215));
            currentProperties = new Properties();           // Создаём новую хеш-таблицу
            propertiesByFile.put(ifd, currentProperties);   // Добавляем новый набор по ключу
        } else if (line.matches(StringDecoder.decode(new byte[]{}, 219)) && (currentProperties != null)) {
            // Разбиваем строку по первому '=' на ключ и значение
            int n = line.indexOf('=');          // Находим '='
            // Both parts are trimmed, so "a = b" stores key "a" and value "b"; a repeated key in
            // the same section overwrites the earlier value.
            String key = line.substring(0, n).trim();
            String value = line.substring(n+1).trim();
            currentProperties.put(key, value);
        }
    }

    /**
     * Загрузка всех параметров из файла
     */

    public static void load(File file) throws IOException {
        // A fresh map on each call discards the sections from any earlier load.
        propertiesByFile = new HashMap<>();
        FileInputStream fileInputStream = new FileInputStream(file);
        // No charset is given, so bytes are decoded with the platform default.
        InputStreamReader streamReader = new InputStreamReader(fileInputStream);
        BufferedReader bufferReader = new BufferedReader(streamReader);
        String text;
        while ((text = bufferReader.readLine()) != null) {
            parseLine(text);
        }
        fileInputStream.close();
    }
}
