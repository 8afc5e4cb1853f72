/*
 * Connects the client's socket to host and port and then hands reading over to a ReadTask. On
 * success the connect callback runs first, with null, and then a ReadTask is queued on the
 * client's executor. On an IOException the error is logged and the error callback, if set, gets
 * the exception message.
 */
package app.socket;

import logging.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class ConnectTask implements Runnable {
    public final String host;
    public final int port;
    public final SocketClient client;

    public ConnectTask(SocketClient client, String host, int port) {
        this.client = client;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        try {
            this.client.socket.connect(new InetSocketAddress(host, port));
            if (this.client.connectCallback != null) {
                this.client.connectCallback.invoke(null);
            }
            // The task is queued only after connect returns, so reading never starts on a socket
            // this task failed to connect.
            this.client.executor.submit(new ReadTask(this.client));
        } catch (IOException e) {
            Logger.error(SocketClient.class.getName(), "Error during connecting of socket", e.getCause());
            Callback<String> errorCallback = this.client.errorCallback;
            if (errorCallback != null) {
                errorCallback.invoke(e.getMessage());
            }
        }
    }
}
