// Stand-in for com.jalletia.devring.http.support.body.ProgressInfo, the progress of one transfer that
// the framework hands to the download/upload observers.
package com.jalletia.devring.http.support.body;

public class ProgressInfo {

    private final long id;
    private final long currentBytes;
    private final long contentLength;

    public ProgressInfo(long id, long currentBytes, long contentLength) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    public long getId() {
        return id;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    /** -1 when the length is unknown. */
    public long getContentLength() {
        return contentLength;
    }
}
