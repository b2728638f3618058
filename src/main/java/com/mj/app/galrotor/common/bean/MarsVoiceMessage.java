/*
 * Defines a second custom RongCloud message content, tagged for voice, whose fields and wire
 * format match the text message. It carries content and extra plus the base class's user, mention
 * and burn-after-read data. encode builds a UTF-8 JSON object, and the byte-array constructor
 * parses one back. The Parcel pair copies only content and extra.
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

/**
 * The JSON keys are the same as the text message's, so this tag value is what tells the two types
 * apart. Both the counted and persisted bits are set.
 */
@MessageTag(value = "Mars:VoiceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MarsVoiceMessage extends MessageContent {

    public MarsVoiceMessage() {
    }

    /**
     * Builds a message with only content set. User, mention and burn settings stay at the base
     * class defaults until set.
     */
    public static MarsVoiceMessage obtain(String contentStr) {
        MarsVoiceMessage textMessage = new MarsVoiceMessage();
        textMessage.setContent(contentStr);
        return textMessage;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("content", this.content);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            // Both burn keys are written every time, even when never set, so the decoder always
            // finds them in output from this method.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
            // Nested as a JSON object. Any exception from this or an earlier put is swallowed, and
            // the bytes still hold the keys added before it.
            JSONObject obj = new JSONObject(this.extra);
            jsonObj.putOpt("extra", obj);
        } catch (Exception e) {
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Must read in writeToParcel's order, content then extra, or the two values swap.
     */
    public MarsVoiceMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<MarsVoiceMessage> CREATOR = new Parcelable.Creator<MarsVoiceMessage>() {
        public MarsVoiceMessage createFromParcel(Parcel source) {
            return new MarsVoiceMessage(source);
        }

        public MarsVoiceMessage[] newArray(int size) {
            return new MarsVoiceMessage[size];
        }
    };

    public MarsVoiceMessage(byte[] data) {
        // Null data leaves content and extra null with only a log line, and the object is still
        // constructed.
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
        } else {
            // The threshold 40960 is 40 KB. Larger input is logged but still parsed.
            if (data.length >= 40960) {
                Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
            }

            String jsonStr = new String(data, StandardCharsets.UTF_8);

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                if (jsonObj.has("content")) {
                    this.setContent(jsonObj.optString("content"));
                }

                // optString turns the nested extra object back into its JSON text, which is the
                // string form encode parses again.
                if (jsonObj.has("extra")) {
                    this.setExtra(jsonObj.optString("extra"));
                }

                if (jsonObj.has("user")) {
                    this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
                }

                if (jsonObj.has("mentionedInfo")) {
                    this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
                }

                if (jsonObj.has("isBurnAfterRead")) {
                    this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
                }

                if (jsonObj.has("burnDuration")) {
                    this.setDestructTime(jsonObj.getLong("burnDuration"));
                }
            } catch (JSONException e) {
                // A type mismatch, such as a user value that is not an object, aborts the rest.
                // Later keys such as burnDuration are then left unset.
                Log.e("MarsImageMessage", "JSONException " + e.getMessage());
            }

        }
    }

    public String content;
    public String extra;

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }
}
