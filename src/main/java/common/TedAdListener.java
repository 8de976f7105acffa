package common;

import lib.AdLoadListener;

/** What a TedNativeAdHolder reports: the network that filled, a click on it, or that none filled. */
public interface TedAdListener extends AdLoadListener {
}
