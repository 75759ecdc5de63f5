/*
 * Two encoder device kinds: a software encoder and a mobile encoder.
 */
package com.valmerel.v364sdk.core.platformservice.model;

public enum CoreEncoderDeviceType{
  SwEncoder,
  MobileEncoder
}
