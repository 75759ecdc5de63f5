/*
 * Posts a system notification describing the result of a lock opening, but only when a stored
 * preference allows it. crearNotificacionPorResultadoApertura reads that flag and maps the result
 * to a title, a message and two drawables. crearNotificacion then makes sure the channel exists,
 * builds the notification and posts it. Tapping the notification opens SaltoActivity and dismisses
 * the notification.
 */
package es.seldatro.android.saltolock.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.domain.usecase.ResultadoApertura

class SaltoNotificationManager(
    private val context: Context
){

    companion object {
        private const val TAG = "SaltoNotificationManager"
    }

    /**
     * Every call reuses channel id "CHANNEL_ID" and notification id 1234, so a new result replaces
     * the previous notification instead of stacking. Creating a channel that already exists does
     * not reset settings the user changed.
     */
    private fun crearNotificacion(titulo: String, mensaje: String, icono: Int, largeIcon: Int){
        val notifyIntent = Intent(context, SaltoActivity::class.java)
        notifyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT means one PendingIntent to SaltoActivity is
        // reused and updated on each call.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel("CHANNEL_ID", "SALTO",
            NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(true)
        notificationManager.createNotificationChannel(notificationChannel)

        // The large icon is rasterised because this setLargeIcon overload takes a Bitmap. The !!
        // throws if the resource cannot be loaded.
        val drawable: Drawable = AppCompatResources.getDrawable(context, largeIcon)!!
        val bitmap = drawable.toBitmap()

        // BigTextStyle shows the full message when expanded, since the plain content text is cut
        // to one line.
        val bigtext = Notification.BigTextStyle()
            .bigText(mensaje)

        val notificationBuilder =  Notification.Builder(context, "CHANNEL_ID")
            .setSmallIcon(icono)
            .setLargeIcon(bitmap)
            .setContentTitle(titulo)
            .setContentText(mensaje)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setStyle(bigtext)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationId = 1234

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Nothing is posted unless the "DebeMostrarse" preference in "ComportamientoNotificacion" was
     * set to true; it defaults to false. Results other than the three listed produce no
     * notification. ACCESO_REJECTED and ACCESO_FAILURE share icons and differ only in text.
     */
    fun crearNotificacionPorResultadoApertura(resultadoApertura: ResultadoApertura){
        val pref = context.getSharedPreferences("ComportamientoNotificacion", Context.MODE_PRIVATE)
        val debeMostrarse = pref.getBoolean("DebeMostrarse", false)
        if(debeMostrarse){
            when(resultadoApertura){
                ResultadoApertura.ACCESO_OK -> {
                    val titulo = "ACCESO CORRECTO"
                    val mensaje = "Apertura correcta. Haz click aquí para abrir la app."
                    val icono = R.drawable.ic_broadcast_on
                    val largeIcon = R.drawable.png_exito_fixed
                    crearNotificacion(titulo, mensaje, icono, largeIcon)
                }
                ResultadoApertura.ACCESO_REJECTED -> {
                    val titulo = "ACCESO RECHAZADO"
                    val mensaje = "No se ha podido abrir la cerradura, haz click aquí para abrir la app."
                    val icono = R.drawable.ic_broadcast_off
                    val largeIcon = R.drawable.png_error_fixed
                    crearNotificacion(titulo, mensaje, icono, largeIcon)
                }
                ResultadoApertura.ACCESO_FAILURE -> {
                    val titulo = "FALLO ACCESO"
                    val mensaje = "Se ha producido un error en la apertura, haz click aquí para abrir la app."
                    val icono = R.drawable.ic_broadcast_off
                    val largeIcon = R.drawable.png_error_fixed
                    crearNotificacion(titulo, mensaje, icono, largeIcon)
                }
                else -> {}
            }
        }
    }
}
