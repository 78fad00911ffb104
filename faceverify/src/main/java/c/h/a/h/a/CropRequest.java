/*
 * Carries the source image Uri and the aspect values to CropImageContract.createIntent; a zero in
 * either aspect value means no ratio is sent.
 */
package c.h.a.h.a;

import android.net.Uri;

public class CropRequest {
    private Uri uri;
    private int aspectX;
    private int aspectY;

    public CropRequest(Uri uri, int aspectX, int aspectY) {
        this.uri = uri;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public Uri getUri() {
        return uri;
    }

}
