// Stand-in for HMS Scan Kit's HmsScan (com.huawei.hms.ml.scan): a scan result, carried as the "SCAN_RESULT" extra.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {
    public String showResult;

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            HmsScan scan = new HmsScan();
            scan.showResult = in.readString();
            return scan;
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only showResult is parcelled, unlike the real HmsScan, which carries more fields.
        dest.writeString(showResult);
    }
}
