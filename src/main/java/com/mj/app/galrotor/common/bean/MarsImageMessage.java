/*
 * Defines an image message content for the RongCloud SDK, registered under the tag "Mars:ImgMsg".
 * encode writes content, extra, user info, mention info and burn settings as UTF-8 JSON, and the
 * byte-array constructor parses those keys back. Parceling carries only content and extra.
 */
package com.mj.app.galrotor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Mars:ImgMsg", flag = 3)
public class MarsImageMessage extends MessageContent {
    public String content;
    public String extra;

    public MarsImageMessage() {
    }

    @Override
    public byte[] encode() {
        // Keys are added one after another inside a single try, so a failure keeps the keys
        // already added and drops the rest. extra is added last, so extra text that is not valid
        // JSON loses only that key. A null content is left out by putOpt.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("content", content);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
            // extra must hold JSON object text, which is nested as an object: extra {"w":10}
            // becomes "extra":{"w":10}. On decode, optString returns that object as JSON text
            // again.
            jsonObj.putOpt("extra", new JSONObject(extra));
        } catch (Exception e) {

        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static MarsImageMessage obtain(String content) {
        MarsImageMessage model = new MarsImageMessage();
        model.setContent(content);
        return model;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the two strings; user, mention and burn settings are not carried through a
        // parcel. The Parcel constructor reads them back in the same order.
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public MarsImageMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<MarsImageMessage> CREATOR = new Parcelable.Creator<MarsImageMessage>() {
        @Override
        public MarsImageMessage createFromParcel(Parcel source) {
            return new MarsImageMessage(source);
        }

        @Override
        public MarsImageMessage[] newArray(int size) {
            return new MarsImageMessage[size];
        }
    };

    public MarsImageMessage(byte[] data) {
        String jsonStr;
        // A null payload leaves every field at its default value and skips parsing.
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }
        //超过 40k 时只记录日志，仍继续解析
        if (data.length >= 1024 * 40) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }
        jsonStr = new String(data, StandardCharsets.UTF_8);

        // Keys are read only when present. A JSONException, for example when "mentionedInfo" is
        // not an object, is logged and skips the keys after it, while fields set earlier remain.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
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
