/*
 * Contract for any sink that receives a log call's priority, tag, message and throwable.
 */
package app.logging;

public interface LogPrinter {

    void print(int priority, String tag, String msg, Throwable tr);
}
