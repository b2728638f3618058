/*
 * Defines a Rong IM link notification message holding a content string and an extra string. encode
 * produces UTF-8 JSON with those strings plus the user, mention and burn-after-read data kept by
 * the base class. The byte[] constructor reads the same keys back, and writeToParcel with the
 * Parcel constructor carries only the two strings between Android components.
 */
package com.mj.app.galrotor.common.bean.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the library uses to route a received payload to this class, which
 * it then decodes through the byte[] constructor.
 */
@MessageTag(value = "Mars:linkNtf", flag = 3)
public class MarsLinkNtfMessage extends MessageContent {

    private String content;
    private String extra;

    public MarsLinkNtfMessage() {
    }

    public static MarsLinkNtfMessage obtain(String content) {
        MarsLinkNtfMessage model = new MarsLinkNtfMessage();
        model.setContent(content);
        return model;
    }

    /**
     * A null content is left out because putOpt ignores null values. extra is parsed into a nested
     * object last; when it is not valid object text, the exception is swallowed and the JSON built
     * so far is still returned.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.putOpt("content", this.content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if(getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
            jsonObj.putOpt("extra", new JSONObject(extra));

        } catch (Exception e) {}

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

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor: content first, then extra.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
    }

    public MarsLinkNtfMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
    }

    public static final Parcelable.Creator<MarsLinkNtfMessage> CREATOR =
        new Parcelable.Creator<MarsLinkNtfMessage>() {
            @Override
            public MarsLinkNtfMessage createFromParcel(Parcel source) {
                return new MarsLinkNtfMessage(source);
            }

            @Override
            public MarsLinkNtfMessage[] newArray(int size) {
                return new MarsLinkNtfMessage[size];
            }
        };

    /**
     * Null data returns early with every field unset; data of 40960 bytes or more is logged but
     * still parsed.
     */
    public MarsLinkNtfMessage(byte[] data) {
        String jsonStr = null;

        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }

        if (data.length >= 1024 * 40) {
            Log.e("MarsImageMessage",
                "TextMessage length is larger than 40KB, length :" +
                    data.length);
        }

        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Keys are read only when present. Since encode nests extra as an object, optString
            // turns it back into JSON text. A JSONException, such as a user entry that is not an
            // object, is logged and ends parsing, so fields set before it remain.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if(jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if(jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if(jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

        } catch (JSONException e) {
            Log.e("MarsImageMessage", "JSONException " + e.getMessage());
        }
    }
}
