// Stand-in for usb-serial-for-android (not served here): a small working replacement over
// Android's own USB API, with only the members that the Serial plugin and its tasks call.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    /** Reads what the device sent, at most one packet; returns the count, 0 on a timeout. */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    void write(byte[] src, int timeoutMillis) throws IOException;

    /** stopBits 1, 2 or 3 (one and a half); parity 0 none, 1 odd, 2 even, 3 mark, 4 space. */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    void setDTR(boolean value) throws IOException;

    void setRTS(boolean value) throws IOException;
}
