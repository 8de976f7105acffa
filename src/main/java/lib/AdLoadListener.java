package lib;

/** What NativeAdLoader reports: the network that filled, a click on it, or that none filled. */
public interface AdLoadListener {
    void onAdLoaded(int network);

    void onAdClicked(int network);

    void onError(String message);
}
