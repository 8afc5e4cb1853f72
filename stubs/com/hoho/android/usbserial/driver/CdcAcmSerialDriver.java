// Stand-in for usb-serial-for-android (not served here): a small working replacement over
// Android's own USB API, with only the members that the Serial plugin and its tasks call.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

/** A USB CDC-ACM serial device: line coding and control lines by class requests, data by bulk. */
public final class CdcAcmSerialDriver implements UsbSerialDriver {
    private static final int REQUEST_TYPE_CLASS_OUT = 0x21;
    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;

    private final UsbDevice device;
    private final List<UsbSerialPort> ports = Collections.singletonList(new Port());

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return ports;
    }

    static UsbEndpoint bulkEndpoint(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }

    private final class Port implements UsbSerialPort {
        private UsbDeviceConnection connection;
        private UsbInterface dataInterface;
        private UsbInterface controlInterface;
        private UsbEndpoint in;
        private UsbEndpoint out;
        private UsbRequest readRequest;
        private int lineState;

        @Override
        public void open(UsbDeviceConnection usbConnection) throws IOException {
            if (connection != null) {
                throw new IOException("Already open");
            }
            dataInterface = UsbSerialProber.dataInterface(device);
            if (dataInterface == null || !usbConnection.claimInterface(dataInterface, true)) {
                throw new IOException("Cannot claim the data interface");
            }
            controlInterface = UsbSerialProber.controlInterface(device, dataInterface);
            lineState = 0;
            in = bulkEndpoint(dataInterface, UsbConstants.USB_DIR_IN);
            out = bulkEndpoint(dataInterface, UsbConstants.USB_DIR_OUT);
            readRequest = new UsbRequest();
            readRequest.initialize(usbConnection, in);
            connection = usbConnection;
        }

        @Override
        public void close() throws IOException {
            if (connection == null) {
                throw new IOException("Already closed");
            }
            readRequest.close();
            connection.releaseInterface(dataInterface);
            connection.close();
            connection = null;
        }

        @Override
        public synchronized int read(byte[] dest, int timeoutMillis) throws IOException {
            UsbDeviceConnection usbConnection = checkOpen();
            ByteBuffer buffer = ByteBuffer.wrap(dest, 0, Math.min(dest.length, in.getMaxPacketSize()));
            if (!readRequest.queue(buffer)) {
                throw new IOException("Reading failed");
            }
            try {
                if (timeoutMillis > 0) {
                    usbConnection.requestWait(timeoutMillis);
                } else {
                    usbConnection.requestWait();
                }
            } catch (TimeoutException e) {
                readRequest.cancel();
                return 0;
            }
            return buffer.position();
        }

        @Override
        public void write(byte[] src, int timeoutMillis) throws IOException {
            UsbDeviceConnection usbConnection = checkOpen();
            for (int offset = 0; offset < src.length; ) {
                int length = Math.min(src.length - offset, out.getMaxPacketSize());
                int written = usbConnection.bulkTransfer(out, src, offset, length, timeoutMillis);
                if (written <= 0) {
                    throw new IOException("Writing failed at byte " + offset);
                }
                offset += written;
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // In this stub, any stopBits value other than 2 or 3 is sent as one stop bit, and
            // baudRate, dataBits and parity go to the device unchecked; the library's CDC-ACM
            // driver throws IllegalArgumentException for a value outside its range.
            byte charFormat = (byte) (stopBits == 3 ? 1 : stopBits == 2 ? 2 : 0);
            byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    charFormat, (byte) parity, (byte) dataBits};
            control(SET_LINE_CODING, 0, lineCoding);
        }

        @Override
        public void setDTR(boolean value) throws IOException {
            lineState = value ? lineState | 1 : lineState & ~1;
            control(SET_CONTROL_LINE_STATE, lineState, null);
        }

        @Override
        public void setRTS(boolean value) throws IOException {
            lineState = value ? lineState | 2 : lineState & ~2;
            control(SET_CONTROL_LINE_STATE, lineState, null);
        }

        private void control(int request, int value, byte[] data) throws IOException {
            int length = data == null ? 0 : data.length;
            if (checkOpen().controlTransfer(REQUEST_TYPE_CLASS_OUT, request, value, controlInterface.getId(), data, length, 5000) < 0) {
                throw new IOException("Control request " + request + " failed");
            }
        }

        private UsbDeviceConnection checkOpen() throws IOException {
            if (connection == null) {
                throw new IOException("Port not open");
            }
            return connection;
        }
    }
}
