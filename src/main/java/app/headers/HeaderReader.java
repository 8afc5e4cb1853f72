package app.headers;

import okhttp3.Headers;

import okio.BufferedSource;

import java.io.IOException;

public final class HeaderReader {
    public final BufferedSource source;
    public long remaining;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        // Total budget for all header lines is 256 * 1024 = 262144 characters.
        this.remaining = 256 * 1024;
    }

    // Reads lines up to the first empty one; all lines together may not exceed the remaining budget
    public final Headers readHeaders() throws IOException {
        Headers.Builder headersBuilder = new Headers.Builder();
        while (true) {
            String line = source.readUtf8LineStrict(this.remaining);
            // Each line shrinks the limit given to the next readLine. After one 100-character
            // line, the next call gets 262044.
            this.remaining -= line.length();
            if (line.length() == 0) {
                break;
            }
            headersBuilder.add(line);
        }
        return headersBuilder.build();
    }
}
