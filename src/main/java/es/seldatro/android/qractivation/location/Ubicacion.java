/*
 * Value object for a position fix: latitude, longitude, time and horizontal accuracy. It is filled
 * from an Android Location, copied from another Ubicacion, or set field by field. The date is
 * cloned on every way in and out, so no caller shares the stored Date.
 */
package es.seldatro.android.qractivation.location;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.Date;

public class Ubicacion {
	private double mLatitud;
	private double mLongitud;
	private Date mFecha;

	private float mExactitud;

	/**
	 * Leaves the coordinates and accuracy at 0 and the date null.
	 */
	public Ubicacion() {
		// Constructor vacío
	}

	public Ubicacion(final Ubicacion ubicacion) {
		this.mLatitud = ubicacion.mLatitud;
		this.mLongitud = ubicacion.mLongitud;
		this.mFecha = (ubicacion.mFecha == null) ? null : (Date) ubicacion.mFecha.clone();
		this.mExactitud = ubicacion.mExactitud;
	}

	public Ubicacion(@NonNull final Location location) {
		this.mLatitud = location.getLatitude();
		this.mLongitud = location.getLongitude();
		// Location.getTime is milliseconds since the epoch, so the Date keeps the time of the fix;
		// getAccuracy is a radius in meters.
		this.mFecha = new Date(location.getTime());
		this.mExactitud = location.getAccuracy();
	}

	public float getExactitudHorizontal() {
		return mExactitud;
	}

	public Date getFecha() {
		return (mFecha == null) ? null : (Date) mFecha.clone();
	}

	public double getLatitud() {
		return mLatitud;
	}

	public double getLongitud() {
		return mLongitud;
	}

	public void setExactitudHorizontal(final float exactitudHorizontal) {
		this.mExactitud = exactitudHorizontal;
	}

	public void setFecha(final Date fecha) {
		this.mFecha = (fecha == null) ? null : (Date) fecha.clone();
	}

	public void setLatitud(final double latitud) {
		this.mLatitud = latitud;
	}

	public void setLongitud(final double longitud) {
		this.mLongitud = longitud;
	}
}
