package com.brarenor.sa.jobhunt;

/**
 * Shows the entry's Google Drive folder.
 */
public class HostDriveWebview extends HostWebview {
    @Override
    protected String linkExtra() {
        return "gdrive";
    }
}
