/*
 * A WebView that starts loading the given URL as soon as it is built.
 */
package cymelor.hairstylemustachechanger;

import android.content.Context;
import android.webkit.WebView;

public class UrlWebView extends WebView {
	public UrlWebView(Context context, String url) {
		super(context);
		this.loadUrl(url);
	}
}
