package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Rong IM's RecallCommandMessage (io.rong.message, not served here):
 * the command that recalls (withdraws) a sent message; it is not stored.
 * The app only tells it apart from other contents; it carries no fields of its own.
 */
@MessageTag(value = "RC:RcCmd", flag = 0)
public class RecallCommandMessage extends MessageContent {
    public static final Parcelable.Creator<RecallCommandMessage> CREATOR = new Parcelable.Creator<RecallCommandMessage>() {
        public RecallCommandMessage createFromParcel(Parcel source) {
            return new RecallCommandMessage();
        }

        public RecallCommandMessage[] newArray(int size) {
            return new RecallCommandMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
