/*
 * Stand-in for AgentWeb's com.just.agentweb.WebChromeClient: the chrome client the screens subclass (title,
 * progress, file chooser with the platform's FileChooserParams) and hand to AgentWeb.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
