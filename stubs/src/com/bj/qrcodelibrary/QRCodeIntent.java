/* Stand-in for qrcodelibrary's QRCodeIntent (library not served): only the members this app calls. */
package com.bj.qrcodelibrary;

/** Extra keys of the scanner's start intent and of its result. */
public final class QRCodeIntent {
    /** Width of the scan frame, in dp (int). */
    public static final String FRAME_WIDTH = "FRAME_WIDTH";
    /** Height of the scan frame, in dp (int). */
    public static final String FRAME_HEIGHT = "FRAME_HEIGHT";
    /** true: hand the scanned text back as the activity result. */
    public static final String SET_RESULT = "SET_RESULT";
    /** The scanned text in the result intent. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private QRCodeIntent() {
    }
}
