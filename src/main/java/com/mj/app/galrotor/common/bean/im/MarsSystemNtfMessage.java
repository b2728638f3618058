/*
 * Message content for the Mars:SystemNtf tag, which matches MarsMessage.Type.SYSTEM_NTF, in the
 * Rong IM library; it holds a content string and an extra string. encode builds UTF-8 JSON with
 * content, optional user and mention info, the burn-after-read settings, and extra parsed as a
 * nested object. The byte[] constructor reads those keys back. The Parcel constructor and
 * writeToParcel carry only content and then extra, in that order.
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

@MessageTag(value = "Mars:SystemNtf", flag = 3)
public class MarsSystemNtfMessage extends MessageContent {
    private String content;
    private String extra;

    /**
     * Sets only content; extra stays null.
     */
    public static MarsSystemNtfMessage obtain(String content) {
        MarsSystemNtfMessage model = new MarsSystemNtfMessage();
        model.setContent(content);
        return model;
    }


    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("content", content);
            // The user and mention keys are added only when that info is present.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            //添加阅后即焚
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
            // extra must be JSON object text to be nested. If parsing throws, the empty catch
            // swallows the exception, and the keys already put are still encoded without extra.
            JSONObject jsonObj2 = new JSONObject(extra);
            jsonObj.putOpt("extra", jsonObj2);

        } catch (Exception e) {
        }
        // Bytes are returned even after an exception, built from whatever jsonObj holds at that
        // point.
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


    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<MarsSystemNtfMessage> CREATOR = new Parcelable.Creator<MarsSystemNtfMessage>() {
        public MarsSystemNtfMessage createFromParcel(Parcel source) {
            return new MarsSystemNtfMessage(source);
        }

        public MarsSystemNtfMessage[] newArray(int size) {
            return new MarsSystemNtfMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }


    /**
     * Only content and extra go into the parcel; user info, mentions and burn settings are not
     * written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }


    public MarsSystemNtfMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    public MarsSystemNtfMessage() {
    }

    /**
     * A null payload is only logged and leaves every field unset.
     */
    public MarsSystemNtfMessage(byte[] data) {
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
        } else {
            // Payloads of 40960 bytes or more are logged but still parsed.
            if (data.length >= 40960) {
                Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
            }

            String jsonStr = new String(data, StandardCharsets.UTF_8);

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                if (jsonObj.has("content")) {
                    this.setContent(jsonObj.optString("content"));
                }

                if (jsonObj.has("extra")) {
                    // optString returns the nested extra object as its JSON text, which is the
                    // string form setExtra and encode work with.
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
                Log.e("MarsImageMessage", "JSONException " + e.getMessage());
            }

        }
    }


}
