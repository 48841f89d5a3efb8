// Stand-in for Google Mobile Ads' mediation adapter factory (not served): there are no ad networks to
// make adapters for.
package adsinternal;

public final class AdapterFactory {
}
