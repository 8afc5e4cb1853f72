/*
 * Runs the receive loop for a SocketClient on whatever thread executes it. Callbacks are read
 * again from the client for each chunk, so they can be replaced or cleared while the loop runs.
 * Any Throwable ends the loop. The nested finally blocks make the closed notification happen even
 * when closing the socket throws.
 */
package app.socket;

import logging.Logger;

import java.io.IOException;
import java.util.Arrays;

public final class ReadTask implements Runnable {
    public final SocketClient client;

    public ReadTask(SocketClient client) {
        this.client = client;
    }

    // Passes every chunk read from the socket to the data callback until the stream ends,
    // then closes the socket and reports whether reading failed
    @Override
    public final void run() {
        boolean isExceptionThrown = false;
        try {
            int bufferSize = 16 * 1024;
            final byte[] buffer = new byte[bufferSize];
            for (int bytesRead; (bytesRead = this.client.socket.getInputStream().read(buffer)) >= 0;) {
                // A full read passes the shared buffer itself, which the next read overwrites, so
                // a callback that keeps data must copy it. A short read, for example 100 of 16384
                // bytes, gets its own 100-byte copy.
                byte[] data = bufferSize == bytesRead ? buffer : Arrays.copyOfRange(buffer, 0, bytesRead);

                Callback<byte[]> dataCallback = this.client.dataCallback;
                if (dataCallback != null) {
                    dataCallback.invoke(data);
                }
            }
        } catch (final Throwable e) {
            Logger.error(SocketClient.class.getName(), "Error during reading of socket input stream", e);
            isExceptionThrown = true;
            Callback<String> readErrorCallback = this.client.readErrorCallback;
            if (readErrorCallback != null) {
                readErrorCallback.invoke(e.getMessage());
            }
        } finally {
            try {
                this.client.socket.close();
            } catch (final IOException closeException) {
                Logger.error(SocketClient.class.getName(), "Error during closing of socket", closeException);
            } finally {
                this.client.notifyClosedCallback(isExceptionThrown);
            }
        }
    }
}
