/*
 * Immutable holder that pairs a Status with optional data and an error message; the three static
 * factories set the message only for ERROR and leave it null otherwise.
 */
package es.seldatro.android.commons.utils.livedata;

/**
 * Recurso con su estado, sus datos y un mensaje de error.
 */
public class Resource<T> {

    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * The message argument comes first but is stored in the message field, and data may be kept
     * alongside the error.
     */
    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
