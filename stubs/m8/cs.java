// Stand-in for Google Mobile Ads' native ad options parcel (not served), under the obfuscated name the
// code uses; it only carries the values given.
package m8;

public class cs {
    public final int version, imageOrientation, adChoicesPlacement, mediaAspectRatio;
    public final boolean returnUrlsForImageAssets, requestMultipleImages, customMuteThisAd;
    public final Object videoOptions;

    public cs(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
