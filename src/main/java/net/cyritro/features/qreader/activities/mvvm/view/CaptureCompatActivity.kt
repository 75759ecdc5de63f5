package net.cyritro.features.qreader.activities.mvvm.view

import net.cyritro.features.base.BaseActivity

/**
 * Base of the QR presence screen: an app screen (toolbar, session and navigation handling of
 * [BaseActivity]) that hands the camera to the barcode scanner's capture activity and gets its
 * result back in onActivityResult.
 */
abstract class CaptureCompatActivity : BaseActivity()
