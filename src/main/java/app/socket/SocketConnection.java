/*
 * Declares the write, output half-close and full close operations of a socket client.
 */
package app.socket;

import java.io.IOException;

public interface SocketConnection {
    void write(byte[] data) throws IOException;
    void shutdownOutput() throws IOException;
    void close() throws IOException;
}
