package es.seldatro.android.tui;

import android.content.Context;
import android.util.Log;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import java.util.Map;

/**
 * Helper para instanciar y llamar a un proveedor de un módulo. Los módulos contienen un provider
 * que junto con {@link IModuleProvider} definen el contrato de llamada el cual permite
 * que un proyecto desacoplado de otro pueda llamar a otro indicando el nombre del Provider al
 * proyecto.<br>
 * <br>
 * Tiene por objetivo permitir que un módulo pueda formar parte de una aplicación mediante su
 * comprobación en tiempo de ejecución y la creación de un provider dummy si el módulo no está
 * presente o no está habilitado.<br>
 * <br>
 * Cualquier módulo debe tener un provider que herede de {@link ModuleProviderHelper}.
 */
public abstract class ModuleProviderHelper implements IModuleProvider {

    // ----- STATIC FINALS -----

    private static final String TAG = "ModuleProviderHelper";

    // ----- INSTANCE VARIABLES -----

    private final String providerName;
    /**
     * Created lazily by show(). It is replaced only while null or a DummyProvider, so a loaded
     * real provider is kept.
     */
    private IModuleProvider instance;

    public ModuleProviderHelper(String fullExternalClassName) {
        this.providerName = fullExternalClassName;
    }

    // IModuleProvider IMPL

    /**
     * Permite el paso de parametros al ejecutar el módulo mediante un mapa de parametros.
     */
    @Override public void show(Context context, Map<String, String> extras) {
        // Loading is attempted only when enabled and present. A real provider already loaded is
        // still used even if the module is later disabled.
        if (isModuleEnabled() && isModulePresent()) {
            // Si instance es un dummy provider, vamos a recrearla intentado instanciar el módulo (por si se ha añadido)
            // si sigue sin haber módulo seguira dummy provider
            if (instance == null || instance instanceof DummyProvider) {
                try {
                    // This needs a no-argument constructor. Any failure is logged and instance
                    // keeps its previous value.
                    Object provider = Class.forName(providerName).newInstance();

                    // A class not implementing IModuleProvider is ignored, leaving the dummy path
                    // below.
                    if (provider instanceof IModuleProvider) {
                        instance = (IModuleProvider) provider;
                    }
                }
                catch (Exception e) {
                    Log.e(TAG, "No se pudo instanciar el provider " + providerName, e);
                }
            }
        }

        // The dummy is created once and reused. While the module stays enabled and present, each
        // call retries loading the real one.
        if (instance == null) {
            instance = createDummyProvider();
        }

        instance.show(context, extras);
    }

    // INTERNAL

    /**
     * @return true si el módulo está incluido en el proyecto (comprobando la existencia de su módulo).
     */
    private boolean isModulePresent() {
        try {
            // The class is loaded and initialized here, only to test its presence.
            Class.forName(providerName);

            return true;
        }
        catch (ClassNotFoundException e) {
            // Logged on every show() call while the module is missing.
            Log.i(TAG, "El módulo " + providerName + " no está presente", e);
        }

        return false;
    }

    /**
     * @return true/false si el módulo está habilitado.
     */
    public abstract boolean isModuleEnabled();

    /**
     * @return Creamos el provider a usar sin labores de integración sino dibujando lo que sea mas adecuado en la pantalla.<br/>
     * Por ejemplo createDummyDefault(), que ignora la llamada.
     */
    public abstract IModuleProvider createDummyProvider();

    /**
     * Provider dummy. Es usado cuando no podemos hacer una integracion con los módulos externos.<br/>
     * Por ejemplo porque el módulo no está incluido en el proyecto.
     */
    public abstract static class DummyProvider implements IModuleProvider {

        @Override public abstract void show(Context context, Map<String, String> extras);

        /**
         * @return Provider dummy por defecto que ignora el evento.
         */
        public static DummyProvider createDummyDefault() {
            return new DummyProvider() {
                @Override public void show(Context context, Map<String, String> extras) {
                    // DO NOTHING
                }
            };
        }
    }
}
