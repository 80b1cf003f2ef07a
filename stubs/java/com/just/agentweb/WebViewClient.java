/*
 * Stand-in for AgentWeb's com.just.agentweb.WebViewClient: the page client the screens subclass and hand to
 * AgentWeb, which forwards the WebView's calls to it.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
