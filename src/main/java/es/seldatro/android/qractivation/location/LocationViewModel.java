/*
 * Holds one location LiveData per ViewModel, built from the Application context. Observers read it
 * through getLocationData, and iniciarLocalizacion calls enable on it.
 */
package es.seldatro.android.qractivation.location;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import es.seldatro.android.qractivation.livedata.LocationLiveData;

public class LocationViewModel extends AndroidViewModel {

	private final LocationLiveData localizacion;

	//region Construtor
	public LocationViewModel(@NonNull Application application) {
		super(application);

		localizacion = new LocationLiveData(application);
	}
	//endregion

	//region Get Set
	public LiveData<LocationLiveData.LocationData> getLocationData() {
		// Returned as the LiveData supertype, so callers can observe it but cannot set values on
		// it.
		return localizacion;
	}
	//endregion

	//region Métodos
	public void iniciarLocalizacion(){
		localizacion.enable();
	}
	//endregion
}
