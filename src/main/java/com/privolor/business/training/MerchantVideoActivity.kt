/*
 * Plays a training video in a WebView through the Vimeo player script. onCreate reads
 * MerchantVideoParams from the intent and builds a MerchantVideoViewModel from them and the
 * analytics tracker. It binds that view model into the merchant_video layout, then loads an inline
 * HTML page whose player events call back into the view model through the JavaScript bridge named
 * Android. The params also supply the action bar title.
 */
package com.privolor.business.training

import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import binding.BindingUtil
import com.privolor.business.R
import locator.MerchantAppLocator
import trainingui.MerchantVideoViewModel
import trainingui.MerchantVideoViewModelFactory
import trainingui.MerchantVideoWebViewClient
import viewbinding.MerchantVideoBinding

class MerchantVideoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val analytics = MerchantAppLocator[this].analytics()

        // Params are read from the "com.privolor.typeSafeExtras" key. A missing extra throws rather
        // than opening an empty player.
        val params = intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
                ?: throw Exception("${MerchantVideoActivity::class.java.name} invoked with no params")

        // The cast throws ClassCastException if the extra holds some other Parcelable type.
        val viewModelFactory = MerchantVideoViewModelFactory(
                params = params as MerchantVideoParams,
                analytics = analytics
        )

        val viewModel = ViewModelProvider(this, viewModelFactory)
                .get(MerchantVideoViewModel::class)

        val binding = BindingUtil.setContentView(this, R.layout.merchant_video) as MerchantVideoBinding

        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's binding expressions would not update from the
        // view model's LiveData.
        binding.lifecycleOwner = this

        setSupportActionBar(viewModel.toolbar)
        viewModel.state.observe(this, stateObserver)

        findViewById<WebView>(R.id.vimeo_player).apply {
            settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                loadsImagesAutomatically = true
                domStorageEnabled = true
                javaScriptEnabled = true
                // The player options ask for autoplay, which needs media to start without a user
                // tap; this setting allows that.
                mediaPlaybackRequiresUserGesture = false
            }
            webViewClient = MerchantVideoWebViewClient()
            // The page script calls Android.onPlay, onPause, onEnded, onSeeked and onError, so the
            // view model must expose those methods to JavaScript with matching argument counts.
            addJavascriptInterface(viewModel, "Android")
            // The base URL gives the inline page the player.vimeo.com origin. The video id is the
            // third slash-separated part of vimeoUri: "/videos/12345" splits into "", "videos" and
            // "12345", giving id 12345. A URI with fewer parts, or a non-numeric third part,
            // throws while the page is being built.
            loadDataWithBaseURL("https://player.vimeo.com", """
            <html>
              <body style="margin:0;padding:0;height:100%;width:100%;">
                <div id="video" style="height:100%;width:100%;"></div>
                <script src="https://player.vimeo.com/api/player.js"></script>
                <script>
                  var options = {
                    id: ${params.vimeoUri.split("/")[2].toInt()},
                    autoplay: true,
                    byline: false,
                    title: false,
                    portrait: false
                  };
                  var player = new Vimeo.Player('video', options);
                  player.on('play',   data => Android.onPlay(data.duration, data.percent, data.seconds));
                  player.on('pause',  data => Android.onPause(data.duration, data.percent, data.seconds));
                  player.on('ended',  data => Android.onEnded(data.duration, data.percent, data.seconds));
                  player.on('seeked', data => Android.onSeeked(data.duration, data.percent, data.seconds));
                  player.on('error',  err  => Android.onError(err.message, err.method, err.name));
                  player.on('loaded', ()   => {
                    // Once the video is loaded the iframe in the video div exists
                    // we can now change it's size to 100%
                    var iframe = document.getElementById('video').firstElementChild;
                    iframe.style.width  = '100%';
                    iframe.style.height = '100%';
                  });
                </script>
              </body>
            </html>
        """.trimIndent(), "text/html", "utf-8", null)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = params.title
    }
}
