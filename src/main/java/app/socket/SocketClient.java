/*
 * Owns one unconnected socket, a single-thread executor and the callbacks that ConnectTask and
 * ReadTask fire. Each callback is a public field that is read when it is used, and a null field
 * means that event is skipped. Writes and half-close go straight to the socket on the calling
 * thread.
 */
package app.socket;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SocketClient implements SocketConnection {
    public final Socket socket;
    public ExecutorService executor;
    public Callback<Void> connectCallback;
    public Callback<String> errorCallback;
    public Callback<byte[]> dataCallback;
    public Callback<String> readErrorCallback;
    public Callback<Boolean> closedCallback;

    public SocketClient() {
        this.socket = new Socket();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void notifyClosedCallback(boolean isError) {
        if (this.closedCallback != null) {
            this.closedCallback.invoke(isError);
        }
    }

    @Override
    public final void write(byte[] data) throws IOException {
        this.socket.getOutputStream().write(data);
    }

    @Override
    public final void shutdownOutput() throws IOException {
        this.socket.shutdownOutput();
    }

    @Override
    public final void close() throws IOException {
        // Reports a normal close first. Then the socket closes and the executor stops taking new
        // tasks.
        notifyClosedCallback(false);
        socket.close();
        executor.shutdown();
    }
}
