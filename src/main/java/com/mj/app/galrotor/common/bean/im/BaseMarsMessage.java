/*
 * Carries a content string and a JSON-shaped extra string as an IM message body. encode turns them
 * into UTF-8 JSON bytes, and the byte-array constructor reads them back using the same keys.
 * Sender info, mentions and burn-after-read settings belong to the base class and travel only
 * through that JSON form, because the parcel holds just content and extra.
 */
package com.mj.app.galrotor.common.bean.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMarsMessage extends MessageContent {
    private String content, extra;
    public static final Parcelable.Creator<BaseMarsMessage> CREATOR = new Parcelable.Creator<BaseMarsMessage>() {
        public BaseMarsMessage createFromParcel(Parcel source) {
            return new BaseMarsMessage(source);
        }

        public BaseMarsMessage[] newArray(int size) {
            return new BaseMarsMessage[size];
        }
    };

    public BaseMarsMessage() {
    }


    /**
     * extra stays null here, so encode drops the extra key, because parsing null fails inside its
     * try.
     */
    public static BaseMarsMessage obtain(String content) {
        BaseMarsMessage model = new BaseMarsMessage();

        model.setContent(content);
        return model;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("content", this.content);

            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());

            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
            // extra is parsed so that it is embedded as a nested JSON object rather than a quoted
            // string. This is the last step, so an extra that is null or not an object costs only
            // this key: the empty catch keeps every key already put, and the bytes are still
            // returned.
            jsonObj.putOpt("extra", new JSONObject(this.extra));

        } catch (Exception e) {

        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String data) {
        this.extra = data;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes content before extra. The Parcel constructor reads them in the same order, so the two
     * must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public BaseMarsMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    public BaseMarsMessage(byte[] data) {

        String jsonStr = null;
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }

        // Payloads of 40960 bytes or more are only logged, then parsed as usual.
        if (data.length >= 40960) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }
        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                // optString returns a nested object as its JSON text. So an extra that encode
                // embedded as an object comes back as the string form that setExtra and encode
                // expect.
                setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            Log.e("MarsImageMessage", "JSONException " + e.getMessage());
        }
    }
}
