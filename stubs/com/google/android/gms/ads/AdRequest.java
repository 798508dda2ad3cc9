// Stand-in for the ad SDK (not served by any registry): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
}
