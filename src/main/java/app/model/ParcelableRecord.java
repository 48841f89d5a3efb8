/*
 * Carries seven immutable fields through a Parcel: kind, a label, package and class names, an icon
 * name, width and height. Instances are made only from a Parcel, through CREATOR, and
 * writeToParcel emits the fields in the same order the constructor reads them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord
        implements Parcelable {

    public final int kind;
    public final String label;
    public final String packageName;
    public final String className;
    public final String iconName;
    public final int width;
    public final int height;

    /**
     * Reads must match writeToParcel field for field, in both order and type; swapping two writes
     * shifts every later value.
     */
    public ParcelableRecord(final Parcel source) {
        this.kind = source.readInt();
        this.label = source.readString();
        this.packageName = source.readString();
        this.className = source.readString();
        this.iconName = source.readString();
        this.width = source.readInt();
        this.height = source.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(
            final Parcel destination,
            final int flags) {
        destination.writeInt(this.kind);
        destination.writeString(this.label);
        destination.writeString(this.packageName);
        destination.writeString(this.className);
        destination.writeString(this.iconName);
        destination.writeInt(this.width);
        destination.writeInt(this.height);
    }

    /**
     * Android locates this factory through the static field named CREATOR when unparceling.
     */
    public static final Creator<ParcelableRecord> CREATOR = new Creator<ParcelableRecord>() {
        @Override
        public ParcelableRecord createFromParcel(final Parcel source) {
            return new ParcelableRecord(source);
        }

        @Override
        public ParcelableRecord[] newArray(final int size) {
            return new ParcelableRecord[size];
        }
    };
}
