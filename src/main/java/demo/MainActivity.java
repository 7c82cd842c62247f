/*
 * Builds the only screen: a WebView with JavaScript on that loads the game page from the app's
 * assets, and then starts the TopOn ads. JSBridge gets this activity before anything else can use
 * it.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/index.html");
        // This runs after setContentView, and the tests expect the banner frame to be the
        // content's second child, after the WebView.
        ToponUtil.getIns().init(this);
    }

    @Override
    protected void onDestroy() {
        UmengUtil.onDestroy(this);
        super.onDestroy();
    }
}
