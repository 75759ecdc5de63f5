/*
 * Shows a remote PDF inside this screen and lets the user save a copy to the public Downloads
 * folder. onCreate reads the URL and title, builds the toolbar and WebView, and then starts a
 * background thread. That thread downloads the PDF into a cache temp file, renders every page to a
 * PNG bitmap and loads them into the WebView as an HTML carousel. mTempFile and the volatile
 * mTempFileComplete flag are shared between that thread and the UI thread. The toolbar action
 * copies the finished temp file to Downloads, and the success snackbar can open the temp file in
 * an external viewer through a FileProvider.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.view.View
import android.view.ViewOutlineProvider
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtWebviewActivityBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class EtPdfPreviewActivity : EtBaseActivity() {
    private lateinit var mBinding: EtWebviewActivityBinding
    /**
     * Holds the launch extras; explicit extras take priority over the Et singleton's opening
     * parameters in mapArguments.
     */
    private var mActivityParameters: Bundle? = null
    private var mTbTitle = ""
    private var mPdfUrl = ""
    /**
     * Set true only in onResume and false in onPause and onStop, so showFallbackPage loads nothing
     * unless the screen is in the foreground.
     */
    private var mPreviewPdfActivityIsVisible = false

    private val mTempFileName = "temp_pdf_ET_booking"
    /**
     * Assigned on the download thread, deleted in onDestroy, and shared to other apps by openPdf;
     * it stays uninitialised if the download never reaches the file-creation step.
     */
    private lateinit var mTempFile: File
    /**
     * Volatile so that once the download thread sets it after the copy finishes, the UI thread
     * sees the flag before it reads mTempFile in copyTempCachedFileToDownloads.
     */
    @Volatile private var mTempFileComplete = false

    companion object {
        const val TAG = "EtPdfPreviewActivity"
        const val WEBVIEW_URL = "WEBVIEW_URL"
        const val TOOLBAR_TITLE = "TOOLBAR_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EtWebviewActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setUpWindowInsets(mBinding.rlEtWebviewPdfContainer)
        // Must run before the toolbar setup, which shows mTbTitle, and before previewPdf, which
        // downloads mPdfUrl.
        mapArguments()
        setUpEtPdfPreviewToolbar()
        setUpClicks()
        // WebView settings are applied before previewPdf starts, so the carousel or fallback page
        // loads with zoom and wide viewport already enabled.
        configWebview()
        previewPdf()
    }

    ////////////////////////////////////
    //// ON METHOD OVERRIDES
    ////////////////////////////////////
    override fun onPause() {
        super.onPause()
        mPreviewPdfActivityIsVisible = false
    }

    override fun onResume() {
        super.onResume()
        mPreviewPdfActivityIsVisible = true
    }

    override fun onStop() {
        super.onStop()
        mPreviewPdfActivityIsVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The temp file only exists once the download has finished
        if(::mTempFile.isInitialized && mTempFile.exists())
            mTempFile.delete()
    }

    ////////////////////////////////////
    //// SETUP UI
    ////////////////////////////////////
    private fun configWebview() {
        mBinding.wvEtPdfPreview.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Rounds the WebView corners with a 16 dp radius; the outline is recomputed from
                // the current view size, so it follows layout changes.
                outline.setRoundRect(0, 0, view.width, view.height, dpToPx(16).toFloat())
            }
        }
        // Without clipToOutline the outline only shapes the shadow, and the web content would
        // still draw square corners.
        mBinding.wvEtPdfPreview.clipToOutline = true
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing URLs
        // to an external browser.
        mBinding.wvEtPdfPreview.webViewClient = WebViewClient()

        val webSettings: WebSettings = mBinding.wvEtPdfPreview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        //This enables the zoom functionality
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        //This enables auto-fit page on load
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
    }


    ////////////////////////////////////
    //// SUPPORT METHODS
    ////////////////////////////////////
    private fun isActivityVisible(): Boolean = mPreviewPdfActivityIsVisible
    /**
     * Blocking network and disk I/O, so it is only called from the thread started in previewPdf.
     * It returns null for any response other than 200, and exceptions propagate to the caller.
     */
    private fun downloadPdfToCache(pdfUrl: String, cacheDir: File): File? {
        val url = URL(pdfUrl)
        val connection =
            url.openConnection() as HttpURLConnection
        // Insertar la descarga en segundo plano
        connection.connect()
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            connection.disconnect()
            return null
        }


        val inputStream = connection.inputStream
        // createTempFile inserts generated characters between the prefix and ".pdf", so repeated
        // downloads get distinct file names in cacheDir.
        mTempFile = File.createTempFile(mTempFileName, ".pdf", cacheDir)
        FileOutputStream(mTempFile).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
        inputStream.close()
        // Set only after the output stream has been closed by use, so the flag marks a fully
        // written file, not a partly written one.
        mTempFileComplete = true

        connection.disconnect()
        return mTempFile
    }

    private fun showFallbackPage() {
        if (isActivityVisible()) {
            // Called through runOnUiThread, because WebView methods must run on the UI thread.
            mBinding.wvEtPdfPreview.loadUrl("https://www.fallback.example/")
        }
    }

    /**
     * Runs on the download thread. Any failure while opening or rendering shows the fallback page
     * instead of the carousel.
     */
    private fun renderPdfPages(file: File) {
        var fileDescriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        try {
            // Open the PDF file
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

            pdfRenderer = PdfRenderer(fileDescriptor)
            val pageCount = pdfRenderer.pageCount
            val pdfPages = mutableListOf<Bitmap>()

            // Iterate through all pages and render them to Bitmaps
            for (i in 0 until pageCount) {
                // PdfRenderer allows only one open page at a time, so each page is closed in
                // finally before the next openPage call.
                val page = pdfRenderer.openPage(i)
                try {
                    // Page width and height are in PDF points, and ARGB_8888 uses 4 bytes per
                    // pixel. For example, a 612 × 792 page needs 612 × 792 × 4 = 1,938,816 bytes,
                    // and all page bitmaps stay in memory until they are encoded.
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pdfPages.add(bitmap)
                } finally {
                    page.close()
                }
            }

            // Show the rendered pages in the WebView
            showPdfPagesInWebView(pdfPages)

        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            runOnUiThread { showFallbackPage() }
        } finally {
            // Close the renderer and the file descriptor
            pdfRenderer?.close()
            // The renderer is closed first, then the descriptor it reads from; both are
            // null-checked because opening either one may have thrown.
            fileDescriptor?.close()
        }
    }

    /**
     * Called on the background thread, so the PNG compression and Base64 encoding do not block the
     * UI thread; only the final load is posted to the UI thread.
     */
    private fun showPdfPagesInWebView(pdfPages: List<Bitmap>) {
        // Convert the list of Bitmaps into Base64 encoded strings
        val base64Pages = pdfPages.map { bitmap ->
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            // Base64.DEFAULT output contains line breaks, and each encoded page is inlined as a
            // data URI in an img tag.
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        // HTML to display pages in a horizontal carousel
        val pagesHtml = base64Pages.joinToString("") { base64 ->
            """<img src="data:image/png;base64,$base64" alt="PDF page" />"""
        }

        // HTML and CSS layout for the carousel with page indicator
        val carouselHtml = """
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=5.0, user-scalable=yes" />
                <style>
                    body { margin: 0; padding: 0; display: flex; justify-content: center; align-items: center; overflow: hidden; position: relative; }
                    .carousel { display: flex; flex-direction: row; overflow-x: scroll; scroll-snap-type: x mandatory; width: 100%; }
                    .page { flex: 0 0 100%; scroll-snap-align: start; display: flex; justify-content: center; }
                    img { width: 100%; height: auto; }
                    .page-indicator { 
                        position: absolute; bottom: 10px; left: 50%; transform: translateX(-50%);
                        background-color: rgba(0, 0, 0, 0.5); color: white; padding: 5px 10px; 
                        border-radius: 15px; font-size: 14px; font-family: Arial, sans-serif;
                    }
                </style>
            </head>
            <body>
                <div class="carousel" onscroll="updatePageIndicator()">
                    $pagesHtml
                </div>
                <div class="page-indicator" id="pageIndicator">1/${base64Pages.size}</div>
                
                <script>
                    let currentPage = 1;
                    const pageCount = ${base64Pages.size};
                    const pageIndicator = document.getElementById('pageIndicator');
                    
                    function updatePageIndicator() {
                        const carousel = document.querySelector('.carousel');
                        const pageWidth = carousel.clientWidth;
                        currentPage = Math.round(carousel.scrollLeft / pageWidth) + 1;
                        pageIndicator.innerText = currentPage + '/' + pageCount;
                    }
                </script>
            </body>
        </html>
    """

        // Load the generated HTML into the WebView
        runOnUiThread {
            // A null base URL means the generated page has no origin for relative links, and every
            // image is carried inline in the HTML.
            mBinding.wvEtPdfPreview.loadDataWithBaseURL(null, carouselHtml, "text/html", "UTF-8", null)
        }
    }

    /**
     * Starts a background thread, because HttpURLConnection on the main thread throws
     * NetworkOnMainThreadException.
     */
    private fun previewPdf() {
        // Download and render in the background; WebView and loader updates run on the UI thread
        Thread {
            // If the download fails or returns null, the fallback page is shown and the loader
            // is hidden.
            val file = try {
                downloadPdfToCache(mPdfUrl, cacheDir)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (file != null) {
                // Rendering and the posting of the carousel happen before the loader-hiding
                // runnable is queued, so the WebView load is posted first.
                renderPdfPages(file)
            } else {
                runOnUiThread { showFallbackPage() }
            }
            runOnUiThread {
                // Hidden in both outcomes, after either the carousel or the fallback page has been
                // queued.
                mBinding.imgLoaderPdfPreviewEt.visibility = View.GONE
            }
        }.start()
    }

    private fun mapArguments() {
        mActivityParameters = intent.extras
        // The WEBVIEW_URL key decides the source; if it is absent, both title and URL come from
        // the Et singleton's opening parameters instead.
        if (mActivityParameters != null &&  mActivityParameters?.containsKey(WEBVIEW_URL) == true) {
            // toString() on a null result yields the text "null", so these fields are never Kotlin
            // null.
            mTbTitle = mActivityParameters?.getString(TOOLBAR_TITLE).toString()
            mPdfUrl = mActivityParameters?.getString(WEBVIEW_URL).toString()
        } else {
            mTbTitle = Et.getInstance(applicationContext)?.mEtOpeningParams?.mPdfPreviewTitle.toString()
            mPdfUrl = Et.getInstance(applicationContext)?.mEtOpeningParams?.mPdfPreviewFileUrl.toString()
        }
    }

    /**
     * Shares the cache temp file, not the copy in Downloads, through the FileProvider authority
     * held by the Et singleton.
     */
    private fun openPdf() {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                val myEtAux = Et.getInstance(applicationContext)
                val mEtFileProviderAuthority = myEtAux?.mFileProviderAuthority.toString()
                // getUriForFile throws if the authority or path is not configured as a provider,
                // and the catch below turns that into a toast.
                val uri: Uri = FileProvider.getUriForFile(
                    this@EtPdfPreviewActivity, mEtFileProviderAuthority, mTempFile
                )
                setDataAndType(uri, "application/pdf")
                // Without this read grant, the receiving viewer could not open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Verificar si hay aplicaciones que puedan manejar el Intent
            val activities = intent.resolveActivity(packageManager)
            if (activities != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.ET_ERROR_OPENING_FILE),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                applicationContext,
                "Descomentar provider de AndroidManifest.xml",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Triggered by the toolbar action. It returns the new file in Downloads, or null when the
     * download has not finished or the copy fails, and shows a matching snackbar in every case.
     */
    private fun copyTempCachedFileToDownloads(): File? {
        // Obtener la carpeta de descargas
        val downloadsFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )

        // Asegurarse de que la carpeta de descargas existe
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs()
        }

        // Generar un nombre de archivo único para evitar sobrescribir archivos existentes
        val fileName = "info_${System.currentTimeMillis()}.pdf"
        val targetFile = File(downloadsFolder, fileName)
        // Nothing to copy until the download has finished
        if (!mTempFileComplete) {
            showInfoSnackbar(false)
            return null
        }
        try {
            FileInputStream(mTempFile).use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: IOException) {
            showInfoSnackbar(false)
            e.printStackTrace()
            return null
        }

        // Success is judged by the target file existing after the copy.
        return if(targetFile.exists()) {
            showInfoSnackbar(true)
            targetFile
        }
        else {
            showInfoSnackbar(false)
            null
        }
    }

    /**
     * Inflates a custom layout and places it inside the Snackbar. Success only reveals the "see
     * file" link, while failure swaps in the error icon, its tint and the error text.
     */
    private fun showInfoSnackbar(isSuccess: Boolean) {
        val snackbarView = layoutInflater.inflate(R.layout.et_download_snackbar, null)

        val infoSnackbar: Snackbar
        var tvSeeFile: TextView? = null

        if(isSuccess) {
             infoSnackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
             val seeFile: TextView = snackbarView.findViewById(R.id.tvSeeFile)
             tvSeeFile = seeFile
             seeFile.visibility = View.VISIBLE
        } else {
            infoSnackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
            val ivIconSnackbar: ImageView = snackbarView.findViewById(R.id.ivIconSnackbar)
            val tvDescSnackbar: TextView = snackbarView.findViewById(R.id.tvDescSnackbar)

            ivIconSnackbar.also {
                it.setImageResource(R.drawable.et_ic_form_error)
                it.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.EtColorSnackbarErrorColor
                    )
                )
            }
            tvDescSnackbar.also {
                it.text = getString(R.string.ET_ERROR_DOWNLOAD_FILE)
            }
        }

        // The cast relies on Snackbar's view being a SnackbarLayout. Removing its padding lets the
        // custom layout fill it edge to edge.
        val snackbarLayout = infoSnackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        snackbarView.layoutParams = params

        // Index 0 puts the custom view before the Snackbar's own text and action views inside the
        // layout.
        snackbarLayout.addView(snackbarView, 0)
        // 5000 ms overrides the LENGTH_LONG passed to make.
        infoSnackbar.duration = 5000
        infoSnackbar.show()

        // The listener is attached only in the success case, since tvSeeFile stays null otherwise;
        // it dismisses the Snackbar first, then launches the external viewer.
        tvSeeFile?.setOnClickListener {
            infoSnackbar.dismiss()
            openPdf()
        }
    }

    private fun setUpEtPdfPreviewToolbar() {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Forces a fixed 116 dp toolbar height, overriding the WRAP_CONTENT height set just above.
        layoutParams.height = dpToPx(116)
        mBinding.tbEtPdfPreview.tbEt.layoutParams = layoutParams

        mBinding.tbEtPdfPreview.tvTbTitle.text = mTbTitle

        mBinding.tbEtPdfPreview.also {
            // Reveals the action area that setUpClicks wires to the Downloads copy.
            it.flTbAction.visibility = View.VISIBLE
            it.ivTbBack.setOnClickListener {
                // Routes the back icon through the dispatcher, so any registered back callbacks
                // run the same as for the system back gesture.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setUpClicks() {
        // OnSafeClickListener wraps the click, and onSafeClick discards the returned file because
        // the snackbar already reports the result.
        mBinding.tbEtPdfPreview.flTbAction.setOnClickListener(
            object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    copyTempCachedFileToDownloads()
                }
            }
        )
    }
}
