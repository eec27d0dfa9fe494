/*
 * Holds one request's outcome in an immutable object whose status says which fields matter:
 * success carries data, error carries a message and a code, and loading carries neither.
 */
package com.zalrerio.apk.others;

/**
 * A request's state with its data, or its error message and code.
 */
public class Resource<T> {

    public enum Status { LOADING, SUCCESS, ERROR }

    public final Status status;
    public final T data;
    public final String message;
    /**
     * Only error sets this, and the other two factories leave it 0, so read it only when status is
     * ERROR.
     */
    public final int code;

    private Resource(Status status, T data, String message, int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null, 0);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, 0);
    }

    public static <T> Resource<T> error(String message, int code) {
        return new Resource<>(Status.ERROR, null, message, code);
    }
}
