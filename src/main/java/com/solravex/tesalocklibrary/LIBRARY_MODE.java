/*
 * Two library mode values: PRODUCTION and TEST.
 */
package com.solravex.tesalocklibrary;

public enum LIBRARY_MODE {
    PRODUCTION, TEST;
}
