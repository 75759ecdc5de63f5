/*
 * Stores a position sample (latitude, longitude, time and accuracy), built empty, from an Android
 * Location or from another Ubicacion. The date is cloned on copy, read and write, so callers never
 * share the stored Date. The numeric fields are primitives and are copied by value.
 */
package es.seldatro.android.asistencia.modelo;

import android.location.Location;

import java.util.Date;

public class Ubicacion {
    //region Propiedades
    private double  mLatitud;
    private double  mLongitud;
    private Date    mFecha;
    private float   mExactitud;
    //endregion

    //region Constructores
    public Ubicacion() {
    }

    public Ubicacion(Location location) {
        mLatitud = location.getLatitude();
        mLongitud = location.getLongitude();
        // Location time is in milliseconds since the epoch, so it maps straight to a Date.
        mFecha = new Date( location.getTime());
        // getAccuracy returns the horizontal accuracy radius in meters, which is what
        // getExactitudHorizontal exposes.
        mExactitud = location.getAccuracy();
    }

    public Ubicacion(Ubicacion copiar) {
        mLatitud = copiar.mLatitud;
        mLongitud = copiar.mLongitud;
        mFecha = copiar.mFecha == null ? null : (Date) copiar.mFecha.clone();
        mExactitud = copiar.mExactitud;
    }

    //endregion

    //region Gets
    public float getExactitudHorizontal() {
        return mExactitud;
    }
    public Date getFecha() {
        return mFecha == null ? null : (Date) mFecha.clone();
    }
    public double getLatitud() {
        return mLatitud;
    }
    public double getLongitud() {
        return mLongitud;
    }
    //endregion

    //region Sets
    public void setExactitudHorizontal(float mGpsExactitudHorizontal) {
        this.mExactitud = mGpsExactitudHorizontal;
    }
    public void setFecha(Date fecha) {
        mFecha = fecha == null ? null : (Date) fecha.clone();
    }
    public void setLatitud ( double latitude) {
        mLatitud = latitude;
    }
    public void setLongitud( double longitude) {
        mLongitud = longitude;
    }
    //endregion
}
