/* Stand-in for the Facebook Audience Network SDK's Ad: an ad as its listener callbacks see it. */
package com.facebook.ads;

public interface Ad {
}
