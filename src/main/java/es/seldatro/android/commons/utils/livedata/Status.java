package es.seldatro.android.commons.utils.livedata;

/**
 * Estado de un {@link Resource}.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
