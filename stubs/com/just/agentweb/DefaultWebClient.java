// Stand-in for AgentWeb 3.x/4.x (com.just.agentweb, not served): DefaultWebClient.
package com.just.agentweb;

/**
 * Holder of the ways to open links that belong to other apps.
 */
public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT
    }
}
