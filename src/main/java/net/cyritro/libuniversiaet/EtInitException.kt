/*
 * Thrown by Et's init when the first screen cannot start.
 */
package net.cyritro.libuniversiaet

class EtInitException(errorMessage: String):
    Exception("Et component inicialization exception: $errorMessage")
