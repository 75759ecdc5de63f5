/*
 * Thrown when the requested library mode differs from the mode the stored session began on; the
 * message names both modes.
 */
package com.solravex.tesalocklibrary;

public class EnvironmentChangedException extends IllegalArgumentException {
    public EnvironmentChangedException(LIBRARY_MODE previous, LIBRARY_MODE selected) {
        super(String.format("App started with session on environment %s but is currently requesting access on %s. Please uninstall application to change environment", previous.toString(),selected.toString() ));
    }
}
