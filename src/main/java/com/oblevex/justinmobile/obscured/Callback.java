package com.oblevex.justinmobile.obscured;

/**
 * Common type of the callbacks a StateMachine runs (transition actions, task callbacks, error
 * handlers).
 */
public interface Callback {
}
