package io.rong.push;

/**
 * Stand-in for Rong IM's PushType (not served here): the channel a push came through, Rong's own
 * or a phone maker's (the app checks for HUAWEI).
 */
public enum PushType {
    RONG, HUAWEI
}
