// Stand-in for the ad SDK (not served by any registry).
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap method.
 */
public interface InitializationStatus {
}
