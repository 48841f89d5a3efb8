/*
 * Carries one app's package, label, launch intent, version, category, notification count and
 * hidden flag between screens and into stored JSON. The Parcel constructor and writeToParcel must
 * keep the same field order and types, and the nested IntentAdapter turns the Intent into a URI
 * string for Gson.
 */
package model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * One launchable app. Parcelable for fragment arguments; Gson stores it under "saved_app_instances",
 * with the launch intent kept as its URI string.
 */
public class AppInfo implements Parcelable {
    public String pName;
    public String appName;
    /**
     * Gson uses IntentAdapter for this field alone; the other fields are serialised by Gson's
     * default handling.
     */
    @JsonAdapter(IntentAdapter.class)
    public Intent launchActivity;
    public String defaultAppType;
    public String versionName;
    public int versionCode;
    public String category;
    public int notyCount;
    /**
     * Travels in a Parcel as the int 1 or 0.
     */
    public boolean hidden;

    public AppInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: pName, appName, intent, defaultAppType,
     * versionName, versionCode, category, notyCount, hidden; changing one side without the other
     * shifts every later field.
     */
    public AppInfo(Parcel source) {
        this.pName = source.readString();
        this.appName = source.readString();
        // The Intent's class loader lets the parcelled Intent be rebuilt.
        this.launchActivity = source.readParcelable(Intent.class.getClassLoader());
        this.defaultAppType = source.readString();
        this.versionName = source.readString();
        this.versionCode = source.readInt();
        this.category = source.readString();
        this.notyCount = source.readInt();
        // Any nonzero int reads as hidden.
        this.hidden = source.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pName);
        dest.writeString(this.appName);
        dest.writeParcelable(this.launchActivity, flags);
        dest.writeString(this.defaultAppType);
        dest.writeString(this.versionName);
        dest.writeInt(this.versionCode);
        dest.writeString(this.category);
        dest.writeInt(this.notyCount);
        dest.writeInt(this.hidden ? 1 : 0);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /** Writes an Intent as its intent: URI and reads it back. */
    public static final class IntentAdapter extends TypeAdapter<Intent> {
        @Override
        public void write(JsonWriter out, Intent intent) throws IOException {
            // A null intent becomes JSON null, which read turns back into null.
            if (intent == null) {
                out.nullValue();
            } else {
                // URI_INTENT_SCHEME keeps the component and action in an intent: string, so the
                // launch target survives storage.
                out.value(intent.toUri(Intent.URI_INTENT_SCHEME));
            }
        }

        @Override
        public Intent read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // nextString consumes the value before parsing, so a bad URI still leaves the
                // reader past it.
                return Intent.parseUri(in.nextString(), Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                // A URI that cannot be parsed gives an app with no launch intent instead of
                // failing the whole read.
                return null;
            }
        }
    }
}
