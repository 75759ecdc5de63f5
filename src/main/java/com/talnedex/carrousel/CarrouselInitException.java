package com.talnedex.carrousel;

/**
 * Thrown by {@link Carrousel#init} when the pages given cannot make a carousel (a repeated page id).
 */
public class CarrouselInitException extends Exception {

    public CarrouselInitException(String message) {
        super(message);
    }
}
