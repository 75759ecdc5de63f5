/*
 * Pages the controller's questions and adds one trailing finish page: getCount is the question
 * count plus one, and that last position returns FinalizarFragment. POSITION_NONE makes every page
 * be rebuilt on a data change, so inserted or removed conditional questions appear.
 */
package org.dratalia.mobile.encuestas.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

class EncuestasPagerAdapter extends FragmentStatePagerAdapter {

	private EncuestaDetalleViewController controller;

	EncuestasPagerAdapter(FragmentManager fm, EncuestaDetalleViewController controller) {
		super(fm);
		this.controller = controller;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == controller.getPageCount()) {
			return new FinalizarFragment();
		}
		return controller.buildFragment(position);
	}

	@Override
	public int getCount() {
		return controller.getPageCount() + 1;
	}

	@Override
	public int getItemPosition(Object obj) {
		return POSITION_NONE;
	}
}
