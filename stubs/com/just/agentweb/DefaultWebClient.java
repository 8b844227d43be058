// Stand-in for AgentWeb 3.x's DefaultWebClient (see AgentWeb).
package com.just.agentweb;

/**
 * Holds the choice of how links to other apps open.
 */
public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
