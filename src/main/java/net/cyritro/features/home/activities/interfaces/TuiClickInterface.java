/*
 * Callback contract for reacting to a tap on a card, carrying no data.
 */
package net.cyritro.features.home.activities.interfaces;

public interface TuiClickInterface {
	void onTuiCardClick();
}
