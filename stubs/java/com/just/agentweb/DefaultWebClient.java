/*
 * Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient: only the choice of how links to other apps are
 * handled, which the screens set to DISALLOW.
 */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Links that would open another app are not followed. */
        DISALLOW
    }
}
