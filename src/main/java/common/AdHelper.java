package common;

import com.google.android.gms.ads.AdRequest;

import lib.AdImageConfig;

public class AdHelper {
    /** Loads an ad's image from its url into a view. */
    public interface ImageCallback extends AdImageConfig.ImageLoadListener {
    }

    /** A mobile-ads error code as text. */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "No fill";
            default:
                return "Unknown error " + errorCode;
        }
    }
}
