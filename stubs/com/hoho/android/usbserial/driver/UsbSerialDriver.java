// Stand-in for usb-serial-for-android (not served here): a small working replacement over
// Android's own USB API, with only the members that the Serial plugin and its tasks call.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
