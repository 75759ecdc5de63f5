/*
 * Callback the controller fires after conditional questions change the question list.
 */
package org.dratalia.mobile.encuestas.detail;

public interface NotifyListener {
	void notifyListChange();
}
