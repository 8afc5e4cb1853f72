// Stand-in for usb-serial-for-android (not served here): a small working replacement over
// Android's own USB API, with only the members that the Serial plugin and its tasks call.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/** Finds the attached devices that have a bulk-in and a bulk-out endpoint on one interface. */
public final class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (dataInterface(device) != null) {
                drivers.add(new CdcAcmSerialDriver(device));
            }
        }
        return drivers;
    }

    static UsbInterface dataInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (CdcAcmSerialDriver.bulkEndpoint(usbInterface, UsbConstants.USB_DIR_IN) != null
                    && CdcAcmSerialDriver.bulkEndpoint(usbInterface, UsbConstants.USB_DIR_OUT) != null) {
                return usbInterface;
            }
        }
        return null;
    }

    /** The communication interface that takes the class requests; a device with none takes them on its data interface. */
    static UsbInterface controlInterface(UsbDevice device, UsbInterface dataInterface) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                return device.getInterface(i);
            }
        }
        return dataInterface;
    }
}
