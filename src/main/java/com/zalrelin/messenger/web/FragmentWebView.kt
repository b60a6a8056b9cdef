/*
 * Hosts a WebView that loads the Uri passed as the "uri" argument, under a toolbar whose title and
 * navigation icon also come from arguments. Link taps are sorted in shouldOverrideUrlLoading:
 * mailto links open an email chooser, same-host links stay in the page when "block_same_domain" is
 * set, and other links go to DeepLinkRouter or an outside browser. Page script can call
 * postMessage("finish") through the AndroidMessageHandler bridge to close the host activity with
 * RESULT_OK. File inputs open a MediaBrokerActivity picker via intentLauncher, and resultCallback
 * carries each picker result back to the WebView's pending ValueCallback.
 */
package com.zalrelin.messenger.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewClientCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.WebBinding as FragmentWebBinding
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

class FragmentWebView : BaseFragment() {

    /**
     * Handler for the next activity result; launchFileChooser installs a new one for each file
     * request.
     */
    private interface ResultCallback {
        fun onResult(result: ActivityResult)
    }

    companion object

    val binding by viewBinding { DataBindingUtil.bind<FragmentWebBinding>(it)!! }
    /**
     * Null until a chooser is opened; a second chooser opened before the first returns replaces
     * the handler, so only the latest callback gets the result.
     */
    private var resultCallback: ResultCallback? = null
    private val blockSameDomain: Boolean by lazy {
        requireArguments().getBoolean("block_same_domain", false)
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * activity-result API requires.
     */
    private var intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            resultCallback?.onResult(result)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWebBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
        // A missing or zero "toolbar_title" falls back to R.string.empty; "modal" picks the clear
        // icon, otherwise 0 is passed as the icon.
        setToolbar(binding.toolbar.toolbar, ToolbarConfig(
            title = requireArguments().getInt("toolbar_title").takeIf { it != 0 }
                ?.let { getString(it) } ?: getString(R.string.empty),
            homeAsUp = true,
            navigationIcon = if (requireArguments().getBoolean("modal", false)) R.drawable.abc_ic_clear_material else 0
        ))

        // Stays visible until onPageFinished hides it.
        binding.progress.show()
        // Runs before loadUrl so the settings, clients and script bridge are in place for the
        // first page.
        configureWebView()
        val uri = requireArguments().getParcelable<Uri>("uri")
        binding.webView.loadUrl(uri.toString())
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        Timber.d("FragmentWebView postMessage: $message")
        if (message == "finish") {
            // Without a view, viewLifecycleOwner would throw; the check also means a message after
            // the view is gone does nothing.
            view?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        ensureActive()
                        // Waits 150 ms before closing; if the view is destroyed meanwhile, the
                        // scope is cancelled and the activity is not finished.
                        delay(150L)
                    } catch (e: CancellationException) {
                        Timber.d(e)
                        return@launch
                    }
                    try {
                        // The fragment may already be detached, in which case nothing is set.
                        val activity = activity ?: return@launch
                        val resultIntent = Intent().apply {
                            putExtra("finish_js_hook_invoked", true)
                        }
                        activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
                        activity.finish()
                    } catch (e: CancellationException) {
                        Timber.d(e)
                    }
                }
            }
        }
    }

    private fun configureWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.webViewClient = object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Page loads can finish after the view is destroyed, when viewLifecycleOwner is no
                // longer usable.
                if (this@FragmentWebView.view == null) return
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        ensureActive()
                        binding.progress.hide()
                    } catch (e: CancellationException) {
                        Timber.d(e)
                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (handleMailto(view, request.url)) return true
                // Blocked same-domain links stay inside the web view
                return !shouldBlock(request.url) &&
                    handleExternalUri(view, request.url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Any exception answers the callback with null so the page is not left waiting;
                // returning true tells the WebView this app handles the chooser.
                runCatching {
                    launchFileChooser(filePathCallback, fileChooserParams)
                }.onFailure { error ->
                    Timber.d(error)
                    filePathCallback.onReceiveValue(null)
                }
                return true
            }
        }
        // Exposes postMessage to page script as window.AndroidMessageHandler.postMessage.
        binding.webView.addJavascriptInterface(this, "AndroidMessageHandler")
        binding.webView.settings.allowFileAccess = true
    }

    fun launchFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        // Only images and PDFs are offered; when no picker intent can be built the request is
        // answered with null at once.
        val intent = MediaBrokerActivity.createFilePickerIntent(
            context,
            arrayOf(
                "image/*",
                "application/pdf",
                "application/x-pdf"
            )
        )
        if (intent == null) {
            filePathCallback.onReceiveValue(null)
            return
        }
        try {
            // Set before launch so the result always finds this request's callback.
            resultCallback = object : ResultCallback {
                override fun onResult(result: ActivityResult) {
                    val data = result.data
                    // A cancelled or failed pick reports null, which ends the file chooser with no
                    // files.
                    if (result.resultCode != android.app.Activity.RESULT_OK) {
                        filePathCallback.onReceiveValue(null)
                        return
                    }
                    val uris = MediaBrokerActivity.getPickedMedia(data)!!
                        .map { picked -> picked.uri }
                        .toTypedArray()
                    filePathCallback.onReceiveValue(uris)
                }
            }
            intentLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            filePathCallback.onReceiveValue(null)
        }
    }

    private fun applyWindowInsets(view: View) {
        // Toolbar takes the left, top and right insets; the frame takes left, right and bottom,
        // which includes the keyboard, so content sits above it. Each view keeps its own remaining
        // padding. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webFrame) { _, windowInsets ->
            val systemInsets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
            )
            binding.toolbar.toolbar.setPadding(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                binding.toolbar.toolbar.paddingBottom
            )
            binding.webFrame.setPadding(
                systemInsets.left,
                binding.webFrame.paddingTop,
                systemInsets.right,
                systemInsets.bottom
            )
            windowInsets
        }
    }

    private fun isBlockSameDomain(): Boolean {
        return blockSameDomain
    }

    private fun shouldBlock(uri: Uri): Boolean {
        return isBlockSameDomain() && hostMatchesArgument(uri)
    }

    private fun hostMatchesArgument(uri: Uri): Boolean {
        val host = uri.host ?: return false
        val urlArg = requireArguments().getParcelable<Uri>("uri")
        val urlDomain = urlArg?.host ?: return false
        return host == urlDomain
    }

    private fun handleMailto(view: WebView, uri: Uri): Boolean {
        if (uri.scheme == "mailto") {
            // Removing every "mailto:" leaves the recipient part of the link, including any query
            // text, as the "to" value.
            val uriString = uri.toString()
            val intent = ScreenIntents.emailChooserIntent(
                to = uriString.replace("mailto:", ""),
                messageSubject = null,
                messageBody = null,
                chooserTitle = getString(R.string.send_email_using)
            )
            requireContext().startActivity(intent)
            return true
        }
        return false
    }

    private fun handleExternalUri(view: WebView, uri: Uri): Boolean {
        // A routable link with no intent returns false, letting the WebView load it; any other
        // link goes to a browser and is consumed.
        if (DeepLinkRouter.isRoutable(uri)) {
            val intent = DeepLinkRouter.of(uri)
                .createIntent(requireContext())
            if (intent != null) {
                requireContext().startActivity(intent)
                return true
            }
            return false
        }
        openExternally(view, uri)
        return true
    }

    private fun openExternally(view: WebView, uri: Uri) {
        // Started with the WebView's own context rather than the fragment's.
        val intent = ScreenIntents.buildBrowserIntent(uri)
        ActivityLauncher.start(view.context, intent)
    }

}
