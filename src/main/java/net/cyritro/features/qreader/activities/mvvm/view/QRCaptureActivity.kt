package net.cyritro.features.qreader.activities.mvvm.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import net.cyritro.R

/**
 * Actividad que se ocupará de capturar por imagen un código QR.
 *
 * El botón de cierre finaliza la actividad con el resultado [RESULT_CODE_NONE].
 */
class QRCaptureActivity : CaptureActivity() {
    /**
     * The close button returns 9999, which differs from RESULT_OK (-1) and RESULT_CANCELED (0), so
     * the caller can tell it apart.
     */
    public override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.qr_capture_layer)

        findViewById<ImageView>(R.id.ivScannerClose).setOnClickListener {
            setResult(RESULT_CODE_NONE, Intent())
            finish()
        }

        // The layout must hold zxing_barcode_scanner as a DecoratedBarcodeView, or this cast
        // throws.
        return this.findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
    }

    companion object {

        //<editor-fold desc="Constants">

        const val RESULT_CODE_NONE = 9999

        // </editor-fold>
    }

}
