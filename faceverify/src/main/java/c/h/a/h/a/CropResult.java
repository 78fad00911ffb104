/*
 * Pairs the crop activity's result code with an Intent whose only data is the output Uri recorded
 * by CropImageContract.
 */
package c.h.a.h.a;

import android.content.Intent;

public class CropResult {
    private int resultCode;
    private Intent data;

    public CropResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
