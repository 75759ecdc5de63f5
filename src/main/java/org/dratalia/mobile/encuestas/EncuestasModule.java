package org.dratalia.mobile.encuestas;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import org.dratalia.mobile.encuestas.R;
import org.dratalia.mobile.encuestas.main.EncuestasListFragment;
import org.dratalia.mobile.sigmacore.integration.DecoratedModule;
import org.dratalia.mobile.sigmacore.integration.Module;

/**
 * @brief Clase para Inicialización del módulo.
 * @details Aquí se especifica todo lo relativo al módulo: estructura de BBDD, vista inicial, color del tema y logo.
 * @see Module
 * @see DecoratedModule
 * @ingroup ModuloEncuestas
 */

public class EncuestasModule implements DecoratedModule, Module {
	/**
	 * The ID and the key identify this module to the host and also appear in toString.
	 */
	public static final int MODULE_ID = 2;
	public static final String MODULE_KEY = "ENCUESTAS";
	public static final String DATABASE_NAME = "encuestas.db";

	@Override
	public List<String> declareDatabases() {
		// The module declares exactly one database, named by DATABASE_NAME.
		return Collections.singletonList(DATABASE_NAME);
	}

	@Override
	public int getModuleID() {
		return MODULE_ID;
	}

	@Override
	public String getModuleKey() {
		return MODULE_KEY;
	}

	@Override
	public int getModuleName() {
		return R.string.encuestas_module_name;
	}

	@Override
	public int getModuleIcon() {
		return R.drawable.ic_equalizer_black_36dp;
	}

	/**
	 * Each call returns a new list fragment.
	 */
	@Override
	public Fragment declareInitialFragment(Context context) {
		return new EncuestasListFragment();
	}

	@Override
	public String toString() {
		// This gives "(2) ENCUESTAS v2.0.12".
		return String.format("(%d) %s v%s", MODULE_ID, MODULE_KEY, "2.0.12");
	}

	@Override
	public int getBannerImage() {
		return R.drawable.survey;
	}

	@Override
	public int getColor() {
		return R.color.md_green_900;
	}
}
