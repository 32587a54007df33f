/* Stand-in for the Facebook Audience Network SDK's AdError; this stand-in never reports one. */
package com.facebook.ads;

public class AdError {
}
