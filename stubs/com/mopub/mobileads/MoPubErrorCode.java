// Stand-in for the MoPub ad error codes, which no registry here serves. The stand-in interstitial never fails,
// so it names no code.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
