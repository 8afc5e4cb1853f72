package app.socket;

/**
 * Receives one value from the socket client: a connect, a chunk of data, an error message or a
 * close.
 */
public interface Callback<T> {
    void invoke(T value);
}
