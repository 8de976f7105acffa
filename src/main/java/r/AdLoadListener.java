package r;

/** This version's listener of a NativeAdLoader: the network it starts with, the one that filled, or an error. */
public interface AdLoadListener {
    void onAdStart(int source);

    void onAdEnd(int source);

    void onError(String message);
}
