package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Rong IM's MentionedInfo (not served here): who a message mentions (@). */
public class MentionedInfo {
    /** ALL mentions everybody in the conversation, PART the users of the list. */
    public enum MentionedType { NONE, ALL, PART }

    private final MentionedType type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList == null ? new ArrayList<>() : userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }
}
