// Stand-in for usb-serial-for-android (not served here): a small working replacement over
// Android's own USB API, with only the members that the Serial plugin and its tasks call.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

/** Reads the port until stopped, and hands each chunk read to the listener. */
public class SerialInputOutputManager implements Runnable {
    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile boolean running = true;
    /** The thread that runs this reader, while it runs: stop() wakes it from a read that waits. */
    private Thread thread;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public synchronized void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /** Reads in short waits so that a stop ends it promptly; a chunk read as it stops is still handed on. */
    @Override
    public void run() {
        synchronized (this) {
            thread = Thread.currentThread();
        }
        byte[] buffer = new byte[4096];
        try {
            while (running) {
                int length = port.read(buffer, 200);
                if (length > 0) {
                    listener.onNewData(Arrays.copyOf(buffer, length));
                }
            }
        } catch (Exception e) {
            if (running) {
                listener.onRunError(e);
            }
        } finally {
            synchronized (this) {
                thread = null;
                Thread.interrupted();
            }
        }
    }
}
