package com.brarenor.sa.jobhunt;

/**
 * Shows the entry's folder on the web server.
 */
public class HostServerWebview extends HostWebview {
    @Override
    protected String linkExtra() {
        return "server";
    }
}
