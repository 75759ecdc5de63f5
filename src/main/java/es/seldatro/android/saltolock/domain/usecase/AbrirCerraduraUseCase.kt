/*
 * Opens a Salto lock with the stored digital key and publishes the outcome to observers as a
 * stream of ResultadoApertura events. A public abrirCerradura call records the caller's scope,
 * moves to the IO dispatcher and reads the stored key. With no key it emits an error and a failure
 * event; otherwise it loads the key into the lock and asks it to open, passing a callback. Each
 * callback result is mapped to an event, emitted, and then recorded as an AuditTrail sent together
 * with any pending trails. On a send failure the new trail is stored for a later attempt.
 */
package es.seldatro.android.saltolock.domain.usecase

import com.oblevex.justinmobile.sdk.model.DigitalKey

import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.domain.CerraduraSalto
import es.seldatro.android.saltolock.domain.Result
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResult
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.LockSaltoResultException
import es.seldatro.android.saltolock.domain.model.AuditTrail
import es.seldatro.android.saltolock.domain.model.ResultadoAperturaSalto

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AbrirCerraduraUseCase(private val repository: SaltoRepository) {

    /**
     * Set again by every abrirCerradura call, so a later call replaces the scope that the failure
     * callback of an earlier request will use.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _eventoApertura = MutableSharedFlow<Result.Success<ResultadoApertura>>()
    private val _errorCerradura = MutableSharedFlow<Result.Error>()

    /**
     * Same as the three-argument overload with esModoOffice set to false.
     */
    suspend fun abrirCerradura(cerraduraSalto: CerraduraSalto, coroutineScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            this@AbrirCerraduraUseCase.coroutineScope = coroutineScope
            abrirCerraduraInterna(cerraduraSalto, false)
        }
    }

    suspend fun abrirCerradura(cerraduraSalto: CerraduraSalto, esModoOffice: Boolean, coroutineScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            this@AbrirCerraduraUseCase.coroutineScope = coroutineScope
            abrirCerraduraInterna(cerraduraSalto, esModoOffice)
        }
    }

    private suspend fun abrirCerraduraInterna(cerraduraSalto: CerraduraSalto, esModoOffice: Boolean) {
        // Null when no key is stored or the stored key has no binary data; both cases take the
        // error branch.
        val claveSalto = repository.leerLlaveAlmacenada()?.binaryData
        if (claveSalto != null) {
            solicitarAperturaACerradura(cerraduraSalto, claveSalto, esModoOffice)
        }
        else {
            // The error is emitted first, then a failure event, so observers of the event flow
            // still see a result when no key exists.
            _errorCerradura.emit(
                Result.Error(
                    RuntimeException("La clave no tiene un valor válido")
                )
            )
            _eventoApertura.emit(
                Result.Success(
                    ResultadoApertura.ACCESO_FAILURE
                )
            )
        }
    }

    /**
     * Sends the pending trails and the new one in one batch; with 2 pending, 3 are sent and the
     * pending store is then cleared.
     */
    private suspend fun enviarAuditTrail(auditTrail: AuditTrail) {
        try {
            val auditTrailsPendientes = repository.leerAuditTrailsPendientesEnvio()
            val listaAuditTrailsEnviar = mutableListOf<AuditTrail>()
            listaAuditTrailsEnviar += auditTrailsPendientes
            listaAuditTrailsEnviar += auditTrail
            repository.enviarAuditTrailsPendientes(listaAuditTrailsEnviar)
            repository.borrarAuditTrailsPendientes()

        }
        catch (exception: Exception) {
            // Any exception from reading, sending or clearing lands here, and only the new trail
            // is stored; pending trails stay pending because the clearing step was not reached.
            exception.printStackTrace()
            //almacenar auditTrail
            repository.almacenarAudiTrailPendiente(auditTrail)
        }
    }

    private suspend fun onAperturaOK(lockSaltoResult: ILockSaltoResult) {
        withContext(Dispatchers.IO) {
            val extra = lockSaltoResult.extraParams
            val resultadoReal = lockSaltoResult.code

            // Raw codes map as 2 to ACCESO_OK, 3 to ACCESO_REJECTED, 6 to ACCESO_OFFICE_OK, 10 to
            // ACCESO_OFFICE_CLOSE, and any other code to ACCESO_FAILURE.
            val resultadoAperturaCerradura = when (lockSaltoResult.code) {
                2 -> ResultadoApertura.ACCESO_OK
                3 -> ResultadoApertura.ACCESO_REJECTED
                6 -> ResultadoApertura.ACCESO_OFFICE_OK
                10 -> ResultadoApertura.ACCESO_OFFICE_CLOSE
                else -> ResultadoApertura.ACCESO_FAILURE
            }

            // Emitted before the audit is sent, so observers get the result without waiting for
            // the upload.
            _eventoApertura.emit(
                Result.Success(resultadoAperturaCerradura)
            )
            // Code 6 becomes ACCESO_OFFICE_OK and is audited as OK; code 3 becomes ACCESO_REJECTED
            // and is audited as ERROR.
            val resultadoAperturaAudit = when(resultadoAperturaCerradura) {
                ResultadoApertura.ACCESO_OK,
                ResultadoApertura.ACCESO_OFFICE_OK,
                ResultadoApertura.ACCESO_OFFICE_CLOSE -> ResultadoAperturaSalto.OK
                else -> ResultadoAperturaSalto.ERROR

            }
            // The trail keeps the lock's extra parameters and raw code, stamped with the current
            // time.
            val auditTrail = AuditTrail(extra, Calendar.getInstance(Locale.getDefault()).time, resultadoAperturaAudit, lockSaltoResult.code)
            enviarAuditTrail(auditTrail)
        }
    }

    private suspend fun onErrorApertura(error: LockSaltoResultException) {
        withContext(Dispatchers.IO) {
            val errorCode = error.errorCode
            val message = error.message
            // Every lock failure is reported to observers as ACCESO_FAILURE, whatever its error
            // code.
            _eventoApertura.emit(
                Result.Success(
                    ResultadoApertura.ACCESO_FAILURE
                )
            )

            // Error code 410 is audited as TIMEOUT; any other code is audited as ERROR.
            val resultadoApertura = when (error.errorCode) {
                410 -> ResultadoAperturaSalto.TIMEOUT
                else -> ResultadoAperturaSalto.ERROR
            }
            // No extra parameters exist on failure, so only the error code and time are recorded.
            val auditTrail = AuditTrail(null, Calendar.getInstance(Locale.getDefault()).time, resultadoApertura, error.errorCode)
            enviarAuditTrail(auditTrail)
        }
    }

    private suspend fun solicitarAperturaACerradura(cerraduraSalto: CerraduraSalto, claveSalto: String, esModoOffice: Boolean) {
        // The key must be set on the lock before the open request that uses it.
        cerraduraSalto.updateKey(DigitalKey(claveSalto))
        cerraduraSalto.abrirCerradura(object :
            ILockSaltoResultCallback {

            override fun onFailure(error: LockSaltoResultException) {
                // If no scope has been recorded, the safe call skips the launch and the failure is
                // neither emitted nor audited.
                coroutineScope?.launch {
                    onErrorApertura(error)
                }
            }

            override fun onSuccess(lockSaltoResult: ILockSaltoResult) {
                // Runs in GlobalScope, so this handling is not cancelled when the caller's scope
                // is.
                GlobalScope.launch {
                    onAperturaOK(lockSaltoResult)
                }
            }
        }, esModoOffice)
    }

    /**
     * Exposes the event flow read-only.
     */
    fun getEventoAperturaObservable(): SharedFlow<Result.Success<ResultadoApertura>> = _eventoApertura

    companion object {
        const val TAG = "AbrirCerraduraUseCase"
    }
}
