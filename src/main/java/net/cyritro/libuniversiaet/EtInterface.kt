/*
 * Contract a host implements to configure Et; configure reads each getter once and stores the
 * results on the singleton, so later return values are never re-read.
 */
package net.cyritro.libuniversiaet

import androidx.appcompat.app.AppCompatActivity
import net.cyritro.libuniversiacore.BaseCompInterface
import net.cyritro.libuniversiaet.utils.EtOpeningParams
import okhttp3.OkHttpClient

/**
 * Contrato del componente para inicializar
 */
interface EtInterface: BaseCompInterface {
  fun getScope(): String?
  fun getBaseUrl(): String?
  fun getEnvironment(): String?
  fun getOkHttp(): OkHttpClient?
  fun getFileProviderAuthority(): String?
  fun getEtOpeningParams(): EtOpeningParams?
  fun getOriginActivityContext(): AppCompatActivity?

}
