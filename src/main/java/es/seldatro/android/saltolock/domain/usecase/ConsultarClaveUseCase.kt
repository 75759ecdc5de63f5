package es.seldatro.android.saltolock.domain.usecase

import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.domain.model.SaltoBinaryData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clase responsable de obtener la llave de Salto de los candados.
 *
 * @constructor Crea un nuevo objeto [ConsultarClaveUseCase].
 *
 * @param repository Repositorio provisto para obtener la llave y/o enviar las trazas de auditoria al servidor.
 */
class ConsultarClaveUseCase(private val repository: SaltoRepository) {

    /**
     * Deletes a stored key whose user differs from the session user, so a previous user's key is
     * never returned.
     */
    companion object {
        private const val TAG = "ConsultarClaveUseCase"
    }

    /**
     * Lee la llave almacenada localmente. Si pertenece a un usuario distinto del que tiene la sesion abierta, se borra y se devuelve null.
     */
    private suspend fun cargarLlaveAlmacenada(): SaltoBinaryData? {
        return repository.leerLlaveAlmacenada()?.let { llave ->
            val ultimoUsuarioEnSesion = repository.obtenerUsuarioEnSesionBackend()
            if (llave.userId != ultimoUsuarioEnSesion) {
                repository.borrarLlaveAlmacenada()
                null
            } else
                llave
        }
    }

    /**
     * Solicita la llave de Salto al servidor y la almacena localmente.
     *
     * Si falla la conexion con el servidor, se lanza una excepcion de dominio de tipo [FalloConexionSaltoException] con la llave del almacenamiento local
     * (en caso de existir). Cualquier otro error se lanza como una excepcion de tipo [ConsultaLlaveSaltoException].
     *
     * @return La nueva llave de Salto recuperada.
     */
    private suspend fun consultarClaveAlmacenada(): SaltoBinaryData {
        // IOException must be caught before Exception: it is a subtype, so swapping the order
        // would wrap connection failures as ConsultaLlaveSaltoException.
        return try {
            val nuevaClave = repository.solicitarLlaveSalto()
            // Stored only after the request succeeds. If storing throws an IOException, the call
            // is treated as a connection failure.
            repository.almacenarLlaveSalto(nuevaClave)
            nuevaClave
        } catch (ex: IOException) {
            // The fallback key may be null when none is stored or it belonged to another user.
            throw FalloConexionSaltoException(ex, llaveSalto = cargarLlaveAlmacenada())
        } catch (ex: Exception) {
            throw ConsultaLlaveSaltoException(ex)
        }
    }

    /**
     * Recupera las trazas de auditoria almacenadas en caso de existir y las envia al servidor. Si la operacion resulta satisfactoria, se procede a borrar todos
     * aquellos registros previamente recuperados para evitar que se vuelvan a enviar mas adelante. Los errores se ignoran.
     */
    private suspend fun enviarAuditTrailsPendientes() {
        try {
            repository.leerAuditTrailsPendientesEnvio().also { auditTrails ->
                if (auditTrails.isEmpty())
                    // This is a non-local return through the inline also, so it exits the whole
                    // method when nothing is pending.
                    return
                repository.enviarAuditTrailsPendientes(auditTrails).also {
                    // Runs only if sending did not throw. Otherwise the trails stay stored for the
                    // next sync.
                    repository.borrarAuditTrailsPendientes()
                }
            }
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Obtiene la llave de Salto en el dispatcher **IO** y, a continuacion, envia las trazas de auditoria pendientes.
     *
     * @return La nueva llave de Salto recuperada.
     */
    suspend fun consultarClaveYSincronizar(): SaltoBinaryData? {
        return withContext(Dispatchers.IO) {
            // Trails are sent only after a key is obtained. Sync errors never change the returned
            // key.
            consultarClaveAlmacenada().also {
                enviarAuditTrailsPendientes()
            }
        }
    }

    /**
     * Unlike consultarClaveYSincronizar, errors propagate unwrapped and no stored key is used as a
     * fallback.
     */
    suspend fun solicitarNuevaLlaveSalto(): SaltoBinaryData? {
        return withContext(Dispatchers.IO) {
            repository.forzarActualizacionLlaveSalto().also { nuevaLlaveSalto ->
                repository.almacenarLlaveSalto(nuevaLlaveSalto)
            }
        }
    }
}
