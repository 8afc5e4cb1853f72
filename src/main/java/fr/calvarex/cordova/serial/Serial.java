/*
 * Cordova plugin that drives one USB serial port. execute maps each action name to a task object
 * run on Cordova's thread pool, and passes the plugin itself so the tasks share its port, driver
 * and settings fields. Incoming bytes are read by a SerialInputOutputManager on a single-thread
 * executor and forwarded to the registered read callback. With autoResume set, pausing closes the
 * port and resuming reopens it from the remembered driver and line settings. Static helpers turn a
 * base64 image into a byte command holding a one-bit-per-pixel raster.
 */
package fr.calvarex.cordova.serial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Base64;
import android.util.Log;

import app.print.StringHelpers;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.CloseSerialTask;
import tasks.OpenSerialTask;
import tasks.ReadSerialTask;
import tasks.RegisterReadCallbackTask;
import tasks.RequestPermissionTask;
import tasks.RequestPermissionWithDataTask;
import tasks.WriteImageTask;
import tasks.WriteSerialHexTask;
import tasks.WriteSerialTask;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Serial extends CordovaPlugin {

    public final String logTag = "Serial";
    public final ByteBuffer readBuffer = ByteBuffer.allocate(4096);
    /**
     * Line settings that onResume applies when it reopens the port; nothing in this class assigns
     * them.
     */
    public int baudRate;
    public int dataBits;
    public int stopBits;
    public int parity;
    /**
     * When set, onResume raises DTR or RTS right after setting the line parameters.
     */
    public boolean dtrEnabled;
    public boolean rtsEnabled;
    /**
     * Gates both onPause and onResume; when false, pausing leaves the port and reader running.
     */
    public boolean autoResume;
    public UsbManager usbManager;
    public UsbSerialPort usbPort;
    /**
     * Kept across pause so onResume can reopen its device; restartIoManager starts a reader only
     * when both this and usbPort are set.
     */
    public UsbSerialDriver usbDriver;
    public SerialInputOutputManager ioManager;
    /**
     * Receives every chunk the reader delivers; while it is null, incoming data is dropped.
     */
    public CallbackContext readCallback;
    // Four-bit patterns, indexed by the hex digit they stand for
    public static String[] binaryNibbles = new String[]{"0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011", "1100", "1101", "1110", "1111"};
    /**
     * With a single thread, at most one io manager loop runs at a time, and a newly submitted one
     * starts only after the previous run returns.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SerialInputOutputManager.Listener ioListener = new SerialInputOutputManager.Listener() {

        @Override
        public void onRunError(Exception e) {
            // Only logs; nothing here restarts the reader, so it stays stopped until
            // restartIoManager runs again.
            Log.d(logTag, "Runner stopped.");

        }

        @Override
        public void onNewData(final byte[] receivedData) {
            if (readCallback != null) {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, receivedData);
                // Keeping the callback lets the same JavaScript callback receive every later chunk
                // instead of only the first.
                pluginResult.setKeepCallback(true);
                readCallback.sendPluginResult(pluginResult);
            }
        }
    };

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d(logTag, "Action: " + action);
        // optJSONObject gives null when the first argument is missing or not an object; the
        // permission, open and write actions read from it.
        JSONObject arg_object = args.optJSONObject(0);

        if ("requestPermission".equals(action)) {
            // A missing opts key becomes an empty object, so the task always gets an object.
            JSONObject opts = arg_object.has("opts") ? arg_object.getJSONObject("opts") : new JSONObject();
            // Each action returns true at once; the task runs on Cordova's thread pool and answers
            // through callbackContext later.
            cordova.getThreadPool().execute(new RequestPermissionTask(this, opts, callbackContext));
            return true;
        } else if ("requestPermissionWithData".equals(action)) {
            JSONObject opts = arg_object.has("opts") ? arg_object.getJSONObject("opts") : new JSONObject();
            cordova.getThreadPool().execute(new RequestPermissionWithDataTask(this, opts, callbackContext));
            return true;
        } else if ("openSerial".equals(action)) {
            JSONObject opts = arg_object.has("opts") ? arg_object.getJSONObject("opts") : new JSONObject();
            cordova.getThreadPool().execute(new OpenSerialTask(this, opts, callbackContext));
            return true;
        } else if ("writeSerial".equals(action)) {
            // getString throws JSONException when data is missing, which leaves execute before any
            // task is queued.
            String data = arg_object.getString("data");
            cordova.getThreadPool().execute(new WriteSerialTask(this, callbackContext, data));
            return true;
        } else if ("writeImage".equals(action)) {
            String data = arg_object.getString("data");
            cordova.getThreadPool().execute(new WriteImageTask(this, callbackContext, data));
            return true;
        } else if ("writeSerialHex".equals(action)) {
            String data = arg_object.getString("data");
            cordova.getThreadPool().execute(new WriteSerialHexTask(this, callbackContext, data));
            return true;
        } else if ("readSerial".equals(action)) {
            cordova.getThreadPool().execute(new ReadSerialTask(this, callbackContext));
            return true;
        } else if ("closeSerial".equals(action)) {
            cordova.getThreadPool().execute(new CloseSerialTask(this, callbackContext));
            return true;
        } else if ("registerReadCallback".equals(action)) {
            Log.d(logTag, "Registering callback");
            cordova.getThreadPool().execute(new RegisterReadCallbackTask(this, callbackContext));
            return true;

        } else {
            // false tells Cordova that this plugin does not handle the action name.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "Destroy, port=" + usbPort);
        // A failed close is only logged; the io manager is then stopped, and no new one starts
        // once the port is closed.
        if (usbPort != null) {
            try {
                usbPort.close();
                usbPort = null;
            } catch (IOException e) {
                Log.d(logTag, e.getMessage());
            }
        }
        restartIoManager();
        // After shutdown the executor accepts no new tasks.
        executor.shutdown();
    }

    @Override
    public void onPause(boolean multitasking) {
        // The reader is stopped before the port is closed, so it is not left reading a closed
        // port.
        if (autoResume) {
            if (ioManager != null) {
                Log.i(logTag, "Stopping io manager.");
                ioManager.stop();
                ioManager = null;
            }
            if (usbPort != null) {
                try {
                    usbPort.close();
                } catch (IOException ignored) {
                }
                // The port is dropped even if close failed, but usbDriver is kept so onResume can
                // open it again.
                usbPort = null;
            }
        }
    }

    @Override
    public void onResume(boolean multitasking) {
        Log.d(logTag, "Resumed, driver=" + usbDriver);
        if (autoResume) {
            if (usbDriver == null) {
                Log.d(logTag, "No serial device to resume.");
            } else {
                // A fresh connection is opened for the remembered driver's device; when it comes
                // back null, the port is left as it was.
                UsbDeviceConnection usbConnection = usbManager.openDevice(usbDriver.getDevice());
                if (usbConnection != null) {
                    // Only the driver's first port is used.
                    usbPort = usbDriver.getPorts().get(0);
                    try {
                        usbPort.open(usbConnection);
                        usbPort.setParameters(baudRate, dataBits, stopBits, parity);
                        if (dtrEnabled) {
                            usbPort.setDTR(true);
                        }
                        if (rtsEnabled) {
                            usbPort.setRTS(true);
                        }
                    } catch (IOException e) {
                        Log.d(logTag, e.getMessage());
                        // The port and the connection opened above are closed, and no port is
                        // kept to read.
                        try {
                            usbPort.close();
                        } catch (IOException ignored) {
                        }
                        usbConnection.close();
                        usbPort = null;
                    }
                    Log.d(logTag, "Serial port opened!");
                } else {
                    Log.d(logTag, "Cannot connect to the device!");
                }
                Log.d(logTag, "Serial device: " + usbDriver.getClass().getSimpleName());
            }
            // Runs whether or not the reopen worked; with usbPort null it only stops any old
            // reader.
            restartIoManager();
        }
    }

    /**
     * Always stops the current manager. A new one starts only if a driver is known and a port is
     * open, and it reads from that port.
     */
    public final void restartIoManager() {
        if (ioManager != null) {
            Log.i(logTag, "Stopping io manager.");
            ioManager.stop();
            ioManager = null;
        }
        if (usbDriver != null && usbPort != null) {
            Log.i(logTag, "Starting io manager.");
            ioManager = new SerialInputOutputManager(usbPort, ioListener);
            executor.submit(ioManager);
        }
    }

    /**
     * Turns a base64 image into one byte array. The array holds a header with the width in bytes
     * and the height in rows, then one raster row per pixel row at one bit per pixel, with 1 for
     * dark. Returns null when either value needs more than two hex digits, that is, above 255.
     */
    public static byte[] decodeBitmap(String base64Data) {
        byte[] bitmapData = Base64.decode(base64Data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
        int widthByte;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        List<String> lines = new ArrayList<>();
        StringBuffer line;
        // Rows are padded with zero bits to a whole byte: width 100 gives 12 full bytes plus a
        // 4-bit tail, padded by 4 zeros to 13 bytes.
        int byteTail = width % 8;
        int byteFrontLen = width / 8;
        String byteTailFormat = "";
        if (byteTail > 0) {
            for (int i = 0; i < 8 - byteTail; i++) {
                byteTailFormat = byteTailFormat + "0";
            }
        }
        for (int y = 0; y < height; y++) {
            line = new StringBuffer();
            for (int x = 0; x < width; x++) {
                int color = bitmap.getPixel(x, y);
                // A pixel is judged as it shows on white paper, so a transparent one is white.
                int alpha = color >>> 24;
                // For example, opaque black at alpha 255 keeps r = 0, while any color at alpha 0
                // gives 255 - x * 0 / 255 = 255.
                int r = 255 - (255 - (color >> 16 & 255)) * alpha / 255;
                int g = 255 - (255 - (color >> 8 & 255)) * alpha / 255;
                int b = 255 - (255 - (color & 255)) * alpha / 255;
                // Light pixels become 0, everything else 1
                if (r > 160 && g > 160 && b > 160) {
                    // All three channels must exceed 160, so an opaque pixel of 170, 170, 150
                    // still becomes 1 because blue is 150.
                    line.append("0");
                } else {
                    line.append("1");
                }
            }
            if (byteTail > 0) {
                line.append(byteTailFormat);
            }
            lines.add(line.toString());
        }
        // Each padded row becomes hex, two digits per eight pixels, before the header is built.
        lines = binaryListToHexStringList(lines);
        widthByte = byteFrontLen;
        // Width 100 from the example above gives widthByte 13, hex 0d, and header field 0d00.
        if (byteTail != 0) {
            widthByte = byteFrontLen + 1;
        }
        String widthHexString = Integer.toHexString(widthByte);
        // More than two hex digits means more than 255 bytes per row, that is, a width above 2040
        // pixels.
        if (widthHexString.length() > 2) {
            Log.e("decodeBitmap error", " width is too large");
            return null;
        } else if (widthHexString.length() == 1) {
            widthHexString = "0" + widthHexString;
        }
        // A zero byte follows each value, so the value occupies the first of two bytes and must
        // fit in one.
        widthHexString = widthHexString + "00";

        String heightHexString = Integer.toHexString(height);
        // Height counts pixel rows, so a height of 300 becomes 12c, three digits, and returns
        // null.
        if (heightHexString.length() > 2) {
            Log.e("decodeBitmap error", " height is too large");
            return null;
        } else if (heightHexString.length() == 1) {
            heightHexString = "0" + heightHexString;
        }
        heightHexString = heightHexString + "00";

        // Command header with the width in bytes and the height in rows, followed by the image rows
        List<String> commandList = new ArrayList<>();
        commandList.add("1D763000" + widthHexString + heightHexString);
        commandList.addAll(lines);
        // Header and rows are joined into one contiguous byte array.
        return hexList2Byte(commandList);

    }

    /**
     * Converts each hex string to bytes and joins them in list order.
     */
    public static byte[] hexList2Byte(List<String> list) {
        List<byte[]> commandList = new ArrayList<>();
        for (String hexStr : list) {
            commandList.add(hexStringToBytes(hexStr));
        }
        return sysCopy(commandList);
    }

    public static byte[] hexStringToBytes(String hexString) {
        // null or empty input gives null rather than an empty array.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Uppercasing lets lowercase digits such as 0d match the uppercase lookup string.
        hexString = hexString.toUpperCase();
        // Two characters make one byte, and an odd trailing character is ignored. For 1D, the high
        // digit 1 shifted left four gives 16, plus D at 13, which makes 29.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (((byte) "0123456789ABCDEF".indexOf(hexChars[pos])) << 4 | ((byte) "0123456789ABCDEF".indexOf(hexChars[pos + 1])));
        }
        return d;
    }

    /**
     * Sums all lengths first so one array is allocated, then copies each source at the running
     * offset in list order.
     */
    public static byte[] sysCopy(List<byte[]> srcArrays) {
        int len = 0;
        for (byte[] srcArray : srcArrays) {
            len += srcArray.length;
        }
        byte[] destArray = new byte[len];
        int destLen = 0;
        for (byte[] srcArray : srcArrays) {
            System.arraycopy(srcArray, 0, destArray, destLen, srcArray.length);
            destLen += srcArray.length;
        }
        return destArray;
    }

    /**
     * Converts the first eight characters, as two four-bit halves, into two hex digits: 10100001
     * gives A then 1. A half with any character other than 0 or 1 matches no entry and adds no
     * digit.
     */
    public static String myBinaryStrToHexString(String binaryStr) {
        String hex;
        String highNibble = binaryStr.substring(0, 4);
        String lowNibble = binaryStr.substring(4, 8);
        String hexStr = "";
        int i = 0;

        while (i < 16) {
            if (highNibble.equals(binaryNibbles[i])) {
                hex = "0123456789ABCDEF".substring(i, i + 1);
                hexStr = StringHelpers.stringToBuilder(hexStr).append(hex).toString();
            }
            ++i;
        }
        i = 0;
        while (i < 16) {
            if (lowNibble.equals(binaryNibbles[i])) {
                hex = "0123456789ABCDEF".substring(i, i + 1);
                hexStr = StringHelpers.stringToBuilder(hexStr).append(hex).toString();
            }
            ++i;
        }
        return hexStr;
    }

    /**
     * Each string is read in 8-character steps, so its length must be a multiple of 8 or substring
     * runs past the end; decodeBitmap's row padding keeps to that.
     */
    public static List<String> binaryListToHexStringList(List<String> list) {
        List<String> hexList = new ArrayList<>();
        for (String binStr : list) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < binStr.length(); i += 8) {
                String str = binStr.substring(i, i + 8);
                String hexString = myBinaryStrToHexString(str);
                sb.append(hexString);
            }
            hexList.add(sb.toString());
        }
        return hexList;
    }

}
