/*
 * Passes the last clicked UsoTui through LiveData: row holders call onClick, and observers of
 * usoTuiClicked receive the entry.
 */
package es.seldatro.android.tui.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.tui.room.objects.UsoTui;

public class UsosViewModel extends AndroidViewModel {

	private final MutableLiveData<UsoTui> action = new MutableLiveData<>();

	public UsosViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * setValue must run on the main thread, and clicking the same entry twice delivers it twice.
	 */
	public void onClick(UsoTui usoTui) {
		action.setValue(usoTui);
	}

	public LiveData<UsoTui> usoTuiClicked() {
		return action;
	}

}
