package com.pelrevel.nim.module.chat.ui;

/**
 * A link's enable switch was saved: the screen notes the change. A refusal shows the server's text and reloads the list.
 */
class UrlStateObserver extends CustomerStateObserver {

    UrlStateObserver(TeamDedicatedCustomerFragment fragment) {
        super(fragment);
    }
}
